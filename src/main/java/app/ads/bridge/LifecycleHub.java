package app.ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.analytics.service.core.registry.api.AnalyticsApi;
import app.platform.service.registry.module.listener.LifecycleListener;
import app.sdk.core.common.registry.index.MediaIndex;
import app.sdk.common.base.service.callback.LifecycleCallbacks;
import app.service.registry.InstanceMap;

/**
 * The start's hub over the modules' generated service registries ({@link InstanceMap}): it hands the
 * application's attach and create, the SDKs' set-up (each service's init) and the activities' life
 * to every module's lifecycle service.
 */
public final class LifecycleHub {

    // the generated registries by name: a module that is not in the build has none and is skipped
    private static final String[] REGISTRIES = {
            "com.talmetec.bridge.ServiceRegistry",
            "com.talmetec.bridge.ViewRegistry",
            "com.dorremex.services.ServiceRegistry",
            "com.dorremex.services.PayRouterIndex",
            "analytics.ServiceRegistry",
    };

    private static List<Object> services;

    private LifecycleHub() {
    }

    private static synchronized List<Object> services() {
        if (services == null) {
            services = new ArrayList<>();
            for (String name : REGISTRIES) {
                try {
                    InstanceMap map = (InstanceMap) Class.forName(name).getDeclaredConstructor().newInstance();
                    for (SparseArray<Object> array : map.getMap().values()) {
                        for (int i = 0; i < array.size(); i++) {
                            services.add(array.valueAt(i));
                        }
                    }
                } catch (Exception e) {
                    // not in the build
                }
            }
        }
        return services;
    }

    public static void attachBaseContext(Application application, Context context) {
        for (Object service : services()) {
            if (service instanceof LifecycleCallbacks) {
                ((LifecycleCallbacks) service).prepare();
                ((LifecycleCallbacks) service).attachBaseContext(application, context);
            } else if (service instanceof LifecycleListener) {
                ((LifecycleListener) service).prepare();
                ((LifecycleListener) service).onAttach(application, context);
            } else if (service instanceof AnalyticsApi) {
                ((AnalyticsApi) service).ensureInstance();
                ((AnalyticsApi) service).applicationAttachBaseContext(application, context);
            } else if (service instanceof MediaIndex) {
                ((MediaIndex) service).ensureInitialized();
                ((MediaIndex) service).attachBaseContext(application, context);
            }
        }
    }

    public static void dispatchApplicationCreate(Application application) {
        for (Object service : services()) {
            if (service instanceof LifecycleCallbacks) {
                ((LifecycleCallbacks) service).onApplicationCreate(application);
            } else if (service instanceof LifecycleListener) {
                ((LifecycleListener) service).onCreate(application);
            } else if (service instanceof AnalyticsApi) {
                ((AnalyticsApi) service).applicationOnCreate(application);
            } else if (service instanceof MediaIndex) {
                ((MediaIndex) service).onApplicationCreate(application);
            }
        }
        application.unregisterActivityLifecycleCallbacks(ACTIVITIES);
        application.registerActivityLifecycleCallbacks(ACTIVITIES);
    }

    /** Sets the SDKs up: each module's service is initialised. */
    public static void setupWithConfig(Context context, RequestOptions options) {
        for (Object service : services()) {
            if (service instanceof LifecycleCallbacks) {
                ((LifecycleCallbacks) service).init(context);
            } else if (service instanceof LifecycleListener) {
                ((LifecycleListener) service).init(context);
            } else if (service instanceof AnalyticsApi) {
                ((AnalyticsApi) service).init(context);
            } else if (service instanceof MediaIndex) {
                ((MediaIndex) service).init(context);
            }
        }
    }

    private static final Application.ActivityLifecycleCallbacks ACTIVITIES = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (Object service : services()) {
                if (service instanceof LifecycleCallbacks) {
                    ((LifecycleCallbacks) service).onActivityCreate(activity);
                } else if (service instanceof LifecycleListener) {
                    ((LifecycleListener) service).onActivityCreated(activity);
                } else if (service instanceof AnalyticsApi) {
                    ((AnalyticsApi) service).activityOnCreate(activity);
                } else if (service instanceof MediaIndex) {
                    ((MediaIndex) service).onActivityCreate(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (Object service : services()) {
                if (service instanceof LifecycleCallbacks) {
                    ((LifecycleCallbacks) service).onActivityResume(activity);
                } else if (service instanceof LifecycleListener) {
                    ((LifecycleListener) service).onActivityResumed(activity);
                } else if (service instanceof AnalyticsApi) {
                    ((AnalyticsApi) service).activityOnResume(activity);
                } else if (service instanceof MediaIndex) {
                    ((MediaIndex) service).onActivityResume(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (Object service : services()) {
                if (service instanceof LifecycleCallbacks) {
                    ((LifecycleCallbacks) service).onActivityPause(activity);
                } else if (service instanceof LifecycleListener) {
                    ((LifecycleListener) service).onActivityPaused(activity);
                } else if (service instanceof AnalyticsApi) {
                    ((AnalyticsApi) service).activityOnPause(activity);
                } else if (service instanceof MediaIndex) {
                    ((MediaIndex) service).onActivityPause(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (Object service : services()) {
                if (service instanceof LifecycleCallbacks) {
                    ((LifecycleCallbacks) service).onActivityDestroy(activity);
                } else if (service instanceof LifecycleListener) {
                    ((LifecycleListener) service).onActivityDestroyed(activity);
                } else if (service instanceof AnalyticsApi) {
                    ((AnalyticsApi) service).activityOnDestroy(activity);
                } else if (service instanceof MediaIndex) {
                    ((MediaIndex) service).onActivityDestroy(activity);
                }
            }
        }
    };
}
