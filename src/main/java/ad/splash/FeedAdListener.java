/*
 * Handles the SDK's answer to one feed-ad request and turns the first returned ad into
 * NativeAdData for the ad item. A successful load caches the SDK ad in the loader's loadedAds
 * under the item's key, marks the item loaded and sends a tracking event. It then copies the
 * texts, icon, images and logo, and picks a render type from the image mode. Download,
 * registration, close and (for video) playback listeners are attached next. Non-bidding items get
 * the data at once; bidding items get a BiddingListener and a price, and wait for the outcome.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.assets.config.AppLog2;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.NativeAdData;
import ad.view.NativeAdViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdListener implements TTAdNative.FeedAdListener {
    public final FeedAdLoader loader;
    public final AdItem adItem;

    public FeedAdListener(FeedAdLoader loader, AdItem adItem) {
        super();
        this.loader = loader;
        this.adItem = adItem;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 111));
        builder.append(adItem.getType());
        CommonUtils.appendDecoded(new byte[]{}, 196, builder, code);
        AppLog2.logDebug(HeadlineAdapter.TAG, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 33)).append(message).toString());
        adItem.notifyFail(String.valueOf(code), message);

    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // An empty list or a null first element fails the item with an empty code. Only element 0
        // is used, since the loader asks for one ad.
        if (list.size() <= 0 || list.get(0) == null) {
            AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 203) + adItem.getAdKey());
            adItem.notifyFail("", StringDecodeKt.decodeString(new byte[]{}, 166));
            return;
        }

        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 205) + adItem.getType() + StringDecodeKt.decodeString(new byte[]{}, 105));
        TTFeedAd ad = list.get(0);
        // The ad is cached before the image-mode and price checks below, so the cache entry exists
        // even when those checks fail the item.
        loader.loadedAds.put(adItem.getAdKey(), ad);
        adItem.markLoaded();
        // The extra is copied only when the extra-info map exists and holds a non-empty string
        // under the decoded key.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 19)))) {
            adItem.addExtra(NativeStringDecoder.decodeString(new byte[]{}, 241), (String) ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 221)));
        }
        if (adItem.isBidding()) {
            // Bidding items track the ad's own extra-info value. If the map is missing,
            // concatenation turns null into the text "null". Other items track their configured
            // price.
            Inspent.tjEvent(adItem, (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 64))) + "");
        } else {
            Inspent.tjEvent(adItem, adItem.getPrice() + "");
        }
        NativeAdData adData = new NativeAdData(AdManager2.getDefault().getApplication(), adItem);
        adData.setData(ad);

        // 设置logo
        Bitmap logo = ad.getAdLogo();
        // Falls back to the bundled logo drawable when the SDK supplies none.
        if (logo == null)
            logo = BitmapFactory.decodeResource(AdManager2.getDefault().getApplication().getResources(), R.drawable.tt_new_logo);
        adData.setLogoBitmap(logo);
        adData.setTitle(ad.getTitle());
        adData.setDesc(ad.getDescription());
        adData.setButtonText(ad.getButtonText());
        adData.setIconUrl(ad.getIcon().getImageUrl());
        ArrayList<String> imageList = new ArrayList<>();
        // Null image entries are skipped, so the list can be shorter than the SDK's list.
        for (TTImage images : ad.getImageList()) {
            if (images != null) {
                imageList.add(images.getImageUrl());
            }
        }
        adData.addImages(imageList);
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 174) + ad.getImageMode());
        // Modes 15 and 5 use the SDK's ad view as the media view and forward playback events.
        // Modes 16, 2 and 3 share one render type and mode 4 has another; for example, mode 3
        // renders like mode 2. Any other mode fails the item and returns before the listeners
        // below are attached.
        switch (ad.getImageMode()) {
            case 15: //竖版视频
            case 5: //横版视频
                adData.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 8));
                View view = ad.getAdView();
                ad.setVideoAdListener(new VideoListener(adData));
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 254), StringDecodeKt.decodeString(new byte[]{}, 110) + view.getHeight());
                adData.setMediaView(view);
                break;
            case 16: //竖版大图
            case 2: //大图
            case 3: //组图
                adData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 85));
                break;
            case 4: //小图
                adData.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 112));
                break;
            default:
                adItem.notifyFail("", NativeStringDecoder.decodeString(new byte[]{}, 168));
                return;
        }
        // These listeners are attached only after a supported image mode is confirmed.
        ad.setDownloadListener(new FeedDownloadListener(adData));
        adData.setRegisterViewListener(new FeedRegisterListener(this, ad, adData));
        AppLog2.debug(HeadlineAdapter.TAG, adItem.getAdName() + StringDecodeKt.decodeString(new byte[]{}, 249) + DeviceInfo.checkRootStatus());
        // When the ad name contains the decoded marker, the view is bound immediately with
        // argument 0.
        if (adItem.getAdName().contains(StringDecodeKt.decodeString(new byte[]{}, 231))) {
            NativeAdViewBuilder.bindNativeAdView(adData, 0);
        }
        // The close callback lets the item drop the cached SDK ad and destroy it.
        adItem.setCloseCallback(new FeedCloseListener(this, ad));
        AppLog2.debugTraced(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 159) + (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 40))));
        // The BiddingListener is set before the price, so a later win or loss reaches this data.
        if (!adItem.isBidding()) {
            adItem.onBiddingWin(adData);
        } else {
            adItem.setBiddingCallback(new BiddingListener(this, adData));
            // A bidding ad with no price in its extra info fails the item. The value is cast to
            // Integer, so a non-integer value throws ClassCastException.
            if (ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 140)) != null) {
                adItem.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 119)));
            } else {
                adItem.notifyFail("", NativeStringDecoder.decodeString(new byte[]{}, 219));
                return;
            }
        }
    }


}
