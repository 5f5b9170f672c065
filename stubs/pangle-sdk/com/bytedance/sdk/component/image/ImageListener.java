// Stand-in for the Pangle SDK image loader's result callback under the name the reward screen's
// bottom bar (CountdownController) uses: the image loader's ImageCallback with onSuccess for
// onResponse (network2.ImageLoader.into(listener, priority) hands its answer on).
package com.bytedance.sdk.component.image;

public interface ImageListener<T> {

    void onSuccess(ImageResponse<T> response);

    void onFailure(int code, String message, Throwable error);
}
