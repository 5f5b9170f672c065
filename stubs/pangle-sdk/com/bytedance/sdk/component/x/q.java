// Stand-in for com.bytedance.sdk.component.x.q, the Pangle SDK image loader's result callback (the SDK's
// missing internals); written from its implementer, the UGen render host core.ugeno.render.vf.
package com.bytedance.sdk.component.x;

public interface q {
    /** The loaded image. */
    void vf(fc result);

    /** The load failed. */
    void vf(int code, String message, Throwable error);
}
