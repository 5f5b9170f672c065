/*
 * Exposes the analytics service through the AnalyticsApi interface by forwarding each call, with
 * its arguments unchanged, to the process-wide EventDispatcher singleton. No state is kept here;
 * every method fetches the dispatcher through getInstance, so whichever call comes first creates
 * it. Lifecycle forwarding keeps the same split as Android: application hooks first, then
 * per-activity create, resume, pause and destroy.
 */
package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.analytics.service.core.registry.api.AnalyticsApi;
import app.analytics.service.core.registry.init.InitCallback;

/**
 * ServiceImpl 统计SDK 入口
 */
@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsApi {

    /**
     * Touches the singleton only to force its creation; the returned dispatcher is discarded.
     */
    @Override
    public void ensureInstance() {
        EventDispatcher.getInstance();
    }

    @Override
    public void init(Context context) {
        // Forwarded on every call; nothing here guards against init running more than once.
        EventDispatcher.getInstance().init(context);
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context context) {
        // Both the application and the base context go through, because attachBaseContext runs
        // before the application has finished its own setup.
        EventDispatcher.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void applicationOnCreate(Application application) {
        EventDispatcher.getInstance().applicationOnCreate(application);
    }

    @Override
    public void activityOnCreate(Activity activity) {
        EventDispatcher.getInstance().activityOnCreate(activity);
    }

    @Override
    public void activityOnPause(Activity activity) {
        EventDispatcher.getInstance().activityOnPause(activity);
    }

    @Override
    public void activityOnResume(Activity activity) {
        EventDispatcher.getInstance().activityOnResume(activity);
    }

    @Override
    public void activityOnDestroy(Activity activity) {
        EventDispatcher.getInstance().activityOnDestroy(activity);
    }

    /**
     * 行为事件的实时上传
     */
    @Override
    public void realTimeUpload(String eventName, HashMap<String, Object> attributes) {
        // The attribute map is passed by reference, so changes the caller makes afterwards may be
        // seen by the dispatcher.
        EventDispatcher.getInstance().realTimeUpload(eventName, attributes);
    }

    /**
     * 崩溃数据的上传
     */
    @Override
    public void crashUpload(String eventName, HashMap<String, Object> attributes) {
        // Crash reports take their own dispatcher route rather than going through realTimeUpload.
        EventDispatcher.getInstance().crashUpload(eventName, attributes);
    }

    /**
     * 行为事件的上报
     */
    @Override
    public void event(Context context, String eventId, HashMap<String, String> attributes) {
        // Only the map-based event form is exposed here; string attributes only, unlike the Object
        // maps of the upload calls.
        EventDispatcher.getInstance().event(context, eventId, attributes);
    }


    @Override
    public void setDNAnalyticsInitCallBack(InitCallback initCallBack) {
        // The callback is handed on as-is; whether it fires for an init that already finished
        // depends on the dispatcher.
        EventDispatcher.getInstance().setDNAnalyticsInitCallBack(initCallBack);
    }
}
