/*
 * Finds a setting entry by id through the group parent's setting host, starts it, and registers a
 * listener. The listener calls dispatch when the entry finishes.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.setting.AdSettingEntry;
import com.bytedance.adsdk.ugeno.setting.AdSettingListener;

import app.codec.strings.StringDecodeKt;

/**
 * Starts the entry of the widget with the given id and dispatches once it finishes.
 */
public class TriggerAction extends BaseAction {
    public TriggerAction(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
        super(ugView, actionName, actionConfig);
    }

    /**
     * Overridden so that completion does not dispatch. Dispatch happens only from the listener's
     * onFinish.
     */
    @Override
    public void onComplete() {
        // do nothing
    }

    @Override
    public void execute() {
        if (attrs == null || attrs.size() <= 0) {
            return;
        }
        // The entry id is read under a decoded key. An empty or absent id stops the action before
        // any lookup.
        String triggerId = attrs.get(StringDecodeKt.decodeString( new byte[]{} , 115));
        if (TextUtils.isEmpty(triggerId)) {
            return;
        }
        BaseWidget rootWidget = module.findGroupParent(module);
        if (rootWidget == null) {
            return;
        }
        // The same id selects both the setting host and the entry inside it.
        AdSettingEntry targetView = rootWidget.getSettingHost(triggerId).getSettingEntry(triggerId);
        if (targetView != null){
            targetView.start();
            targetView.setListener(new AdSettingListener(){
                @Override
                public void onFinish() {
                    // Finishing runs the inherited dispatch, which fires an EventAction only when
                    // this action has a target.
                    dispatch();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
