package app.service.registry;

import app.core.base.assets.service.player.VideoPlayer;
import app.core.common.base.service.analytics.AnalyticsApi;
import app.service.registry.listener.MessageHub;
import app.service.registry.parser.AdConfigParser;

/**
 * The app's optional services that modules plug in at start (a video player for ad clicks, the
 * analytics sinks, the box-ad message hub, the ad route parser, the remote config's page launcher). Each is null until a module sets it,
 * and the callers check for that.
 */
public final class ServiceRegistry {
    public static volatile AdConfigParser configParser;
    public static volatile VideoPlayer videoPlayer;
    public static volatile AnalyticsApi analyticsApi;
    public static volatile app.sdk.ads.core.registry.analytics.AnalyticsApi appContext;
    public static volatile MessageHub hub;
    public static volatile app.core.sdk.base.service.page.PageLauncher pageLauncher;

    private ServiceRegistry() {
    }
}
