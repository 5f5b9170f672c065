/*
 * Static helpers for interaction handling. One hit-tests a click position against a view's
 * on-screen bounds, and another reads one field from a click's JSON data. Two reporters add a
 * click flag, an interaction type and a URL to a JSON object and send it through AdEventReporter.
 * The reporters differ in click encoding (1/0 versus 1/2), in their keys and event name, and in
 * how a JSON error is handled.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;

import com.bytedance.sdk.component.adexpress.InteractionInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractUtils {
    /**
     * Only ClickInfo carries touch coordinates. Any other InteractionInfo, or a null view, yields
     * false.
     */
    public static boolean isPointInView(View view, InteractionInfo statelistener) {
        if (view != null) {
            int[] location = new int[2];
            // The bounds are in screen coordinates, so touchX and touchY must also be screen
            // positions for the test to mean anything.
            view.getLocationOnScreen(location);
            int viewx = location[0];
            int viewy = location[1];
            int vieww = view.getWidth();
            int viewh = view.getHeight();
            if (statelistener instanceof ClickInfo) {
                return isInRect(viewx, viewy, vieww, viewh, ((ClickInfo) statelistener).touchX, ((ClickInfo) statelistener).touchY);
            }
        }
        return false;
    }

    public static String getInteractJson(InteractionInfo statelistener) {
        if (statelistener instanceof ClickInfo) {
            JSONObject jsonData = ((ClickInfo) statelistener).getJsonData();
            if (jsonData != null) {
                // optString gives an empty string when the key is missing. null comes only from a
                // non-ClickInfo or from absent JSON data.
                return jsonData.optString(StringDecodeKt.decode(new byte[]{}, 141));
            }
        }
        return null;
    }

    public static void reportEvent(AdModel2 adModel, boolean click, String url, int interactionType,
                                    Map<String, Object> extra) {
        // The extra map forms the base of the report, falling back to a fresh object when
        // conversion yields null. The three fields below overwrite any entries with the same
        // names.
        JSONObject report = AdRouteUtils.toJsonObject(extra);
        if (report == null) {
            report = new JSONObject();
        }
        try {
            report.put(StringDecodeKt.decode(new byte[]{}, 55), click ? 1 : 0);
            report.put(StringDecodeKt.decode(new byte[]{}, 156), interactionType);
            report.put(StringDecodeKt.decode(new byte[]{}, 93), url);

        } catch (JSONException ignore) {
        }
        AdEventReporter.reportJsonValue(adModel, NativeStringDecoder.decode(new byte[]{}, 135), report);
    }

    public static void reportEventWithJson(AdModel2 adModel, boolean click, String url,
                                           int interactionType, JSONObject report) {

        // A non-null report from the caller is modified in place and then sent.
        if (report == null) {
            report = new JSONObject();
        }
        try {
            // Here a click encodes as 1 and a non-click as 2, unlike the 1 and 0 used in
            // reportEvent.
            report.put(StringDecodeKt.decode(new byte[]{}, 212), click ? 1 : 2);
            report.put(StringDecodeKt.decode(new byte[]{}, 97), interactionType);
            report.put(NativeStringDecoder.decode(new byte[]{}, 130), url);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        AdEventReporter.reportJsonValue(adModel, StringDecodeKt.decode(new byte[]{}, 64), report);

    }


    private static boolean isInRect(int x, int y, int w, int h, float px, float py) {
        // The bounds are inclusive on every side. For a view at (100,200) sized 50x40, the point
        // (150,240) is inside and (151,240) is not.
        return px >= x && px <= x + w && py >= y && py <= y + h;
    }
}
