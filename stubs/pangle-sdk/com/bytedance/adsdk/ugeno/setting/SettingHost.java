/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried action system (cy.action, cy.touch.ActionComponent) calls; written from those callers.
 * The startable entries of a template's tree by id, as the host's engine holds them for its root widget. */
package com.bytedance.adsdk.ugeno.setting;

public interface SettingHost {
    AdSettingEntry getSettingEntry(String id);
}
