/* Stands for the Pangle template renderer's interaction callback (com.bytedance.sdk.component.adexpress.dynamic.interact). */
package com.bytedance.sdk.component.adexpress.dynamic.interact;

/** Hears an interaction of a rendered template: here its dismissal. */
public interface InteractCallback {
    void onDismiss();
}
