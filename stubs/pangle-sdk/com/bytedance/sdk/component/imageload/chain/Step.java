/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.core.ImageRequest;

/** One step of an image load; it sets the request's next step (or none when the load is over). */
public interface Step {
    void process(ImageRequest task);

    String name();
}
