/* Stands for the Pangle SDK dynamic renderer's layout loader (com.bytedance.sdk.component.adexpress.dynamic.measure
 * .DynamicLoader): builds a template's laid-out node tree for a render request and hands it to the callback.
 * Written from factory.DynamicRenderController and measure.TemplateLoader (one of them). */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutTreeCallback;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LoadCallback;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

public interface DynamicLoader {
    void setCallback(LayoutTreeCallback callback);

    void load(RenderRequest request);

    default void load(LoadCallback callback) {
        setCallback(callback);
    }
}
