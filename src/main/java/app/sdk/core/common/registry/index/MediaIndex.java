package app.sdk.core.common.registry.index;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.service.registry.listener.callback.LoadCallback;

/** The pay module's lifecycle service (AdLifecycleService): the application's and activities' life, and its result listeners. */
public interface MediaIndex {
    void ensureInitialized();

    void attachBaseContext(Application app, Context base);

    void onApplicationCreate(Application app);

    void init(Context context);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityNewIntent(Activity activity, Intent intent);

    void addAdListener(LoadCallback callback);
}
