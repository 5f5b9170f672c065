/*
 * Stands for the Kuaishou ad SDK's install notification view (com.kwad.sdk.core.download.notification.NotificationBuilder),
 * an SDK internal not in this tree: the app's name, icon, status, size and install text in a plain notification
 * layout (ksad_notification_download).
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public class NotificationBuilder {
    protected final RemoteViews views;

    protected NotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_download);
    }

    public static NotificationBuilder create(Context context) {
        return context == null ? null : new NotificationBuilder(context);
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_download_name, name);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(R.id.ksad_download_icon, icon);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_download_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_download_size, size);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_download_action, text);
    }

    public RemoteViews build() {
        return views;
    }
}
