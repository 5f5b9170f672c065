/*
 * Stands for the Kuaishou ad SDK's activity lifecycle callback (com.kwad.sdk.core.lifecycle.ActivityCallback), an SDK
 * internal not in this tree: ActivityLifecycleManager calls onCreated for each activity the app creates, and the
 * resume, pause, destroy and background/foreground changes; each does nothing unless overridden.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityCallback implements ActivityLifecycleListener<Activity> {
    /** An activity (given as its object) was created. */
    @Override
    public void onCreated(Object target, Bundle savedInstanceState) {
        if (target instanceof Activity) {
            onActivityCreated((Activity) target, savedInstanceState);
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onBackToBackground() {
    }

    @Override
    public void onBackToForeground() {
    }
}
