package com.bytedance.adsdk.ugeno.cy.action;

import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

/**
 * The action of a name that no kind is registered for: it changes nothing itself, and on completion
 * still dispatches to its target like every action.
 */
public class DefaultAction extends BaseAction {
    public DefaultAction(BaseWidget ugView, String actionName, ActionData.Item actionConfig) {
        super(ugView, actionName, actionConfig);
    }

    @Override
    public void execute() {
    }
}
