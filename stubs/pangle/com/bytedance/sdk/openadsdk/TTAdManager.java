// Stand-in for the Pangle (CSJ) ad SDK's public API: the SDK's manager, maker of ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}
