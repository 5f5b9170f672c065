package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.service.core.registry.init.InitCallback;

/**
 * Hands each analytics call on to every analytics SDK implementation ({@link AbstractAnalytics})
 * that the build provides. Implementations are found by {@link ServiceLoader}
 * (META-INF/services/analytics.api.AbstractAnalytics) once, when the dispatcher is first used.
 */
public final class EventDispatcher {

    private static volatile EventDispatcher instance;

    private final List<AbstractAnalytics> analytics = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
        for (AbstractAnalytics item : ServiceLoader.load(AbstractAnalytics.class, EventDispatcher.class.getClassLoader())) {
            analytics.add(item);
        }
    }

    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /** Starts each implementation; one that fails to start is dropped. */
    public void init(Context context) {
        List<AbstractAnalytics> failed = new ArrayList<>();
        for (AbstractAnalytics item : analytics) {
            if (!item.init(context)) {
                failed.add(item);
            }
        }
        analytics.removeAll(failed);
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        for (AbstractAnalytics item : analytics) {
            item.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AbstractAnalytics item : analytics) {
            item.applicationOnCreate(application);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AbstractAnalytics item : analytics) {
            item.onCreate(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AbstractAnalytics item : analytics) {
            item.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AbstractAnalytics item : analytics) {
            item.onResume(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AbstractAnalytics item : analytics) {
            item.onDestroy(activity);
        }
    }

    /** An event with its attributes; values that are not text are sent as their text form. */
    public void event(Context context, String eventId, Map<String, ?> attributes) {
        HashMap<String, String> values = new HashMap<>();
        if (attributes != null) {
            for (Map.Entry<String, ?> entry : attributes.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        for (AbstractAnalytics item : analytics) {
            item.event(context, eventId, values);
        }
    }

    public void realTimeUpload(String eventId, HashMap<String, Object> attributes) {
        for (AbstractAnalytics item : analytics) {
            item.realTimeUpload(eventId, attributes);
        }
    }

    public void crashUpload(String eventId, HashMap<String, Object> attributes) {
        for (AbstractAnalytics item : analytics) {
            item.crashUpload(eventId, attributes);
        }
    }

    public void trackCommonParameter(Map<String, ?> parameters) {
        Map<String, Object> values = parameters == null ? new HashMap<String, Object>() : new HashMap<String, Object>(parameters);
        for (AbstractAnalytics item : analytics) {
            item.trackCommonParameter(values);
        }
    }

    public void setDNAnalyticsInitCallBack(InitCallback callBack) {
        for (AbstractAnalytics item : analytics) {
            item.setDNAnalyticsInitCallBack(callBack);
        }
    }

    public void startLevel(String level) {
        for (AbstractAnalytics item : analytics) {
            item.startLevel(level);
        }
    }

    public void finishLevel(String level, String duration) {
        for (AbstractAnalytics item : analytics) {
            item.finishLevel(level, duration);
        }
    }

    public void failLevel(String level, String duration) {
        for (AbstractAnalytics item : analytics) {
            item.failLevel(level, duration);
        }
    }

    public void onPageStart(String pageName) {
        for (AbstractAnalytics item : analytics) {
            item.onPageStart(pageName);
        }
    }

    public void onPageEnd(String pageName) {
        for (AbstractAnalytics item : analytics) {
            item.onPageEnd(pageName);
        }
    }
}
