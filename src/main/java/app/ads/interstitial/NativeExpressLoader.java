/*
 * Requests one express ad per ad item from the ad SDK and keeps the loaded views until their bid
 * is settled. loadAd picks the ad width, builds native ad data and an ExpressAdListener tied to
 * this loader, and starts the request. The listener and AdRegisterCallback then fill and drain
 * adViews through the static accessors. ViewSizeListener writes the measured container width back
 * through setWidth.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;
import app.ads.bridge.SdkManager;
import ads.nativead.view.NativeAdData;
import app.assets.config.AppLog2;
import app.assets.config.SharedPrefsHelper;

public class NativeExpressLoader {
    // Loaded ad views by ad item id, kept until the bidding result is known
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    private int width;

    /**
     * The static accessors give the other classes in this package access to the private state;
     * setWidth returns the value it stored.
     */
    public static int setWidth(NativeExpressLoader loader, int width) {
        loader.width = width;
        return width;
    }

    public static SparseArray getAdViews(NativeExpressLoader loader) {
        return loader.adViews;
    }

    /**
     * Video plays muted both in the feed and on the detail page, the detail page is disabled, and
     * a cover image and a progress bar are requested.
     */
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public static int getWidth(NativeExpressLoader loader) {
        return loader.width;
    }

    // Reports a lost bid for a still cached view and forgets it
    public void discardAd(AdItem adItem) {
        if (adItem != null) {
            // A loss is reported only for bidding items that still have a cached view; the id is
            // removed in every case, and a null item does nothing.
            if (adItem.isBidding() && this.adViews.get(adItem.getId()) != null) {
                ((NativeExpressADView) this.adViews.get(adItem.getId())).sendLossNotification(ConfigManager.randomGrownSize(((NativeExpressADView) this.adViews.get(adItem.getId())).getECPM()), 1, StringDecodeKt.decodeString(new byte[]{}, 173));
            }
            this.adViews.remove(adItem.getId());
        }
    }

    public void loadAd(AdItem adItem) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 106);
        AppLog2.debug(tag, StringDecodeKt.decodeString(new byte[]{}, 218));
        int configuredWidth = 0;
        String widthExtra = (String) adItem.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 168));
        if (!TextUtils.isEmpty(widthExtra)) {
            // A non-numeric width extra makes Integer.parseInt throw.
            configuredWidth = Integer.parseInt(widthExtra);
        }
        int savedWidth = SharedPrefsHelper.getInt(NativeStringDecoder.decodeString(new byte[]{}, 194), StringDecodeKt.decodeString(new byte[]{}, 209), 0);
        this.width = savedWidth;
        // The width is chosen in order: the configured width, then the saved width minus 30, then
        // 320. For example, no extra and a saved 360 gives 330.
        ADSize adSize = configuredWidth != 0 ? new ADSize(configuredWidth, -2) : savedWidth != 0 ? new ADSize(savedWidth - 30, -2) : new ADSize(320, -2);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 29) + adSize.getWidth());
        NativeAdData nativeAdData = new NativeAdData(SdkManager.sharedInstance().getApplication(), adItem);
        nativeAdData.setRenderType(StringDecodeKt.decodeString(new byte[]{}, 161));
        NativeExpressAD nativeExpressAD = new NativeExpressAD(SdkManager.sharedInstance().getApplication(), adSize, adItem.getPosId(), new ExpressAdListener(this, adItem, nativeAdData));
        nativeExpressAD.setVideoOption(buildVideoOption());
        // Video durations are limited to the range 5 to 60, and loadAD(1) asks for a single ad.
        nativeExpressAD.setMinVideoDuration(5);
        nativeExpressAD.setMaxVideoDuration(60);
        nativeExpressAD.loadAD(1);
    }
}
