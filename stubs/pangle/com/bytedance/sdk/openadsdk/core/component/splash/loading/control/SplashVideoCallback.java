// Stand-in for the Pangle SDK's own missing internals: the answer of a splash material loader
// (written from SplashDirectLoader: loaded, failed, or a video ready from the cache).
package com.bytedance.sdk.openadsdk.core.component.splash.loading.control;

public interface SplashVideoCallback<T, R> {
    void onSuccess(T info);

    void onFailure(R result);

    void onVideoReady(T info);
}
