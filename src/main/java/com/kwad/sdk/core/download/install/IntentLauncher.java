/*
 * Opens the activity that handles a URL and reports each stage to a listener. It parses the URL
 * into the data of an intent, takes the intent flags for that scheme from ConfigService when one
 * is registered, and starts the activity only if PackageManager finds one that matches, unless the
 * listener asks to force the start. launchUrl is the same call with a listener that does nothing.
 */
package com.kwad.sdk.core.download.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class IntentLauncher {

    /**
     * Call order: onPreStart first, then onStart and onSuccess around startActivity, or
     * onNoActivity followed by shouldForceStart when nothing resolves. onError gets any Throwable
     * from the try block, including one thrown by these callbacks.
     */
    public interface LaunchListener {
        void onPreStart();

        boolean shouldForceStart();

        void onStart();

        void onSuccess();

        void onNoActivity();

        void onError(Throwable throwable);
    }

    /**
     * shouldForceStart is false, so an intent that resolves to no activity is never started.
     * onPreStart, onNoActivity and shouldForceStart are final; subclasses can override only
     * onStart, onSuccess and onError.
     */
    public static class NoOpListener implements LaunchListener {

        @Override
        public final void onPreStart(){}

        @Override
        public void onStart(){}

        @Override
        public void onSuccess(){}

        @Override
        public final void onNoActivity(){}

        @Override
        public void onError(Throwable throwable){}

        @Override
        public final boolean shouldForceStart() {
            return false;
        }
    }

    public static int launchUrl(Context context, String url) {
        return launchWithListener(context, url, new NoOpListener());
    }

    // Returns 1 when the activity was started, 0 when nothing was started and -1 on error.
    public static int launchWithListener(Context context, String url, @NonNull LaunchListener listener) {
        // An empty URL or a null context returns 0 before any listener callback runs.
        if (TextUtils.isEmpty(url) || context == null) {
            return 0;
        }
        try {
            listener.onPreStart();
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 254),
                    StringDecodeKt.decodeString(new byte[]{}, 76).concat(String.valueOf(url)));
            Uri uri = Uri.parse(url);
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            // The value stays -1 when no ConfigService exists. Any value of 0 or less falls back
            // to FLAG_ACTIVITY_NEW_TASK. A positive value replaces that flag instead of being
            // added to it.
            int flags = -1;
            if (configService != null) {
                flags = configService.getIntentFlagsForScheme(uri.getScheme());
            }

            Intent intent = new Intent();
            intent.setAction(StringDecodeKt.decodeString(new byte[]{}, 107));
            intent.setData(uri);
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 210),
                    NativeStringDecoder.decode(new byte[]{}, 123).concat(String.valueOf(flags)));
            if (flags > 0) {
                intent.setFlags(flags);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which are the ones an
            // implicit startActivity can reach.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && list.size() > 0) {
                listener.onStart();
                // If this throws, the catch returns -1 and onSuccess is skipped.
                context.startActivity(intent);
                listener.onSuccess();
                return 1;
            } else {
                listener.onNoActivity();
                if (listener.shouldForceStart()) {
                    listener.onStart();
                    // When nothing resolves, this start can throw ActivityNotFoundException, which
                    // leads to onError and -1.
                    context.startActivity(intent);
                    listener.onSuccess();
                    return 1;
                }
            }
            return 0;
        } catch (Throwable throwable) {
            listener.onError(throwable);
            return -1;
        }
    }
}
