/*
 * Wraps the ad SDK's full-screen interstitial for AdItem slots, keyed by each item's cache key.
 * loadAd builds the SDK object, stores it in adMap, and its listener turns SDK events into AdItem
 * callbacks; in bidding mode success waits for the bid result. showAd later takes the stored
 * object and shows it on the host's Activity. shownMap records whether an opened event arrived
 * between load and close, so a close is reported as completed only after a real display.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import ad.overlay.AdHost;
import ad.overlay.AdManager2;
import app.util.helpers.CommonUtils;

public class GdtFullScreenVideoAdapter extends AdBidReporter {

    /**
     * Holds each loaded SDK object from loadAd until showAd, onNoAD or the bid-loss path removes
     * it; listeners look entries up by cache key rather than capturing the instance.
     */
    private final SparseArray<UnifiedInterstitialAD> adMap = new SparseArray<>();
    /**
     * Per-key flag: set false on load, true on open, read and deleted on close.
     */
    private final SparseBooleanArray shownMap = new SparseBooleanArray();

    /**
     * Hands the map and item to the inherited reportLoss; nothing is displayed here.
     */
    public void show(AdItem adItem) {
        reportLoss(adMap, adItem);
    }

    /**
     * 展示广告
     *
     * @param item     广告数据
     * @param adLoader 提供展示所用的 Activity
     */
    public void showAd(AdItem item, AdHost adLoader) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},6),StringDecodeKt.decodeString(new byte[]{},10));
        // The entry is removed below on both branches, so a second call for the same key reaches
        // onShowFailed.
        UnifiedInterstitialAD interstitial = adMap.get(item.getCacheKey());
        // Showing needs the stored ad, a host and a live Activity from that host; any missing
        // piece reports a show failure instead.
        if (interstitial != null && adLoader != null && adLoader.getActivity() != null) {
            reportWin(adMap, item);
            interstitial.showFullScreenAD(adLoader.getActivity());
        } else {
            item.onShowFailed(NativeStringDecoder.decodeString(new byte[]{},130),NativeStringDecoder.decodeString(new byte[]{},134));
        }
        adMap.remove(item.getCacheKey());
    }

    /**
     * 资源释放
     */
    public void onRelease(AdItem adItem) {
    }

    /**
     * Applies playback settings before loadFullScreenAD, so they are in place for the request:
     * muted autoplay, no detail page, cover image, progress bar, autoplay policy 1 and video
     * length bounds of 5 and 60.
     */
    private void configureVideo(UnifiedInterstitialAD interstitialAD) {
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setEnableDetailPage(false)
                .setAutoPlayPolicy(1).setNeedCoverImage(true).setNeedProgressBar(true).build();
        interstitialAD.setVideoOption(videoOption);
        interstitialAD.setMinVideoDuration(5);
        interstitialAD.setMaxVideoDuration(60);
    }

    /**
     * Starts an asynchronous load; results arrive only through the listener below and the AdItem
     * callbacks it calls.
     */
    public void loadAd(AdItem adItem) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{},136), StringDecodeKt.decodeString(new byte[]{},60) + adItem.getPosId()
                + (AdManager2.getDefault().getCurrentActivity() == null));
        Activity currentActivity = AdManager2.getDefault().getCurrentActivity();
        // With no usable Activity the method returns without calling any AdItem callback, so the
        // caller gets neither success nor failure.
        if (currentActivity == null || currentActivity.isFinishing()) return;
        if (currentActivity.isDestroyed()) return;
        // The SDK object is created with the current Activity, while showAd later uses the host's
        // Activity.
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(currentActivity, adItem.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                adItem.onReceived();
                // Reads the map instead of the enclosing variable; if the entry was already
                // removed, nothing after onReceived runs and no load result follows.
                UnifiedInterstitialAD currentAD = adMap.get(adItem.getCacheKey());
                if (currentAD != null) {
                    // The extra value is copied into the item only when the extra map exists and
                    // the looked-up string is non-empty.
                    if (currentAD.getExtraInfo() != null && !TextUtils.isEmpty((String) currentAD.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{},245)))) {
                        adItem.putExtra(StringDecodeKt.decodeString(new byte[]{},234),(String) currentAD.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{},211)));
                    }
                    String vastURL = currentAD.getApkInfoUrl();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},80), CommonUtils.appendDecodedStringTwo(new byte[]{},85,new StringBuilder(),vastURL));
                    // The recorded price is the SDK's ECPM when bidding, else the item's
                    // configured price, both as strings; an ECPM of 350 is sent as "350".
                    AdReporter.recordEvent(adItem, vastURL,adItem.isBidding() ? currentAD.getECPM() + "" : adItem.getPrice() + "");
                    // Pattern type 2 defers onADLoaded to onVideoCached; any other type finishes
                    // loading here.
                    if (currentAD.getAdPatternType() != 2) {// 非视频类型直接回调加载完成，视频类型等待 onVideoCached
                        onADLoaded();
                    }
                }
            }

            @Override
            public void onADExposure() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},22), CommonUtils.appendPayload(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{},213))));
                adItem.onExposed();
                AdReporter.scheduleFlush(adItem);
            }

            @Override
            public void onADClosed() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},249), NativeStringDecoder.decodeString(new byte[]{},65));
                // A close without a prior open leaves the flag false or absent, so only onClosed
                // is sent.
                if (shownMap.get(adItem.getCacheKey())) {
                    adItem.onShowCompleted();
                }
                // The flag is cleared before onClosed, so that callback never sees a stale value
                // for this key.
                shownMap.delete(adItem.getCacheKey());
                adItem.onClosed();
                // Close and destroy run only while the map still holds the object under this key.
                if (null != adMap.get(adItem.getCacheKey())) {
                    UnifiedInterstitialAD unifiedInterstitialAD = adMap.get(adItem.getCacheKey());
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},151),(NativeStringDecoder.decodeString(new byte[]{},91)));
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{},74), CommonUtils.appendPayload(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{},18))));
                // Marks the key as displayed; onADClosed uses this to decide whether to send
                // onShowCompleted.
                shownMap.put(adItem.getCacheKey(), true);
            }

            @Override
            public void onADClicked() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},134), CommonUtils.appendPayload(adItem, new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{},232))));
                adItem.onClicked();
            }

            @Override
            public void onVideoCached() {
                // Video ads finish loading here, after their media is cached, instead of in
                // onADReceive.
                onADLoaded();
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = StringDecodeKt.decodeString(new byte[]{},13) + error.getErrorCode() + NativeStringDecoder.decodeString(new byte[]{},180) + error.getErrorMsg();
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},177), msg);
                // The numeric SDK error code is passed on as a string, so code 5004 arrives as
                // "5004".
                adItem.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                // Dropping the entry makes a later showAd for this key fail instead of showing a
                // dead ad.
                adMap.remove(adItem.getCacheKey());
            }

            @Override
            public void onRenderFail() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},78),CommonUtils.appendPayload(adItem,new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{},4))));
            }

            @Override
            public void onRenderSuccess() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},55), CommonUtils.appendPayload(adItem, new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{},111))));
            }

            /**
             * 加载完成：竞价模式下先提交价格，否则直接回调加载成功
             */
            public void onADLoaded() {
                // Resets the displayed flag for this key, so an earlier display is not carried
                // into this load.
                shownMap.put(adItem.getCacheKey(), false);
                LiteAbstractAD loadedAD = adMap.get(adItem.getCacheKey());
                if (adItem.isBidding()) {
                    // In bidding mode a missing entry is a load failure with an empty code,
                    // because there is no ECPM to bid with.
                    if (loadedAD == null) {
                        adItem.onLoadFailed("", StringDecodeKt.decodeString(new byte[]{},154));
                        return;
                    }
                    int ecpm = loadedAD.getECPM();
                    // The callback is set before the price is submitted, so a bid result that
                    // arrives at once still finds it.
                    adItem.setBidCallback(new AdItem.BidResultCallback() {
                        @Override
                        public void onFail() {
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},183), StringDecodeKt.decodeString(new byte[]{},11));
                            // A lost bid goes to reportLoss with the map and item; no load success
                            // is sent.
                            reportLoss(adMap, adItem);
                        }

                        @Override
                        public void onWin() {
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{},242), StringDecodeKt.decodeString(new byte[]{},243));
                            // On a win the item finally gets onLoadSuccess; in bidding mode this
                            // is the only path to it.
                            adItem.onLoadSuccess();
                        }
                    });
                    // An ECPM of -1 is treated as no price and fails the load; any other value,
                    // such as 120, is submitted and success waits for onWin.
                    if (ecpm != -1) {
                        adItem.submitBidPrice(ecpm);
                        return;
                    }
                    adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{},221));
                    return;
                }
                // Outside bidding, loading ends with success at once.
                adItem.onLoadSuccess();
            }
        });
        // Stored before loadFullScreenAD so listener callbacks can find the object by cache key.
        adMap.put(adItem.getCacheKey(), unifiedInterstitialAD);
        configureVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadFullScreenAD();
        // The media listener is set after the load call and only writes log lines.
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},87),NativeStringDecoder.decodeString(new byte[]{},214));
            }

            @Override
            public void onVideoLoading() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},111),NativeStringDecoder.decodeString(new byte[]{},76));
            }

            @Override
            public void onVideoReady(long duration) {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},220), CommonUtils.buildStringLong(new byte[]{},39,new StringBuilder(),duration));
            }

            @Override
            public void onVideoStart() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},151),NativeStringDecoder.decodeString(new byte[]{},85));
            }

            @Override
            public void onVideoPause() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},71),StringDecodeKt.decodeString(new byte[]{},3));
            }

            @Override
            public void onVideoComplete() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},98),StringDecodeKt.decodeString(new byte[]{},212));
            }

            @Override
            public void onVideoError(AdError error) {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},107),NativeStringDecoder.decodeString(new byte[]{},155) + error.getErrorCode() + NativeStringDecoder.decodeString(new byte[]{},35) + error.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},144),StringDecodeKt.decodeString(new byte[]{},29));
            }

            @Override
            public void onVideoPageClose() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{},236),StringDecodeKt.decodeString(new byte[]{},24));
            }
        });
        unifiedInterstitialAD.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},212), NativeStringDecoder.decodeString(new byte[]{},255) + map.get(StringDecodeKt.decodeString(new byte[]{},228)));
                // Each reward callback credits the item with 1, whatever the map passed in holds.
                adItem.onRewarded(1);
            }
        });
    }

}
