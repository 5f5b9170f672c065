// Stand-in for the Pangle SDK's own missing internals: the answer of one splash load step
// (written from its callers: the load controller's callbacks take onAdLoaded/onResult; the
// fetcher and cache manager call them as onSuccess/onFailure).
package com.bytedance.sdk.openadsdk.core.component.splash.base.support;

public interface SplashCallback<T, R> {
    void onAdLoaded(T data);

    void onResult(R result);

    default void onSuccess(T data) {
        onAdLoaded(data);
    }

    default void onFailure(R result) {
        onResult(result);
    }
}
