// Stand-in for com.bytedance.monitor.core.ActivityNameResolver, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.monitor.core;

import android.app.Activity;

/** Gives the name under which an activity is recorded. */
public interface ActivityNameResolver {
    String getActivityName(Activity activity);
}
