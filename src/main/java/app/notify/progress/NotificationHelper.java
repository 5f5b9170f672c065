package app.notify.progress;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;
import com.quararo.common.FileActionReceiver;
import com.client.app.R;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {
    public static final int STYLE_CUSTOM = 2;
    public static final int TYPE_ONE_ALT = 1;
    public static final String CHANNEL_NAME = NativeStringDecoder.decodeString(new byte[]{}, 162);
    public static final int PRIORITY_LOW_VALUE = 3;
    public static final int FLAG_FOUR = 4;
    public static final int TYPE_ONE = 1;
    private static NotificationHelper instance;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_BUILDER_TWO = 2;
    private NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder builder;
    private HashMap<String, String> tagToId;
    private HashMap<String, File> files;
    private RemoteViews remoteViews;
    private int smallIcon= R.drawable.ic_notification;

    private Context context;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 104));
        this.context = context;
        this.tagToId = new HashMap<>();
        this.files = new HashMap<>();
    }

    private NotificationCompat.Builder buildProgressNotification(Context context, int i, String str, String str2, String str3, int smallIcon, int i2) {
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_progress);
        remoteViews.setImageViewResource(R.id.notification_icon, smallIcon);
        remoteViews.setTextViewText(R.id.notification_title, str);
        remoteViews.setTextViewText(R.id.notification_text, str2);
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(StringDecodeKt.decodeString(new byte[]{}, 251));
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 102), i2);
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 0), i);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 124), str3);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, 134217728);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(i), str, 1);
            notificationChannel.setDescription(str2);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(i)).setContentTitle(str).setContentText(str2).setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setChannelId(String.valueOf(i)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentIntent(pendingIntent).setPriority(-1).setCustomContentView(this.remoteViews).setContent(this.remoteViews).setVisibility(1).setOngoing(true).setAutoCancel(true);
    }

    private NotificationCompat.Builder buildNotification(Context context, int i, String str, String str2, String str3, int smallIcon, int i2) {
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 59));
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 232), i2);
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 117), i);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 203), str3);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, 134217728);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(i), str, 1);
            notificationChannel.setDescription(str2);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(i)).setContentTitle(str).setContentText(str2).setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentIntent(pendingIntent).setPriority(-1).setDefaults(8).setVisibility(1).setOngoing(true).setOnlyAlertOnce(true).setAutoCancel(true);
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }


        return instance;
    }

    private int hashToId(String str) {
        return (int) (hash(str.getBytes()) & ~0L);
    }

    public void updateTitle(String str, String str2) {
        if (this.notificationManager != null && this.builder != null) {
            RemoteViews remoteViews = this.remoteViews;
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.notification_title, str);
            } else {
                this.builder.setContentTitle(str);
            }
            String str3 = this.tagToId.get(str2);
            if (!TextUtils.isEmpty(str3)) {
                this.notificationManager.notify(Integer.parseInt(str3), this.builder.build());
            }
        }
    }

    public File getFile(String str) {
        return this.files.get(str);
    }

    // ELF-style hash: shift in each byte and fold the high bits back down.
    public long hash(byte[] bArr) {
        long j = 0;
        for (byte b : bArr) {
            j = (j << 4) + ((long) (b & 255));
            long j2 = ~0xfffffffL & j;
            if (j2 != 0) {
                j = j ^ j2 >> 24 ^ j2;
            }
        }
        return j;
    }

    public void updateIcon(Bitmap bitmap, String str) {
        if (this.notificationManager != null && this.builder != null) {
            this.builder.setLargeIcon(bitmap);
            String str2 = this.tagToId.get(str);
            if (!TextUtils.isEmpty(str2)) {
                this.notificationManager.notify(Integer.parseInt(str2), this.builder.build());
            }
        }
    }

    public void show(String str, String str2, String str3, int i, int type) {
        if (TextUtils.isEmpty(str3)) {
            return;
        }
        int hash = hashToId(str3);
        this.tagToId.put(str3, String.valueOf(hash));
        if (type == 2) {
            this.builder = buildProgressNotification(this.context, hash, str, str2, str3, this.smallIcon, i);
        } else if (type != 3) {
            this.builder = buildNotification(this.context, hash, str, str2, str3, this.smallIcon, i);
        }
        this.notification = this.builder.build();
        cancelById(hash);
        this.notificationManager.notify(hash, this.notification);
    }

    public void cancel(String str) {
        if (this.notificationManager != null) {
            String str2 = this.tagToId.get(str);
            if (!TextUtils.isEmpty(str2)) {
                this.notificationManager.cancel(Integer.parseInt(str2));
                this.tagToId.remove(str);
            }
            this.files.remove(str);
        }
    }

    public void setSmallIcon2(int i) {
        this.smallIcon = i;
    }

    public Notification getNotification() {
        return this.notification;
    }

    public void setDownloadFile(File file, String str) {
        if (this.notificationManager != null && this.builder != null) {
            RemoteViews remoteViews = this.remoteViews;
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.notification_progress_bar, 8);
                this.remoteViews.setTextViewText(R.id.notification_title, StringDecodeKt.decodeString(new byte[]{}, 248));
                this.remoteViews.setViewVisibility(R.id.notification_text, 0);
                this.remoteViews.setProgressBar(R.id.notification_progress_bar, 100, 100, false);
            } else {
                this.builder.setContentText(NativeStringDecoder.decodeString(new byte[]{}, 162));
                this.builder.setProgress(100, 100, false);
            }
            String str2 = NativeStringDecoder.decodeString(new byte[]{}, 227);
            HashMap<String, String> map = this.tagToId;
            if (map != null && !TextUtils.isEmpty(str) && map.containsKey(str)) {
                str2 = this.tagToId.get(str);
            }
            if (!TextUtils.isEmpty(str2)) {
                this.notificationManager.notify(Integer.parseInt(str2), this.builder.build());
            }
            this.files.put(str, file);
        }
    }

    public void updateProgress(int progress, String str) {
        if (this.notificationManager == null || this.builder == null) {
            return;
        }
        if (this.remoteViews != null) {
            this.remoteViews.setViewVisibility(R.id.notification_progress_bar, 0);
            this.remoteViews.setViewVisibility(R.id.notification_text, 8);
            this.remoteViews.setProgressBar(R.id.notification_progress_bar, 100, progress, false);
        } else {
            this.builder.setContentText(CommonUtils.newBuilderWithInt(progress).append(NativeStringDecoder.decodeString(new byte[]{}, 79)).toString());
            this.builder.setProgress(100, progress, false);
            if (progress >= 100) {
                this.builder.setContentText(NativeStringDecoder.decodeString(new byte[]{}, 33));
            }
        }
        String str2 = this.tagToId.get(str);
        if (!TextUtils.isEmpty(str2)) {
            this.notificationManager.notify(Integer.parseInt(str2), this.builder.build());
        }
    }

    public void cancelById(int i) {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(i);
            this.tagToId.remove(String.valueOf(i));
        }
    }
}
