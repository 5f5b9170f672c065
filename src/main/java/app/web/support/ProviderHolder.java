package app.web.support;

public interface ProviderHolder {
    RouteSupport getRouteProvider();
    TimerSupport getTimerService();
}
