/*
 * Receives Baidu reward-video events for one AdItem and forwards them to it, using the owning
 * RewardVideoLoader for shared state. Loading ends either in immediate success or, for bidding
 * items, in a reported bid price whose outcome later arrives through AdOutcomeCallback. The
 * loader's single rewarded flag is cleared on show, set on reward verification and read on close
 * to choose between a rewarded close and a reward failure. Closing an ad also starts the oldest
 * queued request in the loader.
 */
package ads.express.callback;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.cipher.impl.StringDecoder;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

/**
 * 百度联盟 激励视频广告回调
 */
public class RewardAdListener implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoLoader loader;
    public final AdItem item;

    public RewardAdListener(RewardVideoLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onAdShow() {
        AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 19));

        item.onShown();

        // Cleared on each show so a verification from an earlier ad cannot count for this one.
        loader.rewarded = false;

        Inspent.tjShowEvent(item);
    }

    @Override
    public void onAdClick() {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 148));

        item.onClicked();
    }

    @Override
    public void playCompletion() {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 162));
    }

    @Override
    public void onAdClose(float playScale) {
        AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 186));

        if (loader.rewarded) {
            item.onRewardedClose();
        } else {
            item.reportRewardFailure("", StringDecoder.decode(new byte[]{}, 95));
        }

        item.onClosed();

        // The entry is removed after the call; if requestAd queues it again it goes to the end, so
        // index 0 still names the request just started.
        if (loader.pendingAds.size() > 0) {
            loader.requestAd(loader.pendingAds.get(0));

            loader.pendingAds.remove(0);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 190) + reason);

        // Drops the SDK ad stored for this item's id before reporting the failure.
        loader.loadedAds.remove(item.getId());
        item.onLoadFailed("", reason);
    }

    @Override
    public void onAdLoaded() {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 73));

        item.onLoaded();

        if (item.isBidding()) {
            // The SDK ad was stored under the item's id by requestAd before loading.
            RewardVideoAd ad = loader.loadedAds.get(item.getId());

            // 处理竞价成功失败
            item.setBiddingCallback(new AdOutcomeCallback(this));

            // An ECPM level such as "350" is parsed to 350, logged as "350" and reported as the
            // bid; a missing ad or an empty level fails the load instead.
            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                // 竞价结果
                int price = Integer.parseInt(ad.getECPMLevel());

                Inspent.tjEvent(item, "" + price);

                item.reportBidPrice(price); // 上传竞价结果
            } else {
                /**
                 * 竞价不成功的逻辑
                 */
                item.onLoadFailed("", NativeStringDecoder.decode(new byte[]{}, 21));
            }
        } else {

            /**
             * 正常广告的逻辑
             */
            Inspent.tjEvent(item, "" + item.getEcpm());

            item.onLoadSuccess();
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 192));
    }

    @Override
    public void onVideoDownloadFailed() {
        AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 40));
    }

    @Override
    public void onRewardVerify(boolean _rewardVerify) {
        AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 35) + _rewardVerify);

        // A false verification leaves the flag unchanged, so the close is reported as a reward
        // failure unless an earlier verification set it.
        if (_rewardVerify) {
            loader.rewarded = true;
            item.onRewardVerified();
        }
    }

    @Override
    public void onAdSkip(float playScale) {

    }

}
