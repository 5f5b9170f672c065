/*
 * Creates, shows and closes interstitial ads for AdItem slots, keeping one UnifiedInterstitialAD
 * per item index so that the SDK callbacks, show and dismiss all reach the same instance. loadAd
 * builds the ad on the current activity, stores it, applies the video settings and starts loading.
 * Its listener then reports receipt, exposure, clicks and close back to the item. On render
 * success it either submits a bid price or signals load success. A second per-index map tracks
 * whether the ad was opened, so a close reports dismissal only after an open.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class GdtInterstitialAdapter extends AdBidReporter {
    /**
     * Keyed by AdItem.getIndex(). An entry is put in loadAd before loading starts and is removed
     * only in onNoAD, so a later load with the same index replaces the earlier instance.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Opened state per index: false after render success, true after open, removed when a close
     * reports dismissal. A null entry means render success never arrived for that index.
     */
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();

    /**
     * Applies default video options, a maximum video duration of 10 and a media listener that only
     * logs each video event. It is called after the ad is stored and before loadAD, so the
     * settings apply to that load.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 81), NativeStringDecoder.decodeString(new byte[]{}, 221));

        VideoOption option = new VideoOption.Builder().build();
        ad.setVideoOption(option);

        ad.setMaxVideoDuration(10);

        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 81), NativeStringDecoder.decodeString(new byte[]{}, 122));
            }

            @Override
            public void onVideoError(AdError adError) {
                // The log text is a prefix, then the error code, a separator and the error
                // message.
                StringBuilder sbld = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 244))
                        .append(adError.getErrorCode())
                        .append(StringDecodeKt.decodeString(new byte[]{}, 9))
                        .append(adError.getErrorMsg());
                String tttt = sbld.toString();
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 108), tttt);
            }

            @Override
            public void onVideoInit() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 157), NativeStringDecoder.decodeString(new byte[]{}, 201));
            }

            @Override
            public void onVideoLoading() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 179), StringDecodeKt.decodeString(new byte[]{}, 112));
            }

            @Override
            public void onVideoPageClose() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 227), StringDecodeKt.decodeString(new byte[]{}, 120));
            }

            @Override
            public void onVideoPageOpen() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 29), NativeStringDecoder.decodeString(new byte[]{}, 52));
            }

            @Override
            public void onVideoPause() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 204), StringDecodeKt.decodeString(new byte[]{}, 76));
            }

            @Override
            public void onVideoReady(long duration) {
                // The reported duration is appended to a log prefix through the helper.
                String stream = CommonUtils.buildStringLong(new byte[]{}, 115, new StringBuilder(), duration);
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 133), stream);
            }

            @Override
            public void onVideoStart() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 193), StringDecodeKt.decodeString(new byte[]{}, 232));
            }
        });
    }

    /**
     * Closes the ad first, then reports a loss with the same ad map. Close failures are caught
     * inside closeAd, so the loss is still reported.
     */
    public void dismiss(final AdItem item) {
        closeAd(item);
        reportLoss(ads, item);
    }

    public void show(final AdItem item, AdHost ho) {
        // No entry exists when loadAd returned early or onNoAD removed it.
        UnifiedInterstitialAD ad = ads.get(item.getIndex());
        // A missing ad, host or host activity reports a show error with an empty code and returns
        // before any win is reported.
        if (ad == null || ho == null || ho.getActivity() == null) {
            item.onShowError("", NativeStringDecoder.decodeString(new byte[]{}, 197));
            return;
        }
        // The win is reported before the ad is displayed.
        reportWin(ads, item);
        // Displays on the SDK manager's top activity, not on the host's activity checked above.
        ad.show(SdkManager.sharedInstance().getTopActivity());
    }

    public void closeAd(final AdItem item) {
        // Any Throwable from close is caught and logged with its message, so callers such as
        // dismiss continue.
        try {
            if (ads.get(item.getIndex()) != null) {
                ads.get(item.getIndex()).close();
            }
        } catch (Throwable e) {
            StringBuilder ererer = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 89));
            ererer.append(e.getMessage());
            String erer = ererer.toString();
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 17), erer);
        }
    }

    public void loadAd(final AdItem item) {
        // Logs the placement id and whether the current activity is null.
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 23), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 56)).append(item.getPlacementId()).append(AdManager2.getDefault().getCurrentActivity() == null).toString());
        Activity currentActivity = AdManager2.getDefault().getCurrentActivity();
        // A null, finishing or destroyed activity makes loadAd return without creating an ad or
        // calling any item callback, so the item gets no failure signal.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (currentActivity.isDestroyed()) {
            return;
        }
        // The listener captures item, so each callback looks up the ad by the item's index at the
        // time it runs.
        UnifiedInterstitialAD interstitialAD = new UnifiedInterstitialAD(currentActivity, item.getPlacementId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 210));
                String s = CommonUtils.appendPayload(item, builder);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 234), s);
                item.onReceived();
                // The entry is normally present because it is stored before loadAD is called.
                UnifiedInterstitialAD interstitialAD = ads.get(item.getIndex());
                if (interstitialAD != null) {
                    String url = interstitialAD.getApkInfoUrl();
                    // Extra info is copied into the item only when the map exists and the
                    // looked-up entry is a non-empty string.
                    if (interstitialAD.getExtraInfo() != null && !TextUtils.isEmpty((String) interstitialAD.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 28)))) {
                        item.putExtra(StringDecodeKt.decodeString(new byte[]{}, 210), (String) interstitialAD.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 113)));
                    }
                    String urlLog = CommonUtils.buildStringText(new byte[]{}, 232, new StringBuilder(), url);
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 79), urlLog);
                    // Bidding items record the SDK's eCPM as text, for example 350 becomes "350".
                    // Other items record their own configured price.
                    if (item.isBidding()) {
                        AdReporter.recordEvent(item, url, "" + interstitialAD.getECPM());
                    } else {
                        AdReporter.recordEvent(item, url, "" + item.getPrice());
                    }
                }
            }

            @Override
            public void onVideoCached() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 95), StringDecodeKt.decodeString(new byte[]{}, 248));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The entry is removed first, so a later show on this index reports a show error
                // instead of using a failed ad.
                ads.remove(item.getIndex());
                StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 38)).append(adError.getErrorCode()).append(StringDecodeKt.decodeString(new byte[]{}, 252)).append(adError.getErrorMsg());
                String stra = str.toString();
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 17), stra);
                item.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 10));
                String s = CommonUtils.appendPayload(item, builder);
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 95), s);
                // Marks the ad as opened, so the close handler will report a dismissal.
                openedFlags.put(item.getIndex(), true);
            }

            @Override
            public void onADExposure() {
                StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 0x4b));
                String s = CommonUtils.appendPayload(item, builder);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 201), s);
                // The exposure reaches the item before the reporter flush is scheduled.
                item.onExposed();
                AdReporter.scheduleFlush(item);
            }

            @Override
            public void onADClicked() {
                StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 102));
                String s = CommonUtils.appendPayload(item, builder);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 5), s);
                item.onClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 164), StringDecodeKt.decodeString(new byte[]{}, 57));
                // Dismissal is reported only when the flag is true, and the flag is then removed,
                // so a second close does not report it again. onClosed runs on every close.
                if (openedFlags.get(item.getIndex()) != null && openedFlags.get(item.getIndex())) {
                    openedFlags.remove(item.getIndex());
                    item.onDismissed();
                }
                item.onClosed();
                UnifiedInterstitialAD interstitialAD = ads.get(item.getIndex());
                if (interstitialAD != null) {
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 110), NativeStringDecoder.decodeString(new byte[]{}, 164));
                    // After the item is notified, the SDK instance is closed and then destroyed.
                    interstitialAD.close();
                    interstitialAD.destroy();
                }
            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD interstitialAD = ads.get(item.getIndex());
                // Bidding items need the stored ad to read a price. Without it the load fails with
                // an empty code.
                if (item.isBidding()) {
                    if (interstitialAD == null) {
                        item.onLoadFailed("", StringDecodeKt.decodeString(new byte[]{}, 179));
                        return;
                    } else {
                        // The callback is set before the price is submitted. Winning the bid then
                        // signals load success, and losing reports a loss with the ad map.
                        int realPrice = interstitialAD.getECPM();
                        item.setBiddingCallback(new AdItem.BiddingCallback() {
                            @Override
                            public void onWin() {
                                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 154), NativeStringDecoder.decodeString(new byte[]{}, 237));
                                item.onLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 235), StringDecodeKt.decodeString(new byte[]{}, 94));
                                reportLoss(ads, item);
                            }
                        });
                        // A price of -1 is treated as no price and fails the load. Any other value
                        // is submitted to the bid.
                        if (realPrice == -1) {
                            item.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 121));
                            return;
                        } else {
                            item.submitPrice(realPrice);
                        }
                    }
                } else {
                    item.onLoadSuccess();
                }
                // Reached only after load success or price submission; the failure paths return
                // first and leave the flag unset.
                openedFlags.put(item.getIndex(), false);

            }

            @Override
            public void onRenderFail() {

            }
        });
        // The ad is stored before configuration and loading so that every listener callback can
        // find it by index.
        ads.put(item.getIndex(), interstitialAD);
        configureVideo(interstitialAD);
        // Loading starts last, after the ad is registered and its video settings are applied.
        interstitialAD.loadAD();
    }
}
