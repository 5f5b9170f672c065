/*
 * Stands for the Kuaishou ad SDK's activity lifecycle callback (com.kwad.sdk.core.lifecycle.ActivityCallback), an SDK
 * internal not in this tree: ActivityLifecycleManager calls onCreated for each activity the app creates.
 */
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityCallback {
    /** An activity (given as its object) was created. */
    public void onCreated(Object target, Bundle savedInstanceState) {
        if (target instanceof Activity) {
            onActivityCreated((Activity) target, savedInstanceState);
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
