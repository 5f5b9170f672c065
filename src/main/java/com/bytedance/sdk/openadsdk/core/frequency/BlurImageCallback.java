/*
 * Receives the bitmap result of an image load started by BlurImageSender.loadImage. It rounds the
 * bitmap's corners and checks whether the package named by imageKey is installed. It reports that
 * outcome through BlurImageSender.sendReport, then hands the rounded bitmap to a BlurImageRunnable
 * on ThreadUtils. A null response, a null bitmap or a failure produces no report and no hand-off.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.imageloader.ImageCallback;
import com.bytedance.sdk.component.imageloader.ImageResponse;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class BlurImageCallback implements ImageCallback<Bitmap> {

    public final String imageKey;
    public final BlurImageSender sender;
    public final String tag;
    public final String label;
    public final String title;
    public final String adId;
    public final String appName;
    public final int adType;
    public final String extraTag;
    /**
     * Parameters fill the fields in order: imageKey, tag, label, title, adId, appName, adType,
     * extraTag. loadImage passes its own arguments in a different order.
     */
    public BlurImageCallback(BlurImageSender blurImageSender, String str, String str2, String str3, String str4, String str5, String str6, int i, String str7) {
        this.sender = blurImageSender;
        this.imageKey = str;
        this.tag = str2;
        this.label = str3;
        this.title = str4;
        this.adId = str5;
        this.appName = str6;
        this.adType = i;
        this.extraTag = str7;
    }

    @ATSMethod(1)
    @Override
    public void onResponse(ImageResponse<Bitmap> response) {
        if (response == null) {
            return;
        }
        Bitmap bitmap = response.getResult();
        if (bitmap == null) {
            return;
        }
        // The radius is 10 pixels. The result is a new ARGB_8888 bitmap, and the loaded bitmap is
        // left as it was.
        Bitmap roundCorners = BlurImageSender.roundCorners(bitmap, 10.0f);

        // This flag picks one of two report values here and becomes 1 or 2 in BlurImageRunnable.
        boolean installed = AdRouteUtils.isAppInstalled(AppContext.getContext(), imageKey);
        // The seventh report field joins title and imageKey with a separator between them.
        BlurImageSender.sendReport(StringDecodeKt.decode(new byte[]{}, 145), tag, label, installed ? StringDecodeKt.decode(new byte[]{}, 16) : NativeStringDecoder.decode(new byte[]{}, 16), imageKey, NativeStringDecoder.decode(new byte[]{}, 45), title + NativeStringDecoder.decode(new byte[]{}, 172) + imageKey, StringDecodeKt.decode(new byte[]{}, 90));
        ThreadUtils.execute(new BlurImageRunnable(this, installed, roundCorners));
    }

    @ATSMethod(2)
    @Override
    public void onFailure(int i, String str, Throwable th) {
    }
}
