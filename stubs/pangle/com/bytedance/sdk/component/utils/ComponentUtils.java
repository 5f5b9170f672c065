// Stand-in for the Pangle SDK's own missing internals: starts activities for the SDK (landing pages,
// deep links, its own screens) and tells the caller whether the start went through (written from its
// callers).
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

public final class ComponentUtils {
    private ComponentUtils() {
    }

    /** What a caller hands in to hear of the start; one of the interfaces below. */
    public interface Listener {
    }

    public interface Callback extends Listener {
        void onSuccess();

        void onFailure(Throwable e);
    }

    public interface LaunchCallback extends Callback {
    }

    public interface ResultCallback extends Callback {
    }

    public interface StartCallback extends Listener {
        void onStarted();

        void onError(Throwable e);
    }

    public static boolean startActivity(Context context, Intent intent, boolean newTask) {
        return startActivitySafely(context, intent, null, newTask);
    }

    public static boolean startActivity(Context context, Intent intent, Listener listener) {
        return startActivitySafely(context, intent, listener, false);
    }

    public static boolean startActivity(Context context, Intent intent, Listener listener, boolean newTask) {
        return startActivitySafely(context, intent, listener, newTask);
    }

    public static boolean launchWithCallback(Context context, Intent intent, LaunchCallback callback) {
        return startActivitySafely(context, intent, callback, false);
    }

    /** Starts the activity (in a new task when asked or when the context is no activity). */
    public static boolean startActivitySafely(Context context, Intent intent, Listener listener, boolean newTask) {
        if (context == null || intent == null) {
            notifyError(listener, new IllegalArgumentException("no context or intent"));
            return false;
        }
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            notifyError(listener, e);
            return false;
        }
        if (listener instanceof Callback) {
            ((Callback) listener).onSuccess();
        } else if (listener instanceof StartCallback) {
            ((StartCallback) listener).onStarted();
        }
        return true;
    }

    private static void notifyError(Listener listener, Throwable e) {
        if (listener instanceof Callback) {
            ((Callback) listener).onFailure(e);
        } else if (listener instanceof StartCallback) {
            ((StartCallback) listener).onError(e);
        }
    }

    /** The activity a view is shown in, or null. */
    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** (for clickhandler.DeepLinkHandler) as launchWithCallback, in a new task when asked. */
    public static boolean launchWithCallback(Context context, Intent intent, LaunchCallback callback, boolean newTask) {
        return startActivitySafely(context, intent, callback, newTask);
    }
}
