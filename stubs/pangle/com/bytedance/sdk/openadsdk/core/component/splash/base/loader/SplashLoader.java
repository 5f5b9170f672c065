// Stand-in for the Pangle SDK's own missing internals: a splash material loader (the image or the
// video of a loaded splash ad), written from its implementers SplashDirectLoader/SplashVideoLoader.
package com.bytedance.sdk.openadsdk.core.component.splash.base.loader;

import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashVideoCallback;

public interface SplashLoader {
    void load(SplashCallback request, SplashVideoCallback<SplashAdInfo, SplashResult> listener);
}
