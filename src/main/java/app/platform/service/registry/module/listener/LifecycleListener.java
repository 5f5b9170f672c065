package app.platform.service.registry.module.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module service that follows the application's and its activities' life. */
public interface LifecycleListener {
    void prepare();

    void onAttach(Application app, Context context);

    void onCreate(Application application);

    void init(Context context);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
