/*
 * Applies the action's parameter map as attributes on one widget: the action's own module, or,
 * when a target id is given, the widget with that id found under the module's group parent. Each
 * non-empty key except one decoded key is passed to setAttribute. Then applyLayoutParams runs once
 * with two flags.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * a对象设置属性
 */
public class AttrsAction extends BaseAction {
    public AttrsAction(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
        super(ugView, actionName, actionConfig);
    }

    @Override
    public void execute() {
        if (attrs == null || attrs.size() <= 0) {
            return;
        }

        // The target id is read under a decoded key. When it is empty or absent, the attributes go
        // to the module itself.
        String targetId = attrs.get(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (TextUtils.isEmpty(targetId)) {
            applyAttrs(module);
            return;
        }

        // Without a group parent there is no tree to search, so nothing is applied.
        BaseWidget rootWidget = module.findGroupParent(module);
        if (rootWidget == null) {
            return;
        }

        // A null result from the id search is passed on, and applyAttrs then returns without
        // changes.
        BaseWidget target = rootWidget.findWidgetById(targetId);
        applyAttrs(target);
    }

    private void applyAttrs(BaseWidget target) {
        if (target == null) {
            return;
        }
        for (String key : attrs.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // This decoded key is not applied as an attribute.
            if (TextUtils.equals(key,StringDecodeKt.decodeString(new byte[]{}, 92))){
                continue;
            }
            target.setAttribute(key, attrs.get(key));
        }
        // The two flags report only whether each decoded key is present in the map, not its value.
        target.applyLayoutParams(attrs.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 22)), attrs.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 172)));
    }
}
