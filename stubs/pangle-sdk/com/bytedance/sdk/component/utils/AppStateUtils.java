// Stand-in for com.bytedance.sdk.component.utils.AppStateUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.utils;

import android.app.ActivityManager;
import android.content.Context;

/** Names the app's current state (its process importance), under which sensor records are kept. */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public static String getState(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return String.valueOf(info.importance);
    }
}
