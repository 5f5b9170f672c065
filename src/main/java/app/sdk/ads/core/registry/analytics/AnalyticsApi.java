package app.sdk.ads.core.registry.analytics;

import android.app.Application;

import java.util.Map;

/** The app's analytics sink of the networks' report hooks (ServiceRegistry.appContext). */
public interface AnalyticsApi {
    void report(Application application, String eventId, Map data);

    void trackEvent(Application application, String eventId, Map data);
}
