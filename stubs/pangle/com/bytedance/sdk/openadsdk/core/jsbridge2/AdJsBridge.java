// Stand-in for the Pangle SDK's own missing internals: the JS bridge that hands an ad's material
// (ids, names, install state, the loaded image) to the SDK's page (written from its caller,
// core.frequency.BlurImageRunnable). No SDK page here: nothing is sent.
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import android.graphics.Bitmap;

public final class AdJsBridge {
    private AdJsBridge() {
    }

    public static void sendMaterialInfo(String adId, String appName, String label, String kind, int adType,
                                        int installState, Bitmap image, String imageKey, String extraTag, String tag) {
    }
}
