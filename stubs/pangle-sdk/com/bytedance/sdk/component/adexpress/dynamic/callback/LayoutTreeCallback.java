/* Stands for the Pangle SDK template loader's callback (com.bytedance.sdk.component.adexpress.dynamic.callback
 * .LayoutTreeCallback): gets the laid-out node tree of a template. Written from measure.TemplateLoader. */
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public interface LayoutTreeCallback {
    void onLayoutTreeReady(LayoutNode root);
}
