// Stand-in for the Pangle SDK image loader's response (not in the carried source): written from its
// caller (openadsdk.core.frequency.BlurImageCallback), which reads the loaded result.
package com.bytedance.sdk.component.imageloader;

public interface ImageResponse<T> {

    T getResult();
}
