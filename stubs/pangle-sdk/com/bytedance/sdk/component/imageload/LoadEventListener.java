/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

/** Hears the stages of a load (10: decode starts, 11: decode done with its bitmap). */
public interface LoadEventListener {
    void onEvent(int event, Object data);
}
