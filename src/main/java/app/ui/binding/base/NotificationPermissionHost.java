package app.ui.binding.base;

import android.content.Context;

import app.ui.host.nav.NavTarget;

public interface NotificationPermissionHost {
    void requestNotificationPermission();

    NavTarget getPermissionState();

    void setNotificationEnabled(Context ctx, boolean enabled);
}
