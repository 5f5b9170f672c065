// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback, the Pangle SDK's listener
// of a loaded UGen page template (its missing internals); written from its caller InteractComponent.
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface TemplateCallback {
    /** The template's JSON text. */
    void onResult(String content);
}
