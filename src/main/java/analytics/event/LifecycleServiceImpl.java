/*
 * Forwards each application and activity lifecycle callback to the EventManager singleton, one
 * call per method, with no logic of its own. prepare only triggers creation of the singleton, so
 * later callbacks reuse that same instance.
 */
package analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.sdk.common.base.service.callback.LifecycleCallbacks;

@ServiceImpl
public class LifecycleServiceImpl implements LifecycleCallbacks {

    /**
     * The Context argument is not passed on; EventManager.init is called with no arguments.
     */
    @Override
    public void init(Context context) {
        EventManager.getInstance().init();
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        EventManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void prepare() {
        // 预先创建 EventManager 单例
        EventManager.getInstance();
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        EventManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        EventManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityPause(Activity activity) {
        EventManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        EventManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        EventManager.getInstance().activityOnResume(activity);
    }
}
