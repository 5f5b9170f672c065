/*
 * Base for widget actions. The constructor copies type, name and parameters from an
 * ActionData.Item, plus a target when a decoded key is present. Subclasses implement execute. By
 * default onComplete calls dispatch. When a target is set, dispatch builds a new item carrying
 * that target and runs it at once as an EventAction on the same module. Factory picks the class
 * from ActionRegistry by the item's name and falls back to DefaultAction.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.interaction.ActionCreator;
import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.interaction.ActionRegistry;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public abstract class BaseAction {

    public BaseWidget module;

    public ActionData.Item data;

    public String id;

    public String name;

    public Map<String, String> attrs;

    public String target;

    public String type;

    public BaseAction(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
        this.module = ugView;
        this.data = actionConfig;
        // id holds the caller's action name, while name is filled later from the item.
        this.id = actionName;
        // loadConfig runs inside this constructor, before any subclass field initializers.
        loadConfig();
    }

    public static final HashSet<String> reservedKeys = new HashSet<>(Arrays.asList(new String[]{}));

    private void loadConfig() {
        // With a null item, type, name, attrs and target all stay null. Subclasses guard their
        // execute on attrs being null.
        if (data == null) {
            return;
        }
        type = data.getType();
        name = data.getName();
        attrs = data.getParams();
        if (attrs != null && !attrs.isEmpty()) {
            // target is set only when this decoded key is present. Otherwise it stays null and
            // hasTarget returns false.
            if (attrs.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 211))) {
                target = attrs.get(StringDecodeKt.decodeString(new byte[]{}, 53));
            }
        }
    }

    public abstract void execute();

    public void onComplete() {
        dispatch();
    }


    // Runs an event action that carries the target, if one is set.
    public void dispatch() {
        if (hasTarget()) {
            ActionData.Item data = new ActionData.Item();
            data.setType(StringDecodeKt.decodeString(new byte[]{}, 98));
            data.setName(StringDecodeKt.decodeString(new byte[]{}, 230));
            HashMap<String, String> attrs = new HashMap<>();
            // The new action's only parameter maps a decoded key to this action's target.
            attrs.put(NativeStringDecoder.decodeString(new byte[]{}, 77), target);
            data.setParams(attrs);

            // The event action reuses this action's name as its id and runs synchronously inside
            // dispatch.
            EventAction action = new EventAction(module, name, data);
            action.execute();
        }
    }

    public boolean hasTarget() {
        return !TextUtils.isEmpty(target);
    }

    public static class Factory {

        /**
         * Returns null only for a null config. A missing creator, or a creator that returns null,
         * yields a DefaultAction.
         */
        public static BaseAction create(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
            if (actionConfig == null) {
                return null;
            }
            ActionCreator creator = ActionRegistry.getCreator(actionConfig.getName());
            if (creator == null) {
                return new DefaultAction(ugView, actionName, actionConfig);
            }

            BaseAction action = creator.create(ugView, actionName, actionConfig);
            return action == null ? new DefaultAction(ugView, actionName, actionConfig) : action;
        }
    }

}
