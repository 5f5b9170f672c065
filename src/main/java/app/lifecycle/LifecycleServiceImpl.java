/*
 * Lifecycle service registered through @ServiceImpl that forwards events to the AgentManager
 * singleton. init calls its init, and created, resumed, paused and destroyed activities go to the
 * matching methods. onCreate and onAttach do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.platform.service.registry.module.listener.LifecycleListener;

@ServiceImpl
public class LifecycleServiceImpl implements LifecycleListener {
    @Override
    public void init(Context context) {
        AgentManager.getInstance().init();
    }

    @Override
    public void onCreate(Application application) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        AgentManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AgentManager.getInstance().activityOnPause(activity);

    }

    @Override
    public void onActivityCreated(Activity activity) {
        AgentManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onAttach(Application app, Context context) {

    }

    @Override
    public void prepare() {
        // Only obtains the instance, which creates it without calling init.
        AgentManager.getInstance();
    }
}
