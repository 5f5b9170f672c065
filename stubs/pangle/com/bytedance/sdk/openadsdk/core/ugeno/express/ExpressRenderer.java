// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressRenderer, the Pangle SDK's
// express renderer of an interactive part (its missing internals); written from its callers
// InteractComponent and cy$3$3: nothing rendered, no result.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import com.bytedance.sdk.component.adexpress.render.RenderResult;

public class ExpressRenderer {
    public void destroy() {
    }

    public RenderResult getRenderResult() {
        return null;
    }
}
