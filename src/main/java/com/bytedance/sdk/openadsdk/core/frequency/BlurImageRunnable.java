/*
 * Carries one callback's fields, its installed flag and the rounded bitmap into a single
 * AdJsBridge.sendMaterialInfo call, which runs through ThreadUtils.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.core.jsbridge2.AdJsBridge;
import com.natives.codec.strings.NativeStringDecoder;

 public class BlurImageRunnable implements Runnable {

    public final boolean installed;
    public final BlurImageCallback callback;
    public final Bitmap blurred;

    public BlurImageRunnable(BlurImageCallback blurImageCallback, boolean z, Bitmap bitmap) {
        this.callback = blurImageCallback;
        this.installed = z;
        this.blurred = bitmap;
    }
    @Override
    public void run() {
        // The installed flag is passed as 1 when the app is installed and 2 when it is not.
        AdJsBridge.sendMaterialInfo(this.callback.adId, this.callback.appName, this.callback.label, NativeStringDecoder.decode(new byte[]{}, 3), this.callback.adType, this.installed ? 1 : 2, this.blurred, this.callback.imageKey, this.callback.extraTag, this.callback.tag);
    }
}
