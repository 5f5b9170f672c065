/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * A startable entry of a widget (an animation or timer by id) that a trigger action starts and waits on. */
package com.bytedance.adsdk.ugeno.setting;

public interface AdSettingEntry {
    void start();

    void setListener(AdSettingListener listener);
}
