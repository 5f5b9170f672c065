package app.order.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.sdk.core.common.registry.index.MediaIndex;
import app.service.registry.listener.callback.LoadCallback;

/**
 * <pre>
 *     desc   : 生命周期服务实现, 将各回调转发给 PayManager
 * </pre>
 */
@ServiceImpl
public class AdLifecycleService implements MediaIndex {


    @Override
    public void init(Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void attachBaseContext(Application app, Context base) {
        PayManager.getInstance().applicationAttachBaseContext(
                app, base
        );
    }

    @Override
    public void onApplicationCreate(Application app) {
        PayManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void addAdListener(LoadCallback callback) {
        AdCallbackManager.getInstance().addCallback(callback);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        PayManager.getInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    /**
     * 获取一次实例，确保 PayManager 已创建
     */
    @Override
    public void ensureInitialized() {
        PayManager.getInstance();
    }
}
