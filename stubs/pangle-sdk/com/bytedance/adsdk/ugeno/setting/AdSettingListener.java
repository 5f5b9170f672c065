/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * Told when a started entry finishes or is cancelled. */
package com.bytedance.adsdk.ugeno.setting;

public interface AdSettingListener {
    void onFinish();

    void onCancel();
}
