package app.analytics.service.core.registry.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import app.analytics.service.core.registry.init.InitCallback;

/** The analytics service that a module provides: app and activity life, events and uploads. */
public interface AnalyticsApi {
    void ensureInstance();

    void init(Context context);

    void applicationAttachBaseContext(Application application, Context context);

    void applicationOnCreate(Application application);

    void activityOnCreate(Activity activity);

    void activityOnPause(Activity activity);

    void activityOnResume(Activity activity);

    void activityOnDestroy(Activity activity);

    void realTimeUpload(String eventName, HashMap<String, Object> attributes);

    void crashUpload(String eventName, HashMap<String, Object> attributes);

    void event(Context context, String eventId, HashMap<String, String> attributes);

    void setDNAnalyticsInitCallBack(InitCallback initCallBack);
}
