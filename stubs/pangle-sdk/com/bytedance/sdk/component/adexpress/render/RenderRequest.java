/* Stands for the Pangle SDK's render request (com.bytedance.sdk.component.adexpress.render.RenderRequest) with the members
 * the template measure code reads: the render type, the text offset and whether measuring by render type is on. */
package com.bytedance.sdk.component.adexpress.render;

public class RenderRequest {
    private final String renderType;
    private final int offset;
    private final boolean enabled;

    public RenderRequest(String renderType, int offset, boolean enabled) {
        this.renderType = renderType;
        this.offset = offset;
        this.enabled = enabled;
    }

    public String getRenderType() {
        return renderType;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
