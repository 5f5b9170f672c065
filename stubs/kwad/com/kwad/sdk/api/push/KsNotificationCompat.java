/*
 * Stands for the Kuaishou ad SDK's notification compat (com.kwad.sdk.api.push.KsNotificationCompat), public API not in
 * this tree: its builder is AndroidX's NotificationCompat.Builder with the decorated custom view style by name.
 */
package com.kwad.sdk.api.push;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class KsNotificationCompat {
    private KsNotificationCompat() {
    }

    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setDecoratedCustomStyle() {
            setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            return this;
        }
    }
}
