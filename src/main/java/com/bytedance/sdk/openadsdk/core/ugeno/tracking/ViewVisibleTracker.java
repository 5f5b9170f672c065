/*
 * Fires the component's trigger listener when a TriggerDetector constructed with 1 reports state
 * 1, timing how long the view stays visible. invoke registers this object as the lifecycle
 * listener and copies optional thresholds, interval, mode and configs from the event host's params
 * into the detector. Unlike the show tracker, the callback is installed in onResume, and only when
 * the view is shown. So the listener can be reached only after such a resume, and visibility
 * changes before it start the detector without a callback. Hiding and pausing stop the detector,
 * passing a duration read from render data.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.tracking;

import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.EventListenerHost;
import com.bytedance.adsdk.ugeno.animation.WidgetEvent;
import com.bytedance.adsdk.ugeno.animation.WidgetLifecycleListener;
import com.bytedance.adsdk.ugeno.cy.touch.BaseComponent;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ViewVisibleTracker extends BaseComponent implements WidgetLifecycleListener {

    /**
     * Created in the constructor from the global trigger settings, and recreated by invoke if it
     * is null.
     */
    private com.bytedance.sdk.component.utils.TriggerDetector timer;

    public ViewVisibleTracker(Context ctx){
        super(ctx);

        this.timer = new com.bytedance.sdk.component.utils.TriggerDetector(ctx, 1, GlobalConfig.getSettings().getTriggerConfig());
    }
    /**
     * Raw render data wins when present, even if its key is absent, in which case optInt yields 0.
     * Only without raw data is the event host's data consulted, and 0 is returned when neither
     * exists.
     */
    private int getDuration() {
        if (renderContext == null) {
            return 0;
        }
        JSONObject json = renderContext.getRawData();
        if (json != null) {
            return json.optInt(StringDecodeKt.decodeString(new byte[]{}, 78), 0);
        }
        EventListenerHost host = renderContext.getEventListenerHost();
        if (host != null) {
            json = host.getData();
            if (json != null) {
                return json.optInt(StringDecodeKt.decodeString(new byte[]{}, 230), 0);
            }
        }
        return 0;
    }


    @Override
    public boolean invoke(Object... args) {
        // Registering here routes visibility and lifecycle callbacks to this tracker.
        // renderContext must be non-null at this point.
        renderContext.setLifecycleListener(this);
        if (timer == null) {
            timer = new com.bytedance.sdk.component.utils.TriggerDetector(context, 1, GlobalConfig.getSettings().getTriggerConfig());
        }

        EventListenerHost host = renderContext.getEventListenerHost();

        if (host != null) {
            Map<String, Object> args2 = host.getParams();
            if (args2 != null) {
                // Each entry is applied only if it has the expected type: Integer for thresholds,
                // interval and mode, and JSONObject for configs. Absent or mistyped entries leave
                // the detector as constructed.
                Object asV = args2.get(NativeStringDecoder.decodeString(new byte[]{}, 115));
                if (asV instanceof Integer) {
                    timer.setPrimaryThreshold(((Integer) asV).floatValue());
                }
                asV = args2.get(StringDecodeKt.decodeString(new byte[]{}, 174));
                if (asV instanceof Integer) {
                    timer.setInterval(((Integer) asV));
                }
                asV = args2.get(StringDecodeKt.decodeString(new byte[]{}, 179));
                if (asV instanceof JSONObject) {
                    timer.setExtraConfig((JSONObject) asV);
                }
                asV = args2.get(StringDecodeKt.decodeString(new byte[]{}, 150));
                if (asV instanceof Integer) {
                    timer.setSecondaryThreshold(((Integer) asV).floatValue());
                }
                asV = args2.get(NativeStringDecoder.decodeString(new byte[]{}, 173));
                if (asV instanceof JSONObject) {
                    timer.setPrimaryConfig((JSONObject) asV);
                }
                asV = args2.get(StringDecodeKt.decodeString(new byte[]{}, 27));
                if (asV instanceof JSONObject) {
                    timer.setSecondaryConfig((JSONObject) asV);
                }
                asV = args2.get(NativeStringDecoder.decodeString(new byte[]{}, 83));
                if (asV instanceof Integer) {
                    timer.setMode(((Integer) asV));
                }
            }
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        // Without a prior resume, the detector may be started here before any callback has been
        // set.
        if (timer != null) {
            if (show) {
                timer.start(getDuration());
            } else {
                timer.stop(getDuration());
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        // A resume with a hidden view neither installs the callback nor starts timing.
        if (timer != null && renderContext.getView().isShown()) {

            // A new callback is built on every qualifying resume, and states other than 1 are
            // ignored.
            timer.setListener(new com.bytedance.sdk.component.utils.TriggerDetector.Callback() {
                @Override
                public void onTriggered(int st) {
                    if (listener != null && st == 1) {
                        listener.onTrigger(renderContext, tag, config.getData());
                    }
                }
            });
            // The duration is read at the moment of starting, so it reflects the current render
            // data.
            timer.start(getDuration());
        }
    }

    @Override
    public void onPause() {
        if (timer != null) {
            // Pausing stops timing regardless of visibility, passing the duration read now.
            timer.stop(getDuration());
        }
    }

    @Override
    public void onWidgetEvent(WidgetEvent event) {
    }

    @Override
    public void onDataChanged(JSONObject controllerEntity) {
    }
}
