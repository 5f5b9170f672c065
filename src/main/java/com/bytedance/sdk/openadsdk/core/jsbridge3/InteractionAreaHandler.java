/*
 * Moves interaction-area data between the page and the session's InteractComponent. register binds
 * two instances under different decoded names, each carrying an action string. invoke compares
 * that action against decoded constants to choose a branch. One branch returns the component's
 * estimated area JSON. The other takes the first rectangle from a params array and stores it as
 * the easy-play area. It then judges how much of that area the estimated area covers, updates or
 * resets the component's interaction area, and sends a session event naming the outcome.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionAreaHandler extends SyncHandler<JSONObject, JSONObject> {

    private com.bytedance.sdk.openadsdk.core.config.AdModel interactor;
    private AdSession adSession;
    private String action;

    public InteractionAreaHandler(com.bytedance.sdk.openadsdk.core.config.AdModel interactor, AdSession adSession, String action) {
        this.interactor = interactor;
        this.adSession = adSession;
        this.action = action;
    }

    public static void register(RequestTask task, com.bytedance.sdk.openadsdk.core.config.AdModel interactor, AdSession adSession) {
        task.bindCallback(StringDecodeKt.decode(new byte[]{}, 37), new InteractionAreaHandler(interactor, adSession, StringDecodeKt.decode(new byte[]{}, 23)));
        task.bindCallback(NativeStringDecoder.decode(new byte[]{}, 112), new InteractionAreaHandler(interactor, adSession, StringDecodeKt.decode(new byte[]{}, 71)));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext context) throws Exception {
        // interact may be null; the lookup branch then returns null, and the second branch sends
        // no event when estimatedArea is also null.
        InteractComponent interact = adSession.getInteractComponent();
        if (action.equals(StringDecodeKt.decode(new byte[]{}, 179))) {
            if (interact != null) {
                return interact.getEstimatedInteractionAreaInfo();
            }
        } else if (action.equals(NativeStringDecoder.decode(new byte[]{}, 53))) {
            JSONArray areas = params.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 15));
            com.bytedance.sdk.openadsdk.core.config.Bounds easyPlayArea = null;
            com.bytedance.sdk.openadsdk.core.config.Bounds estimatedArea = null;
            // Only the first element of the array is read; any further rectangles are ignored.
            if (areas != null && areas.length() > 0) {
                JSONObject area = areas.getJSONObject(0);
                if (area != null) {
                    easyPlayArea = com.bytedance.sdk.openadsdk.core.config.Bounds.fromJson(area);
                    if (interact != null) {
                        interact.setEasyPlayInteractionAreaInfo(easyPlayArea);
                        // estimatedArea is only computed when a component exists, so a non-null
                        // estimatedArea below implies interact is non-null and can be
                        // dereferenced.
                        estimatedArea = com.bytedance.sdk.openadsdk.core.config.Bounds.fromJson(interact.getEstimatedInteractionAreaInfo());
                    }
                }
            }
            // With no estimated area, the component gets union(null, easyPlayArea) with factor
            // 1.0, and nothing happens when there is no component.
            if (estimatedArea == null) {
                if (interact != null) {
                    interact.updateInteractionArea(com.bytedance.sdk.openadsdk.core.config.Bounds.union(null, easyPlayArea), 1.0);
                    adSession.sendEvent(NativeStringDecoder.decode(new byte[]{}, 16), null);
                }
            } else if (easyPlayArea == null) {
                interact.updateInteractionArea(null, -1.0);
                interact.resetInteraction();
                adSession.sendEvent(StringDecodeKt.decode(new byte[]{}, 157), null);
            } else {
                double intersectionArea = com.bytedance.sdk.openadsdk.core.config.Bounds.intersectArea(estimatedArea, easyPlayArea);
                double easyPlayBoundsArea = easyPlayArea.height * easyPlayArea.width;
                double estimatedBoundsArea = estimatedArea.height * estimatedArea.width;
                // A zero-size estimated area would make the hit factor below divide by zero, so
                // the two areas are merged with factor 1.0 instead.
                if (estimatedBoundsArea == 0.0) {
                    interact.updateInteractionArea(com.bytedance.sdk.openadsdk.core.config.Bounds.union(estimatedArea, easyPlayArea), 1.0);
                    adSession.sendEvent(NativeStringDecoder.decode(new byte[]{}, 142), null);
                } else if (easyPlayBoundsArea == 0.0) {
                    interact.updateInteractionArea(null, -1.0);
                    interact.resetInteraction();
                    adSession.sendEvent(StringDecodeKt.decode(new byte[]{}, 228), null);
                } else {
                    // The share of the easy-play area covered by the overlap. For example,
                    // easy-play 100 by 100 gives 10000; an overlap of 8500 gives 0.85, which
                    // passes the 0.8 threshold, while 7000 gives 0.7, which fails.
                    double expectation = intersectionArea / easyPlayBoundsArea;
                    boolean hitTest = expectation >= 0.8;
                    LogUtils.debug(StringDecodeKt.decode(new byte[]{}, 84), StringDecodeKt.decode(new byte[]{}, 193) + estimatedBoundsArea + NativeStringDecoder.decode(new byte[]{}, 101) + easyPlayBoundsArea + StringDecodeKt.decode(new byte[]{}, 73) + intersectionArea + StringDecodeKt.decode(new byte[]{}, 50) + expectation);
                    if (!hitTest) {
                        interact.updateInteractionArea(null, -1.0);
                        interact.resetInteraction();
                        adSession.sendEvent(NativeStringDecoder.decode(new byte[]{}, 237), null);
                    } else {
                        // On a hit the factor is (intersection minus estimated) divided by
                        // estimated. For example, estimated 12000 and overlap 9000 give (9000 -
                        // 12000) / 12000 = -0.25.
                        interact.updateInteractionArea(com.bytedance.sdk.openadsdk.core.config.Bounds.union(estimatedArea, easyPlayArea), (intersectionArea - estimatedBoundsArea) / estimatedBoundsArea);
                        adSession.sendEvent(NativeStringDecoder.decode(new byte[]{}, 179), null);
                    }
                }
            }
        }
        // Every path except a successful estimated-area lookup ends here and answers null.
        return null;
    }
}
