/*
 * Builds and posts Android notifications for APK download tasks: a progress view while
 * downloading, an install prompt once the file is complete, and a launch prompt after
 * installation. Each listener callback gathers display data into a NotificationContent from the
 * task or from cached DownloadParams, fills a custom RemoteViews builder and wraps it in a
 * notification. That notification is sent as a Message to a single main-looper
 * NotificationHandler, which throttles repeated updates per id before posting through
 * NotificationManager. DownloadCache carries params between steps: onDownloadComplete stores them,
 * and onApkDownloaded and onAppInstalled read and remove them. A lazily registered
 * NotificationReceiver handles broadcasts that cancel a task or mark its notification as removed.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadManager2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.kwad.sdk.utils.ProgressCalculator;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class NotificationHelper implements DownloadListener2 {
   /**
    * Shared by every helper instance and keyed by drawable name or absolute file path; weak
    * references let the bitmaps be collected, so a lookup can find an entry whose referent is gone
    * and must decode again.
    */
   private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
   /**
    * One handler on the main looper for all instances, so the per-id throttling and the dropping
    * of queued updates apply across every caller.
    */
   private static final Handler handler = new NotificationHandler();
   /**
    * Created and registered at most once, on the first postNotification call.
    */
   private static NotificationHelper.NotificationReceiver receiver;
   /**
    * Set on the first progress, update or complete callback, so the two config values below are
    * fetched from ConfigService once per helper instance and then reused.
    */
   private boolean configLoaded = false;
   private boolean showProgress = false;
   private int progressStyle = 0;

   /**
    * Returns the cached bitmap for a drawable name, or decodes it from the SDK resources and
    * caches it; if decoding yields null, the stored reference also yields null, so the next call
    * tries again.
    */
   private static Bitmap loadResourceBitmap(Context context, String name) {
      WeakReference<Bitmap> reference = bitmapCache.get(name);
      Bitmap bitmap;
      if (reference != null) {
         bitmap = reference.get();
      } else {
         bitmap = null;
      }

      // A recycled bitmap can no longer be drawn, so it is treated like a cleared reference and
      // decoded afresh.
      if (bitmap == null || bitmap.isRecycled()) {
         bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getDrawableId(context, name));
         bitmapCache.put(name, new WeakReference<>(bitmap));
      }

      return bitmap;
   }

   /**
    * Registers the receiver only if none exists yet; on API 33 and later it is registered as not
    * exported, so only broadcasts from inside the app reach it.
    */
   private static void registerReceiver2() {
      if (receiver == null) {
         receiver = new NotificationHelper.NotificationReceiver();
         IntentFilter filter = new IntentFilter();
         filter.addAction(StringDecodeKt.decodeString(new byte[]{}, 88));
         filter.addAction(NativeStringDecoder.decodeString(new byte[]{}, 131));
         if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
         } else {
            ServiceProvider.getContext().registerReceiver(receiver, filter);
         }
      }

   }

   /**
    * Every post goes through here, which first ensures the receiver exists; on API 26+ the channel
    * is created on each call, which Android treats as a no-op for an existing channel, and any
    * exception from the manager is logged rather than thrown.
    */
   private static void postNotification(int id, Notification notification) {
      registerReceiver2();
      NotificationManager manager = (NotificationManager)ServiceProvider.getContext().getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 238));

      try {
         if (Build.VERSION.SDK_INT >= 26) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; lights, vibration, sound and
            // the badge are all switched off so the frequent progress updates stay silent.
            NotificationChannel channel = new NotificationChannel(StringDecodeKt.decodeString(new byte[]{}, 15), NativeStringDecoder.decodeString(new byte[]{}, 110), 3);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
         }

         manager.notify(id, notification);
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }

   }

   @SuppressLint({"DefaultLocale"})
   private static String formatSize(long bytes) {
      // Divides by 1000 twice, so the number given to the format string is in decimal megabytes:
      // 2,500,000 bytes becomes 2.5.
      return String.format(StringDecodeKt.decodeString(new byte[]{}, 161), bytes / 1000.0F / 1000.0F);
   }

   public static String formatSizeText(long bytes) {
      return formatSize(bytes);
   }

   public static void showNotification(int id, Notification notification) {
      postNotification(id, notification);
   }

   /**
    * Reuses the DownloadParams stored as the task's tag when there is one, so its app name, icon
    * and package survive, and overwrites only size, id and file path from the task; a null task
    * gives null.
    */
   private static DownloadParams buildParams(DownloadTask task) {
      if (task == null) {
         return null;
      } else {
         Object tag = task.getTag();
         DownloadParams params;
         if (tag instanceof DownloadParams) {
            params = (DownloadParams)tag;
         } else {
            params = new DownloadParams();
         }

         params.mAppSize = task.getSmallFileTotalBytes();
         params.mTaskId = task.getId();
         params.filePath = task.getTargetFilePath();
         return params;
      }
   }

   /**
    * Same weak-reference caching as loadResourceBitmap, but keyed by the file's absolute path and
    * decoded from disk.
    */
   private static Bitmap loadFileBitmap(File file) {
      String path = file.getAbsolutePath();
      WeakReference<Bitmap> reference = bitmapCache.get(path);
      Bitmap bitmap;
      if (reference != null) {
         bitmap = reference.get();
      } else {
         bitmap = null;
      }

      if (bitmap == null || bitmap.isRecycled()) {
         bitmap = BitmapFactory.decodeFile(path);
         bitmapCache.put(path, new WeakReference<>(bitmap));
      }

      return bitmap;
   }

   /**
    * Looks up the params by the given key and also removes the entry stored under their file path,
    * so neither cache entry outlives the installed app.
    */
   @Override
   public final void onAppInstalled(String key) {
      Context context = ServiceProvider.getContext();
      DownloadParams params = DownloadCache.getInstance().getParams(key);
      // Removed before the null checks, so the key's entry is cleared even when no notification
      // can be shown.
      DownloadCache.getInstance().removeParams(key);
      if (context != null && params != null) {
         DownloadCache.getInstance().removeParams(params.filePath);
         NotificationHelper.NotificationContent content = NotificationHelper.NotificationContent.createFromParams(params, NativeStringDecoder.decodeString(new byte[]{}, 244), StringDecodeKt.decodeString(new byte[]{}, 187));
         NotificationBuilder builder = NotificationBuilder.create(context);
         if (builder == null) {
            return;
         }

         this.bindInstallInfo(context, builder, content);
         // Uses force 1 to skip throttling and cancel mode 2 so the launch prompt is still shown
         // after the download task itself is gone.
         buildNotification(context, builder.build(), false, false, PendingIntentUtils.getLaunchIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
      }

   }

   @Override
   public final void cancelNotification(int id) {
      Context context = ServiceProvider.getContext();
      if (context == null) {
         return;
      } else {
         ((NotificationManager)context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 240))).cancel(id);
      }
   }

   /**
    * Handles a finished APK file by reading and removing the params cached under its path, then
    * shows an install prompt whose tap runs the install intent.
    */
   @Override
   public final void onApkDownloaded(File file) {
      Context context = ServiceProvider.getContext();
      if (context == null) {
         return;
      }

      DownloadParams params = DownloadCache.getInstance().getParams(file.getAbsolutePath());
      DownloadCache.getInstance().removeParams(file.getAbsolutePath());
      if (params == null) {
         return;
      }

      // Marks the ad template, when one is cached for this download id, with the source of this
      // install prompt.
      AdTemplate template = DownloadCache.getInstance().getAdTemplate(params.mDownloadid);
      if (template != null) {
         template.installFrom = NativeStringDecoder.decodeString(new byte[]{}, 214);
      }

      NotificationHelper.NotificationContent content = NotificationHelper.NotificationContent.createFromParams(params, StringDecodeKt.decodeString(new byte[]{}, 64), NativeStringDecoder.decodeString(new byte[]{}, 92));
      NotificationBuilder builder = NotificationBuilder.create(context);
      if (builder == null) {
         return;
      }

      this.bindInstallInfo(context, builder, content);
      PendingIntent intent = PendingIntentUtils.getInstallIntent(context, file, params.mTaskId, params.requestInstallPermission);
      buildNotification(context, builder.build(), false, false, intent, params.mTaskId, 1, 2);
   }

   /**
    * Starts a background download of the app icon when it is not cached yet, so later
    * notifications can show it instead of the bundled default.
    */
   @Override
   public final void prepareAppIcon(DownloadTask task) {
      Object tag = task.getTag();
      if (tag instanceof DownloadParams) {
         String appIcon = ((DownloadParams)tag).mAppIcon;
         if (!TextUtils.isEmpty(appIcon)) {
            File file = ServiceProvider.get(FileCacheService.class).getCachedFile(appIcon);
            if (file == null || !file.exists()) {
               ServiceProvider.get(FileCacheService.class).download(true, appIcon, "", "");
            }
         }
      }

   }

   /**
    * Shows download progress unless the user has removed this task's notification; the status text
    * depends on whether both byte counts are already known.
    */
   @Override
   public final void onDownloadProgress(DownloadTask task) {
      Context context = ServiceProvider.getContext();
      if (context == null) {
         return;
      }

      if (task.isNotificationRemoved()) {
         return;
      }

      String status;
      // Both counts must be positive; before the size is known, or before any bytes arrive, the
      // other status is shown.
      if (task.getSmallFileSoFarBytes() > 0 && task.getSmallFileTotalBytes() > 0) {
         status = NativeStringDecoder.decodeString(new byte[]{}, 53);
      } else {
         status = StringDecodeKt.decodeString(new byte[]{}, 172);
      }

      if (!this.configLoaded) {
         this.configLoaded = true;
         this.showProgress = ServiceProvider.get(ConfigService.class).isShowProgress();
         this.progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
      }

      Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 30));
      NotificationHelper.NotificationContent content = NotificationHelper.NotificationContent.createFromTask(task, status, null, this.showProgress, this.progressStyle);
      ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
      if (builder == null) {
         return;
      }

      this.bindProgressInfo(context, builder, content);
      // Always forced past the throttle; a completed task uses cancel mode 1 so the old
      // notification is cancelled before the new one is shown.
      buildNotification(context, builder.build(), false, true, null, task.getId(), 1, task.isCompleted() ? 1 : 0);
   }

   /**
    * Shows the install prompt for a finished task and caches its params under both the file path
    * and the package name, which onApkDownloaded and onAppInstalled later consume.
    */
   @Override
   public final void onDownloadComplete(DownloadTask task) {
      Context context = ServiceProvider.getContext();
      if (context == null) {
         return;
      }

      DownloadParams params = buildParams(task);
      if (params == null) {
         return;
      }

      NotificationBuilder builder = NotificationBuilder.create(context);
      if (builder == null) {
         return;
      }

      if (!this.configLoaded) {
         this.configLoaded = true;
         this.showProgress = ServiceProvider.get(ConfigService.class).isShowProgress();
         this.progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
      }

      Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 240), NativeStringDecoder.decodeString(new byte[]{}, 98));
      this.bindInstallInfo(context, builder, NotificationHelper.NotificationContent.createFromTask(task, NativeStringDecoder.decodeString(new byte[]{}, 202), StringDecodeKt.decodeString(new byte[]{}, 26), this.showProgress, this.progressStyle));
      // Both entries must be written before the prompt is posted so later callbacks keyed either
      // way can find the params.
      DownloadCache.getInstance().putParams(task.getTargetFilePath(), params);
      DownloadCache.getInstance().putParams(params.mPkgname, params);
      PendingIntent intent = PendingIntentUtils.getInstallIntent(context, new File(task.getTargetFilePath()), params.mTaskId, params.requestInstallPermission);
      buildNotification(context, builder.build(), false, false, intent, task.getId(), 1, 1);
   }

   /**
    * Like onDownloadProgress, but the caller decides through force whether throttling is skipped.
    */
   @Override
   public final void onDownloadUpdate(DownloadTask task, boolean force) {
      Context context = ServiceProvider.getContext();
      if (context == null) {
         return;
      }

      if (task.isNotificationRemoved()) {
         return;
      }

      ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, task.getId(), task.downloadEnablePause);
      if (builder == null) {
         return;
      }

      if (!this.configLoaded) {
         this.configLoaded = true;
         this.showProgress = ServiceProvider.get(ConfigService.class).isShowProgress();
         this.progressStyle = ServiceProvider.get(ConfigService.class).getProgressStyle();
      }

      Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 111), StringDecodeKt.decodeString(new byte[]{}, 128));
      this.bindProgressInfo(context, builder, NotificationHelper.NotificationContent.createFromTask(task, StringDecodeKt.decodeString(new byte[]{}, 83), null, this.showProgress, this.progressStyle));
      buildNotification(context, builder.build(), false, true, null, task.getId(), force ? 1 : 0, task.isCompleted() ? 1 : 0);
   }

   /**
    * Each of the four icon setters returns false on any exception, after logging and reporting it,
    * which lets the bind methods fall back to the bundled icon.
    */
   private boolean setProgressIconFile(ProgressNotificationBuilder builder, File file) {
      try {
         builder.setIcon(loadFileBitmap(file));
      } catch (Exception e) {
         Logger2.printStackTrace(e);
         ExceptionReporter.gatherException(e);
         return false;
      }

      return true;
   }

   private boolean setProgressIconRes(Context context, ProgressNotificationBuilder builder, String name) {
      try {
         builder.setIcon(loadResourceBitmap(context, name));
      } catch (Exception e) {
         Logger2.printStackTrace(e);
         ExceptionReporter.gatherException(e);
         return false;
      }

      return true;
   }

   private boolean setInstallIconFile(NotificationBuilder builder, File file) {
      try {
         builder.setIcon(loadFileBitmap(file));
      } catch (Exception e) {
         Logger2.printStackTrace(e);
         ExceptionReporter.gatherException(e);
         return false;
      }

      return true;
   }

   private boolean setInstallIconRes(Context context, NotificationBuilder builder, String name) {
      try {
         builder.setIcon(loadResourceBitmap(context, name));
      } catch (Exception e) {
         Logger2.printStackTrace(e);
         ExceptionReporter.gatherException(e);
         return false;
      }

      return true;
   }

   // force (1) skips throttling; cancelMode 1 cancels before showing, 2 shows even without a live task
   private void buildNotification(Context context, RemoteViews views, boolean unused, boolean deletable, @Nullable PendingIntent contentIntent, int id, int force, int cancelMode) {
      // Priority -1 is PRIORITY_LOW and setOnlyAlertOnce keeps repeated updates for the same id
      // from alerting again; the small icon is the host app's icon.
      KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, NativeStringDecoder.decodeString(new byte[]{}, 105));
      builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(-1).setContentIntent(contentIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
      setCustomViews(builder, views);
      // Only progress notifications get a delete intent, a broadcast carrying the id as an extra
      // so the receiver can react when the user swipes it away.
      if (deletable) {
         Intent deleteIntent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 43));
         deleteIntent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 70), id);
         builder.setDeleteIntent(PendingIntentUtils.getBroadcastIntent(context, id, deleteIntent));
      }

      Handler notificationHandler = handler;
      // Drops any queued but unshown update for this id, so at most one fresh message per id waits
      // in the handler; the message carries id in what, force in arg1, cancel mode in arg2 and the
      // notification in obj.
      notificationHandler.removeMessages(id);
      notificationHandler.obtainMessage(id, force, cancelMode, builder.build()).sendToTarget();
   }

   /**
    * Tries the decorated custom style with the views as both normal and expanded content; if that
    * throws on the platform, the views are set as plain content instead.
    */
   private static void setCustomViews(KsNotificationCompat.Builder builder, RemoteViews views) {
      try {
         builder.setDecoratedCustomStyle().setCustomBigContentView(views).setCustomContentView(views);
      } catch (Throwable e) {
         builder.setContent(views);
      }

   }

   /**
    * Fills the progress layout; the bar's maximum is 100 because the content's progress is a
    * percentage.
    */
   private void bindProgressInfo(Context context, ProgressNotificationBuilder builder, NotificationHelper.NotificationContent content) {
      builder.setName(content.getName());
      File iconFile = content.getIconFile();
      // fall back to the bundled icon when the cached app icon is missing or fails to load
      if (iconFile == null || !iconFile.exists() || !this.setProgressIconFile(builder, iconFile)) {
         this.setProgressIconRes(context, builder, NotificationHelper.NotificationContent.getDefaultIconName());
      }

      builder.setStatus(content.getStatus());
      builder.setSize(content.getProgressText());
      builder.setPercentNum(content.getPercentText());
      builder.setProgress(100, content.getProgress(), false);
      builder.setControlBtnPaused(content.isPaused());
   }

   /**
    * Fills the install or launch layout, which shows the total size and install text rather than
    * progress.
    */
   private void bindInstallInfo(Context context, NotificationBuilder builder, NotificationHelper.NotificationContent content) {
      builder.setName(content.getName());
      File iconFile = content.getIconFile();
      // fall back to the bundled icon when the cached app icon is missing or fails to load
      if (iconFile == null || !iconFile.exists() || !this.setInstallIconFile(builder, iconFile)) {
         this.setInstallIconRes(context, builder, NotificationHelper.NotificationContent.getDefaultIconName());
      }

      builder.setStatus(content.getStatus());
      builder.setSize(content.getTotalSizeText());
      builder.setInstallText(content.getInstallText());
   }

   /**
    * Plain value holder for one notification's texts, icon and progress, made only by the two
    * factory methods.
    */
   public static final class NotificationContent {
      private static String defaultIconName;
      private String progressText;
      private String totalSizeText;
      private String installText;
      private String status;
      private String name;
      private int progress;
      private File iconFile = null;
      private boolean paused = false;

      static {
         defaultIconName = StringDecodeKt.decodeString(new byte[]{}, 45);
      }

      private NotificationContent() {
      }

      public static String getDefaultIconName() {
         return defaultIconName;
      }

      /**
       * Built from cached params, so progress stays 0 and progressText stays null; the icon file
       * is used only when the cache holds an existing file.
       */
      private static NotificationHelper.NotificationContent buildFromParams(DownloadParams params, String status, String installText) {
         NotificationHelper.NotificationContent content = new NotificationHelper.NotificationContent();
         content.name = params.mAppName;
         if (!TextUtils.isEmpty(params.mAppIcon)) {
            File file = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
            if (file != null && file.exists()) {
               content.iconFile = file;
            }
         }

         content.status = status;
         content.totalSizeText = NotificationHelper.formatSizeText(params.mAppSize);
         content.installText = installText;
         return content;
      }

      /**
       * Without DownloadParams in the tag, name and icon stay unset, and the layouts get an empty
       * name and the default icon.
       */
      private static NotificationHelper.NotificationContent buildFromTask(DownloadTask task, String status, String installText, boolean showProgress, int progressStyle) {
         NotificationHelper.NotificationContent content = new NotificationHelper.NotificationContent();
         Object tag = task.getTag();
         if (tag instanceof DownloadParams) {
            DownloadParams params = (DownloadParams)tag;
            File file = ServiceProvider.get(FileCacheService.class).getCachedFile(params.mAppIcon);
            if (file != null && file.exists()) {
               content.iconFile = file;
            }

            content.name = params.mAppName;
         }

         content.paused = task.isPaused();
         content.status = status;
         content.installText = installText;
         content.totalSizeText = NotificationHelper.formatSizeText(task.getSmallFileTotalBytes());
         // The result is treated as a percentage from 0 to 100 and drives both the bar and the
         // texts below.
         content.progress = ProgressCalculator.calculate(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(), showProgress, progressStyle);
         double ratio = content.progress * 1.0D / 100.0D;
         // The shown amount is derived from the percentage, not the raw byte count: with a total
         // of 50,000,000 bytes and progress 40, the first part formats 20,000,000 bytes, followed
         // by the separator and the formatted total.
         content.progressText = NotificationHelper.formatSizeText((long)(task.getSmallFileTotalBytes() * ratio)) + StringDecodeKt.decodeString(new byte[]{}, 46) + NotificationHelper.formatSizeText(task.getSmallFileTotalBytes());
         return content;
      }

      public static NotificationHelper.NotificationContent createFromParams(DownloadParams params, String status, String installText) {
         return buildFromParams(params, status, installText);
      }

      public static NotificationHelper.NotificationContent createFromTask(DownloadTask task, String status, String installText, boolean showProgress, int progressStyle) {
         return buildFromTask(task, status, installText, showProgress, progressStyle);
      }

      public final String getProgressText() {
         return this.progressText;
      }

      public final String getTotalSizeText() {
         return this.totalSizeText;
      }

      public final String getStatus() {
         return this.status;
      }

      public final File getIconFile() {
         return this.iconFile;
      }

      /**
       * Builds the percent label as a prefix, the integer progress and a suffix appended by
       * appendDecodedOnly.
       */
      public final String getPercentText() {
         StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 213));
         builder.append(this.progress);
         return CommonUtils.appendDecodedOnly(new byte[]{}, 176, builder);
      }

      public final String getInstallText() {
         return this.installText;
      }

      /**
       * Never returns null, so setName always gets text.
       */
      public final String getName() {
         String name = this.name;
         return name == null ? "" : name;
      }

      public final int getProgress() {
         return this.progress;
      }

      public final boolean isPaused() {
         return this.paused;
      }
   }

   /**
    * Serialises all notification posting on the main thread; taskStartTimes holds, per
    * notification id, the time that id was last posted.
    */
   public static final class NotificationHandler extends Handler {
      private final SparseArray<Long> taskStartTimes;

      public NotificationHandler() {
         super(Looper.getMainLooper());
         this.taskStartTimes = new SparseArray<>();
      }

      @Override
      public final void handleMessage(Message message) {
         boolean force = message.arg1 == 1;
         boolean cancelFirst = message.arg2 == 1;
         boolean keepWithoutTask = message.arg2 == 2;
         Long lastShown = this.taskStartTimes.get(message.what);
         NotificationManager manager = (NotificationManager)DownloadManager2.getInstance().getContext().getSystemService(StringDecodeKt.decodeString(new byte[]{}, 13));
         if (manager == null) {
            return;
         }

         // When the download manager no longer knows the task and the message is not cancel mode
         // 2, pending updates for the id are dropped and its notification is removed.
         if (DownloadManager2.getInstance().getTask(message.what) == null && !keepWithoutTask) {
            this.removeMessages(message.what);
            manager.cancel(message.what);
            return;
         }

         // throttle updates of the same notification to one per 110 ms
         if (!force && lastShown != null && System.currentTimeMillis() - lastShown < 110L) {
            // A copy is queued because the handler recycles the original message after
            // handleMessage returns; the delay is what is left of the 110 ms window, so last
            // posted at 1000 and now 1040 gives 70 ms.
            this.sendMessageDelayed(Message.obtain(message), lastShown + 110L - System.currentTimeMillis());
            return;
         }

         if (cancelFirst) {
            manager.cancel(message.what);
         }

         NotificationHelper.showNotification(message.what, (Notification)message.obj);
         // Recorded after posting so the next unforced update for this id is measured from this
         // moment.
         this.taskStartTimes.put(message.what, System.currentTimeMillis());
      }
   }

   /**
    * Reacts to two broadcast actions: one cancels the download task, the other flags that its
    * notification was removed so progress callbacks stop re-posting it.
    */
   public static final class NotificationReceiver extends BroadcastReceiver {
      private static void handleCancel(@NonNull Intent intent) {
         DownloadTask task = findTask(intent);
         if (task == null) {
            return;
         }

         DownloadManager2.getInstance().cancelTask(task.getId());
      }

      private static void handleRemoved(@NonNull Intent intent) {
         DownloadTask task = findTask(intent);
         if (task == null) {
            return;
         }

         task.setNotificationRemoved(true);
      }

      @Nullable
      private static DownloadTask findTask(Intent intent) {
         // Id 0 is the default for a missing extra and is treated as no task.
         int taskId = intent.getExtras().getInt(NativeStringDecoder.decodeString(new byte[]{}, 108), 0);
         return taskId == 0 ? null : DownloadManager2.getInstance().getTask(taskId);
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         // Broadcasts without extras are ignored, which also guarantees findTask can read
         // getExtras without checking it.
         if (intent != null && intent.getExtras() != null) {
            String action = intent.getAction();
            if (NativeStringDecoder.decodeString(new byte[]{}, 110).equals(action)) {
               handleCancel(intent);
            } else if (NativeStringDecoder.decodeString(new byte[]{}, 196).equals(action)) {
               handleRemoved(intent);
            }
         }
      }
   }
}
