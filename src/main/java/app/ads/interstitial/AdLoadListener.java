/*
 * Receives the result of one NativeUnifiedAD load for one AdItem and turns the first returned
 * NativeUnifiedADData into a NativeAdData the AdItem can show. On success it caches the SDK object
 * in the binder's adCache under the item id, fills title, description, button text, logo, icon and
 * images according to the ad pattern type, and installs RegisterCallback as the register-view
 * listener plus a close callback that destroys the SDK object. Non-bidding items get onAdLoaded at
 * once; bidding items report their eCPM and wait for BidResultCallback. Each failure path calls
 * adItem.onLoadFailed and returns before anything is delivered.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.view.NativeAdData;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.render.AdRenderer;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.BitmapUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;

public class AdLoadListener implements NativeADUnifiedListener {

    /**
     * Shared with RegisterCallback, AdEventListener and ImageLoadCallback, which reach the
     * binder's cache, scale and label through this field.
     */
    public final NativeAdBinder binder;
    public final AdItem adItem;

    public AdLoadListener(NativeAdBinder binder, AdItem adItem) {
        this.binder = binder;
        this.adItem = adItem;
    }

    /**
     * The numeric SDK error code is passed to onLoadFailed as a string, with the SDK message as
     * the reason.
     */
    @Override
    public void onNoAD(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 100)).append(adError.getErrorCode());
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 184)).append(adError.getErrorMsg());
        AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 173), sb.toString());
        adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
        // onResponse runs before the empty-result check, so an empty response is still recorded as
        // a response and then as a failure.
        adItem.onResponse();
        AppLog2.debugTraced(
                StringDecodeKt.decodeString(new byte[]{}, 247),
                CommonUtils.appendDecoded(new byte[]{}, 159,
                        new StringBuilder().append(adItem.getAdStyle())));

        // Only the first list entry is used; a null list, an empty list or a null first entry
        // fails with an empty error code.
        if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.size() <= 0 || nativeUnifiedADDataList.get(0) == null) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 186));
            adItem.onLoadFailed("", StringDecodeKt.decodeString(new byte[]{}, 205));
            return;
        }

        NativeUnifiedADData adData = nativeUnifiedADDataList.get(0);

        if (adData != null && adData.getExtraInfo() != null && !TextUtils.isEmpty((String) adData.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 143)))) {
            adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 185),
                    (String) adData.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 216)));
        }

        if (adData != null) {
            String apkInfoUrl = adData.getApkInfoUrl();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 151),
                    CommonUtils.appendDecodedString(new byte[]{}, 176, new StringBuilder(), apkInfoUrl));
            StringBuilder priceSb = new StringBuilder();
            // Bidding items record the SDK's own eCPM and others the item's fallback value; for
            // example, a bidding ad with eCPM 350 is recorded as "350".
            int price = adItem.isBidding() ? adData.getECPM() : adItem.getFallbackEcpm();
            priceSb.append(price);
            priceSb.append("");
            AdReporter.recordEvent(adItem, apkInfoUrl, priceSb.toString());
        }

        // The entry is stored before the pattern type is checked, so later failure paths leave it
        // cached until releaseAd or bindAdToGroup removes it.
        NativeAdBinder.getAdCache(binder).put(adItem.getId(), adData);

        NativeAdData nativeAdData = new NativeAdData(AdManager2.getDefault().getApplication(), adItem);
        nativeAdData.setData(adData);
        nativeAdData.setTitle(adData.getTitle());
        nativeAdData.setDesc(adData.getDesc());
        // The button text is one of two constants, chosen by whether the SDK marks the ad as an
        // app ad.
        nativeAdData.setButtonText(adData.isAppAd() ? NativeStringDecoder.decodeString(new byte[]{}, 168) : StringDecodeKt.decodeString(new byte[]{}, 218));

        // applyAlpha treats its argument as a percentage, so 1 gives an alpha of 1 * 255 / 100 = 2
        // out of 255 on the logo bitmap.
        nativeAdData.setLogoBitmap(
                NativeAdBinder.applyAlpha(
                        BitmapUtils.decodeRawResource(SdkManager.sharedInstance().getContext().getResources(), R.drawable.gdt_white),
                        1));

        AdRenderer.renderPicture(nativeAdData, adData);

        // Icon fallback order is icon URL, then image URL, then the first image-list entry; if all
        // are absent, no icon is set.
        String adIconFlag = adData.getIconUrl();
        if (adIconFlag == null) {
            adIconFlag = adData.getImgUrl();
        }
        if (adIconFlag == null) {
            if (adData.getImgList() != null && adData.getImgList().size() > 0) {
                adIconFlag = adData.getImgList().get(0);
            } else {
                adIconFlag = null;
            }
        }

        if (adIconFlag != null) {
            nativeAdData.setIconUrl(adIconFlag);
        }

        int adPatternType = adData.getAdPatternType();
        // The main image falls back only to the first image-list entry and may stay null; the
        // single-image and cover cases fail on null.
        String adImageUrl = adData.getImgUrl();
        if (adImageUrl == null) {
            if (adData.getImgList() != null && adData.getImgList().size() > 0) {
                adImageUrl = adData.getImgList().get(0);
            }
        }

        // The image is fetched only while the binder's scale is exactly 1.0f; ImageLoadCallback
        // then stores height / width, so a 400x600 image sets 1.5 and later loads on this binder
        // skip the fetch.
        if (adImageUrl != null && NativeAdBinder.getScale(binder) == 1.0f) {
            new ImageLoader().load(AdManager2.getDefault().getApplication(), adImageUrl, new ImageLoadCallback(this));
        }

        // Each supported pattern type sets the images and a render type; any type other than 1 to
        // 4 fails the load.
        switch (adPatternType) {
            case 1:
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 185), StringDecodeKt.decodeString(new byte[]{}, 53));
                // type 1 continues with the single-image handling of type 4
            case 4:
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 200), NativeStringDecoder.decodeString(new byte[]{}, 141));

                if (adImageUrl == null) {
                    adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 194));
                    return;
                }

                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(adImageUrl);
                nativeAdData.addImages(imgList);
                nativeAdData.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 174));
                break;

            case 2:
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 190), StringDecodeKt.decodeString(new byte[]{}, 201));
                if (adImageUrl == null) {
                    adItem.onLoadFailed("", StringDecodeKt.decodeString(new byte[]{}, 112));
                    return;
                }

                ArrayList<String> coverList = new ArrayList<>();
                coverList.add(adImageUrl);
                nativeAdData.addImages(coverList);
                nativeAdData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 153));
                // The video is paused here; bindAdToGroup starts it again once the view is bound.
                adData.pauseVideo();
                // The MediaView fills a NativeAdContainer so that bindAdToGroup can later find it
                // by searching the bound view tree.
                FrameLayout mediaView = new NativeAdContainer(AdManager2.getDefault().getApplication());
                MediaView mediaVideoView = new MediaView(AdManager2.getDefault().getApplication());
                mediaView.addView(mediaVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                nativeAdData.setMediaView(mediaView);
                break;

            case 3:
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 121), NativeStringDecoder.decodeString(new byte[]{}, 25));
                if (adData.getImgList() != null && adData.getImgList().size() > 0) {
                    nativeAdData.addImages(adData.getImgList());
                    nativeAdData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 154));
                } else {
                    adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 215));
                    return;
                }
                break;

            default:
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 23), NativeStringDecoder.decodeString(new byte[]{}, 252));
                adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 219));
                return;
        }

        // RegisterCallback carries the listener, SDK data and wrapper so that view registration
        // can bind all three later.
        AdRenderer.renderExtraInfo(nativeAdData, adData);
        nativeAdData.setRegisterViewListener(new RegisterCallback(this, adData, nativeAdData));
        adItem.setCloseCallback(new AdItem.CloseCallback() {
            @Override
            public void nativeClose() {
                // Closing the item releases the SDK object captured from this load.
                adData.destroy();
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 126),
                        NativeStringDecoder.decodeString(new byte[]{}, 209));
            }
        });
        if (!adItem.isBidding()) {
            adItem.onAdLoaded(nativeAdData);
        } else {
            adItem.setBidResultCallback(new BidResultCallback(this, nativeAdData, adData));
            // An eCPM of -1 is treated as no usable bid, and the load fails instead of entering
            // the auction.
            if (adData.getECPM() != -1) {
                adItem.reportBidPrice(adData.getECPM());
            } else {
                adItem.onLoadFailed("", StringDecodeKt.decodeString(new byte[]{}, 251));
            }
        }
    }

}
