package app.core.common.base.service.analytics;

import android.app.Application;

import java.util.Map;

/** The analytics sink that the GDT reporter hands its ad records to (ServiceRegistry.analyticsApi). */
public interface AnalyticsApi {
    void reportEvent(Application application, String eventId, Map<String, String> data);
}
