/*
 * Stands for the Kuaishou ad SDK's activity lifecycle hub (com.kwad.sdk.core.lifecycle.ActivityLifecycleManager), an
 * SDK internal not in this tree: registered on the Application once (KsAdSDK.init), it hands each created,
 * resumed, paused and destroyed activity to the SDK's listeners, and tells them when the app goes to the
 * background (its last started activity stops) and back.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleManager {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private final List<ActivityLifecycleListener<Activity>> callbacks = new CopyOnWriteArrayList<>();
    private int startedCount;
    private Application registeredOn;
    private static volatile java.lang.ref.WeakReference<Activity> current;
    private boolean wasInBackground;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (!(app instanceof Application) || app == registeredOn) {
            return;
        }
        registeredOn = (Application) app;
        registeredOn.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new java.lang.ref.WeakReference<>(activity);
                for (ActivityLifecycleListener<Activity> callback : callbacks) {
                    callback.onCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0 && activity != null && wasInBackground) {
                    wasInBackground = false;
                    for (ActivityLifecycleListener<Activity> callback : callbacks) {
                        callback.onBackToForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new java.lang.ref.WeakReference<>(activity);
                for (ActivityLifecycleListener<Activity> callback : callbacks) {
                    callback.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleListener<Activity> callback : callbacks) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedCount > 0 && --startedCount == 0) {
                    wasInBackground = true;
                    for (ActivityLifecycleListener<Activity> callback : callbacks) {
                        callback.onBackToBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getCurrentActivity() == activity) {
                    current = null;
                }
                for (ActivityLifecycleListener<Activity> callback : callbacks) {
                    callback.onActivityDestroyed(activity);
                }
            }
        });
    }

    public void addCallback(ActivityCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    @SuppressWarnings("unchecked")
    public void register(ActivityLifecycleListener listener) {
        if (listener != null) {
            callbacks.add(listener);
        }
    }

    public void unregister(ActivityLifecycleListener listener) {
        callbacks.remove(listener);
    }

    /** The same as register / unregister, under the names other callers use. */
    public void registerListener(ActivityLifecycleListener listener) {
        register(listener);
    }

    public void unregisterListener(ActivityLifecycleListener listener) {
        unregister(listener);
    }

    /** The Application the hub is registered on (null before KsAdSDK.init). */
    public Application getApplication() {
        return registeredOn;
    }

    /** The activity last created or resumed, while it lives. */
    public static Activity getCurrentActivity() {
        java.lang.ref.WeakReference<Activity> ref = current;
        return ref == null ? null : ref.get();
    }

    /** The hub is registered on the Application by KsAdSDK.init: nothing more to start here. */
    public static void init() {
    }

    public static void addListener(ActivityLifecycleListener listener) {
        INSTANCE.register(listener);
    }

    public static void removeListener(ActivityLifecycleListener listener) {
        INSTANCE.unregister(listener);
    }

    /** Whether an activity of the app is started. */
    public static boolean isAppOnForeground() {
        return INSTANCE.startedCount > 0;
    }
}
