package app.core.sdk.base.service.page;

import android.app.Activity;

/**
 * Opens one of the app's pages (a web page of the remote config: reward, secondary, alternate) by
 * its address. A module sets it in ServiceRegistry.pageLauncher at start.
 */
public interface PageLauncher {
    void launch(Activity activity, String url, String title, String forwardMode);
}
