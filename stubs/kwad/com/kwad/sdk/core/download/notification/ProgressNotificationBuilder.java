/*
 * Stands for the Kuaishou ad SDK's download progress notification view
 * (com.kwad.sdk.core.download.notification.ProgressNotificationBuilder), an SDK internal not in this tree: the
 * install view's texts plus the percent and the progress bar (the plain layout has no pause button).
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;

import com.kwad.sdk.R;

public class ProgressNotificationBuilder extends NotificationBuilder {
    private ProgressNotificationBuilder(Context context) {
        super(context);
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return context == null ? null : new ProgressNotificationBuilder(context);
    }

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_download_action, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_download_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
    }
}
