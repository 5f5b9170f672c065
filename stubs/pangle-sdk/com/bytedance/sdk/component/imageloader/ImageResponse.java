// Stand-in for the Pangle SDK image loader's response (not in the carried source): written from its
// caller (openadsdk.core.frequency.BlurImageCallback), which reads the loaded result.
package com.bytedance.sdk.component.imageloader;

public interface ImageResponse<T> {

    T getResult();

    /** (for core.image.loader.ImageLoader) the response's extra values (its placeholder id); none by default. */
    default java.util.Map<String, Object> getExtras() {
        return null;
    }
}
