/*
 * Posts status notifications keyed by a string tag and updates them in place. show hashes the tag
 * to a non-negative int that serves as notification id, channel id and PendingIntent request code.
 * It records that id in tagToId and keeps the builder it made as the single current one.
 * updateTitle, updateIcon, updateProgress and setDownloadFile change that shared builder, or the
 * shared RemoteViews when one exists, and repost it under the tag's recorded id. Because one
 * builder is shared, updates for any tag act on whatever the latest show built.
 */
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
    /**
     * show compares type against the literals 2 and 3, which equal TYPE_BUILDER_TWO and
     * TYPE_THREE.
     */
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
    /**
     * Holds the files attached per tag by setDownloadFile, readable through getFile until cancel
     * removes the entry.
     */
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

    /**
     * Builds the custom-layout variant. Title, text and icon go into a notification_progress
     * RemoteViews kept in the field, which the update methods edit before reposting. The broadcast
     * intent to FileActionReceiver carries i2, the id and the tag as extras.
     */
    private NotificationCompat.Builder buildProgressNotification(Context context, int id, String title, String text, String tag, int smallIcon, int i2) {
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_progress);
        remoteViews.setImageViewResource(R.id.notification_icon, smallIcon);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_text, text);
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(StringDecodeKt.decodeString(new byte[]{}, 251));
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 102), i2);
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 0), id);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 124), tag);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so reusing a request code replaces the
        // extras of an existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 134217728);
        // Channels exist from API 26. Each id gets its own channel at importance 1
        // (IMPORTANCE_MIN), named after the title, with sound and vibration off. Creating a
        // channel whose id already exists is allowed and only updates its name and description.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(id), title, 1);
            notificationChannel.setDescription(text);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Priority -1 is PRIORITY_LOW and visibility 1 is VISIBILITY_PUBLIC. Ongoing keeps the
        // user from swiping it away, so it stays until cancel or cancelById.
        return new NotificationCompat.Builder(context, String.valueOf(id)).setContentTitle(title).setContentText(text).setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setChannelId(String.valueOf(id)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentIntent(pendingIntent).setPriority(-1).setCustomContentView(this.remoteViews).setContent(this.remoteViews).setVisibility(1).setOngoing(true).setAutoCancel(true);
    }

    /**
     * Standard variant with the same extras and channel setup but no custom view; it leaves the
     * remoteViews field as it is. setOnlyAlertOnce keeps reposts under the same id from alerting
     * again.
     */
    private NotificationCompat.Builder buildNotification(Context context, int id, String title, String text, String tag, int smallIcon, int i2) {
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 59));
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 232), i2);
        intent.putExtra(StringDecodeKt.decodeString(new byte[]{}, 117), id);
        intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 203), tag);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 134217728);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(id), title, 1);
            notificationChannel.setDescription(text);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(id)).setContentTitle(title).setContentText(text).setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon)).setContentIntent(pendingIntent).setPriority(-1).setDefaults(8).setVisibility(1).setOngoing(true).setOnlyAlertOnce(true).setAutoCancel(true);
    }

    /**
     * Lazily creates the process-wide instance. The first Context passed is kept, and later
     * arguments are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }


        return instance;
    }

    /**
     * The hash stays below 2^28, so the int cast loses nothing and the id is never negative; ~0L
     * masks no bits. The bytes come from the platform default charset.
     */
    private int hashToId(String tag) {
        return (int) (hash(tag.getBytes()) & ~0L);
    }

    public void updateTitle(String title, String tag) {
        if (this.notificationManager != null && this.builder != null) {
            RemoteViews remoteViews = this.remoteViews;
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.notification_title, title);
            } else {
                this.builder.setContentTitle(title);
            }
            // Without a recorded id, the change stays on the builder and appears only at the next
            // post.
            String id = this.tagToId.get(tag);
            if (!TextUtils.isEmpty(id)) {
                this.notificationManager.notify(Integer.parseInt(id), this.builder.build());
            }
        }
    }

    public File getFile(String tag) {
        return this.files.get(tag);
    }

    // ELF-style hash: shift in each byte and fold the high bits back down.
    public long hash(byte[] bArr) {
        // Each fold XORs the bits above bit 27 back out, so j stays below 2^28 after every byte.
        // Example: "A" gives 65, and "AB" gives 65*16+66 = 1106.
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

    public void updateIcon(Bitmap bitmap, String tag) {
        if (this.notificationManager != null && this.builder != null) {
            this.builder.setLargeIcon(bitmap);
            String id = this.tagToId.get(tag);
            if (!TextUtils.isEmpty(id)) {
                this.notificationManager.notify(Integer.parseInt(id), this.builder.build());
            }
        }
    }

    public void show(String title, String text, String tag, int i, int type) {
        // An empty or null tag posts nothing, since the id is derived from it.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int hash = hashToId(tag);
        this.tagToId.put(tag, String.valueOf(hash));
        // Type 2 builds the custom-view variant, type 3 keeps the builder from the previous show,
        // and any other value builds the standard one.
        if (type == 2) {
            this.builder = buildProgressNotification(this.context, hash, title, text, tag, this.smallIcon, i);
        } else if (type != 3) {
            this.builder = buildNotification(this.context, hash, title, text, tag, this.smallIcon, i);
        }
        this.notification = this.builder.build();
        // Cancelling first drops any notification already posted under this tag's id before the
        // fresh one goes up.
        cancelById(hash);
        this.notificationManager.notify(hash, this.notification);
    }

    public void cancel(String tag) {
        if (this.notificationManager != null) {
            String id = this.tagToId.get(tag);
            if (!TextUtils.isEmpty(id)) {
                this.notificationManager.cancel(Integer.parseInt(id));
                this.tagToId.remove(tag);
            }
            // The file entry is removed even when the tag had no recorded id.
            this.files.remove(tag);
        }
    }

    public void setSmallIcon2(int i) {
        this.smallIcon = i;
    }

    public Notification getNotification() {
        return this.notification;
    }

    /**
     * Marks the download finished. In the custom view, the bar is hidden (8 is View.GONE) and
     * filled while the text view is shown (0 is View.VISIBLE). Otherwise, the builder's text and
     * bar are set to complete.
     */
    public void setDownloadFile(File file, String tag) {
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
            // A decoded fallback id is used when the tag is empty or was never shown. The file is
            // stored under the tag in both cases.
            String id = NativeStringDecoder.decodeString(new byte[]{}, 227);
            HashMap<String, String> map = this.tagToId;
            if (map != null && !TextUtils.isEmpty(tag) && map.containsKey(tag)) {
                id = this.tagToId.get(tag);
            }
            if (!TextUtils.isEmpty(id)) {
                this.notificationManager.notify(Integer.parseInt(id), this.builder.build());
            }
            this.files.put(tag, file);
        }
    }

    /**
     * progress is measured out of 100. The custom view shows the bar and hides the text. The
     * standard builder shows the number followed by a decoded suffix, and switches to a decoded
     * completion text once progress reaches 100.
     */
    public void updateProgress(int progress, String tag) {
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
        String id = this.tagToId.get(tag);
        if (!TextUtils.isEmpty(id)) {
            this.notificationManager.notify(Integer.parseInt(id), this.builder.build());
        }
    }

    /**
     * Cancels by numeric id whatever the tag. The tagToId removal uses the id's decimal string as
     * the key.
     */
    public void cancelById(int id) {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(id);
            this.tagToId.remove(String.valueOf(id));
        }
    }
}
