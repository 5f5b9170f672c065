/*
 * Stands for the Kuaishou ad SDK's activity lifecycle listener contract (com.kwad.sdk.core.lifecycle.ActivityLifecycleListener),
 * an SDK internal not in this tree: what ActivityLifecycleManager tells its listeners (ActivityCallback implements it).
 */
package com.kwad.sdk.core.lifecycle;

import android.os.Bundle;

public interface ActivityLifecycleListener<T> {
    void onCreated(Object target, Bundle savedInstanceState);

    void onActivityResumed(T activity);

    void onActivityPaused(T activity);

    void onActivityDestroyed(T activity);

    /** The app's last started activity stopped. */
    void onBackToBackground();

    /** An activity of the app started again after the app was in the background. */
    void onBackToForeground();
}
