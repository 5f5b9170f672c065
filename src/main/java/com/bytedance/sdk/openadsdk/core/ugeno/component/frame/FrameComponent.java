/*
 * Hosts a UGFrameLayout bound back to this widget and, on each playback tick, reveals other
 * widgets on a schedule. onTimeTick reads an action list from the JSON of the AnimationNode stored
 * under attribute 12. For each action of the matching type whose time lands on the posted time, it
 * looks up the target by id under the enclosing group parent and sets that widget's visibility
 * value to 0.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.layout.GroupView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组件化框架帧布局组件
 */
public class FrameComponent extends GroupView<UGFrameLayout> {
    public FrameComponent(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
    }

    /**
     * Creates the layout and binds it to this widget so the view can reach its component;
     * createView delegates here.
     */
    public UGFrameLayout dispatchLoadEvent(){
        UGFrameLayout frameLayout = new UGFrameLayout(context);
        frameLayout.bindWidget(this);
        return frameLayout;
    }

    @Override
    public View createView() {
        return dispatchLoadEvent();
    }

    /**
     * postedTime and videoTotalTime are compared against action times converted to milliseconds.
     * The method returns with no change when attribute 12 is absent, its node is null, or the node
     * has no JSON.
     */
    public void onTimeTick(long postedTime, long videoTotalTime) {
        if (hasAttribute(12)) {
            AnimationNode animationNode = (AnimationNode) attrMap.get(12);
            if (animationNode == null) {
                return;
            }
            JSONObject event = animationNode.getJson();
            if (event == null) {
                return;
            }
            event.optString(StringDecodeKt.decodeString(new byte[]{}, 114));
            JSONArray event2Actions = event.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 201));
            if (event2Actions != null && event2Actions.length() > 0) {
                for (int k = 0; k < event2Actions.length(); k++) {
                    JSONObject act = event2Actions.optJSONObject(k);
                    if (act != null) {
                        String type = act.optString(NativeStringDecoder.decodeString(new byte[]{}, 25));
                        // 秒换算为毫秒，且不超过视频总时长
                        int time = act.optInt(NativeStringDecoder.decodeString(new byte[]{}, 86));
                        // Example: a time of 3 becomes 3000; with videoTotalTime 2500 it is capped
                        // to 2500, so an action scheduled past the end fires at the final tick.
                        time = time * 1000;
                        if (time > videoTotalTime) {
                            time = (int) videoTotalTime;
                        }
                        // This is an equality test, not a range check: the action fires only if a
                        // tick is posted at exactly that millisecond.
                        if (postedTime == time && TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 196))) {
                            // The target is searched from the enclosing group, so it can be a
                            // widget outside this frame.
                            BaseWidget dynamicView = findGroupParent(this);
                            String targetId = act.optString(NativeStringDecoder.decodeString(new byte[]{}, 61));
                            if (dynamicView != null) {
                                dynamicView.findWidgetById(targetId).setVisibilityValue(0);
                            }
                        }
                    }
                }
            }
        }
    }
}
