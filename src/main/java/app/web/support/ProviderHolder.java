/*
 * Exposes two collaborators, a LaunchInterceptor and a FlagSource, through getters.
 */
package app.web.support;

public interface ProviderHolder {
    LaunchInterceptor getRouteProvider();
    FlagSource getTimerService();
}
