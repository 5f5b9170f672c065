// Stand-in for the Pangle SDK's own missing internals: told when a splash bind/preload is done
// (written from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.loading.control;

public interface SplashLoadCallback<S, R> {
    void onComplete();
}
