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
}
