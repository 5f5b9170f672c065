/*
 * Declares a host that requests notification permission, reports permission state as a NavTarget,
 * and initializes with a context and flag.
 */
package app.ui.binding.base;

import android.content.Context;

import app.ui.binding.NavTarget;

public interface NotificationPermissionHost {
    void requestNotificationPermission();

    NavTarget getPermissionState();

    void initSdk(Context ctx, boolean enabled);
}
