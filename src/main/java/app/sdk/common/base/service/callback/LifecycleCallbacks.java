package app.sdk.common.base.service.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module service told of the application's and its activities' life (the analytics module's entry). */
public interface LifecycleCallbacks {
    void prepare();

    void attachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void init(Context context);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
