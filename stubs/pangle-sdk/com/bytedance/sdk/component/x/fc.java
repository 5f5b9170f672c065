// Stand-in for com.bytedance.sdk.component.x.fc, the Pangle SDK image loader's result (the SDK's missing
// internals); written from its reader, the UGen render host core.ugeno.render.vf: the data and whether it is a GIF.
package com.bytedance.sdk.component.x;

public interface fc {
    Object m();

    boolean ei();
}
