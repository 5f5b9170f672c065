/*
 * Stands for the Kuaishou ad SDK's activity lifecycle hub (com.kwad.sdk.core.lifecycle.ActivityLifecycleManager), an
 * SDK internal not in this tree: registered on the Application once (KsAdSDK.init), it hands each created
 * activity to the SDK's callbacks.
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
    private final List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    private Application registeredOn;
    private static volatile java.lang.ref.WeakReference<Activity> current;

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
                for (ActivityCallback callback : callbacks) {
                    callback.onCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new java.lang.ref.WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (getCurrentActivity() == activity) {
                    current = null;
                }
            }
        });
    }

    public void addCallback(ActivityCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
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
}
