// Stand-in for the Pangle SDK's own missing internals: the host's activity-event hook; the
// lifecycle callbacks given to it are registered on the application.
package com.bytedance.sdk.openadsdk.core.device2;

import android.app.Application;
import android.content.Context;
import com.bytedance.sdk.openadsdk.core.SdkContext;

public class EventManager {
    private Application.ActivityLifecycleCallbacks current;

    public synchronized void setLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Context context = SdkContext.getContext();
        if (!(context instanceof Application)) {
            return;
        }
        Application app = (Application) context;
        if (current != null) {
            app.unregisterActivityLifecycleCallbacks(current);
        }
        current = callbacks;
        if (callbacks != null) {
            app.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /** Told when the SDK's settings were updated or refreshed. */
    public interface EventListener2 {
        // defaults, so that each implementer overrides only the callbacks it names
        default void onSettingsUpdate() {
        }

        default void onRefresh() {
        }

        // (for stacktrace.StackTraceReporter) its two other callbacks; this stand-in fires neither
        default void onReset() {
        }

        default void onFlushRequested() {
        }

        // (for core.ad.PitayaPluginAdapter) its two callbacks; this stand-in fires neither
        default void notifyResumed() {
        }

        default void notifyPaused() {
        }
    }

    private final java.util.List<EventListener2> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void register(EventListener2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The settings were updated: every registered listener is told. */
    public void notifySettingsUpdate() {
        for (EventListener2 listener : listeners) {
            listener.onSettingsUpdate();
        }
    }

    // (for clickhandler.DeepLinkHandler) callbacks for the host's activity events after an app
    // was opened by a deep link; no host events come here, so none runs: dispatch drops those handed in.
    public interface Callback {
        void onComplete();
    }

    private final java.util.List<Callback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addCallback(Callback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void dispatch() {
        callbacks.clear();
    }

    // (for stacktrace.StackTraceReporter) register under the name it calls
    public void registerListener(EventListener2 listener) {
        register(listener);
    }

    /** (for appdownload.AdClickController) a task to run once the activity is ready: no lifecycle is followed here, it is dropped. */
    public void runWhenReady(android.app.Activity activity, Runnable task) {
    }
}
