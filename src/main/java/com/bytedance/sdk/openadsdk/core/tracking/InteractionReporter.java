/*
 * Links an ad's interaction component to an optional InteractionCallback listener and to event
 * reporting. It holds the SDK context, the ad model, the listener, rectangle info and the last
 * status JSON taken from the listener. A status fetched by getStatusJson is cached, and a later
 * failed display result sends it with the rectangle details from setRectInfo. setRectInfo must be
 * called before a failure is reported, because that path reads rectInfo directly.
 */
package com.bytedance.sdk.openadsdk.core.tracking;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionReporter {

    private final Context context;

    private AdModel2 adInfo;

    private com.bytedance.sdk.openadsdk.interaction.api.event.callback.InteractionCallback listener;

    private RectInfo rectInfo;

    /**
     * Holds the last status returned by the listener; it stays null until getStatusJson runs with
     * a listener set.
     */
    private JSONObject statusJson;

    public InteractionReporter(AdModel2 adInfo) {
        this.context = SdkContext.getContext();
        this.adInfo = adInfo;
    }

    public Context getContext() {
        return this.context;
    }

    public void reset() {
        if (!AdControlConfig.isVersionSupported()) return;

        LogUtils.debug(NativeStringDecoder.decode(new byte[]{}, 124), NativeStringDecoder.decode(new byte[]{}, 155));

        if (listener != null)
            listener.onReset();
    }

    /**
     * Returns an empty new object when the version is unsupported, no listener is set or the
     * listener throws. Otherwise it returns the listener's object unchanged and caches it, even
     * when that object is null.
     */
    public JSONObject getStatusJson() {
        JSONObject status = new JSONObject();

        if (!AdControlConfig.isVersionSupported()) return status;

        try {
            if (listener != null) {
                JSONObject event = listener.getStatus();
                statusJson = event;
                return event;
            }
        } catch (Exception e) {
            LogUtils.error(NativeStringDecoder.decode(new byte[]{}, 124), e.getMessage());
        }
        return status;
    }

    public void setListener(com.bytedance.sdk.openadsdk.interaction.api.event.callback.InteractionCallback listener) {
        this.listener = listener;
    }

    public void setRectInfo(RectInfo rectInfo) {
        this.rectInfo = rectInfo;
    }

    public AdModel2 getAdInfo() {
        return adInfo;
    }

    /**
     * Uses the adInfo argument rather than the field and skips the version check. The single entry
     * carries the ad limit as a string.
     */
    public void notifyStatusChanged(AdModel2 adInfo) {
        if (listener != null) {
            JSONObject d = new JSONObject();

            try {
                d.put(StringDecodeKt.decode(new byte[]{}, 62), String.valueOf(AdControlConfig.getAdLimit(adInfo)));
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }

            listener.onStatusChanged(d);
        }
    }

    /**
     * Nothing is reported without a listener. On success, d goes straight to onSuccess. On
     * failure, an event of type 2 is reported with status and rectangle data before onFailure.
     */
    public void notifyDisplayResult(boolean success, JSONObject d) {
        if (!AdControlConfig.isVersionSupported()) return;

        LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 85), NativeStringDecoder.decode(new byte[]{}, 184) + success);

        if (listener != null) {
            if (success) {
                listener.onSuccess(d);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecodeKt.decode(new byte[]{}, 128), 0);
                // statusJson may still be null here; HashMap accepts null values, so the entry is
                // kept.
                map.put(NativeStringDecoder.decode(new byte[]{}, 73), statusJson);
                map.put(StringDecodeKt.decode(new byte[]{}, 180), rectInfo.getMaxRectJson());
                map.put(StringDecodeKt.decode(new byte[]{}, 162), rectInfo.getExceedAreaRate());
                map.put(StringDecodeKt.decode(new byte[]{}, 241), rectInfo.getActualRectJson());

                String url = AdControlConfig.getClickUrl(adInfo);
                InteractUtils.reportEvent(adInfo, false, url, 2, map);

                listener.onFailure(d);
            }
        }
    }

    /**
     * This static helper needs no instance or listener. A failure to put a value, such as a
     * non-finite coordinate, is only logged, and the event is still reported with whatever entries
     * were added.
     */
    public static void reportTouchPosition(AdModel2 adInfo, float eventX, float eventY, int event) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(NativeStringDecoder.decode(new byte[]{}, 191), 0);
            jsonObj.put(StringDecodeKt.decode(new byte[]{}, 80), eventX);
            jsonObj.put(StringDecodeKt.decode(new byte[]{}, 92), eventY);
        } catch (Exception e) {
            LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 206), NativeStringDecoder.decode(new byte[]{}, 76) + e.getMessage());
        }

        String url = AdControlConfig.getClickUrl(adInfo);
        InteractUtils.reportEventWithJson(adInfo, false, url, event, jsonObj);
    }
}
