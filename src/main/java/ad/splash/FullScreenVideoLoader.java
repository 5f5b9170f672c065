/*
 * Requests full-screen video ads from TTAdSdk for an AdItem and reports the load, cache and
 * bidding results back to that item. loadAd builds an AdSlot from the screen size and the item's
 * code id, and may add a prime rit and load sequence based on a JSON extra. It then hands a new
 * AdListener to loadFullScreenVideoAd. The listener stores each cached ad in adCache under the
 * item id. A bidding item gets a WinLossCallback and reports a bid price, and it becomes ready
 * only when onWin runs; a non-bidding item becomes ready as soon as its video is cached. seqCount
 * and primeRit keep their values across loadAd calls on the same loader.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.DeviceInfo;
import app.assets.config.IntPair;
import app.codec.append.DecodedAppender;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;

public class FullScreenVideoLoader extends AdTaskBase {

    /**
     * Cached ads keyed by AdItem id; a later cache callback for the same id overwrites the entry,
     * and WinLossCallback.onFail removes it.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    /**
     * Counts bidding requests sent without the prime rit since it was last attached; reset to 0
     * whenever it is attached.
     */
    public int seqCount;

    /**
     * Screen dimensions, refreshed on every loadAd call and passed as the accepted image size.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Code id of the first type-1 item this loader handled; set once and reused by every later
     * prime-rit request.
     */
    public String primeRit;

    /**
     * 全屏视频加载回调
     */
    public class AdListener implements TTAdNative.FullScreenVideoAdListener {

        /**
         * Loader whose adCache receives the cached ad; WinLossCallback reaches that cache through
         * this listener.
         */
        private final FullScreenVideoLoader loader;
        private final AdItem adItem;

        public AdListener(FullScreenVideoLoader loader, AdItem adItem) {
            this.loader = loader;
            this.adItem = adItem;
        }

        /**
         * Logs the SDK error code and message, then fails the item with the code converted to a
         * string.
         */
        @Override
        public void onError(int code, String message) {
            StringBuilder builder = new StringBuilder();
            DecodedAppender.appendDecoded(new byte[]{}, 153, builder, code);
            AppLog2.logDebug(HeadlineAdapter.TAG, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 79)).append(message).toString());
            adItem.onLoadFailed(String.valueOf(code), message);
        }

        /**
         * Runs when the ad data arrives, before the video is cached, so onAdLoaded comes before
         * onReady or onBidPrice.
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            if (ttFullScreenVideoAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 9)))) {
                adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 149), (String) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 197)));
            }
            adItem.onAdLoaded();

            // A bidding item reports a value read from the ad's media extra info, while other
            // items report their configured price.
            if (adItem.isBidding()) {
                Inspent.tjEvent(adItem, "" + ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 39)));
            } else {
                Inspent.tjEvent(adItem, "" + adItem.getPrice());
            }
        }

        /**
         * 视频广告加载后，视频资源缓存到本地的回调
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd fullVideoAd) {
            AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 101) + (Integer) fullVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 136)));
            // Caching comes first, so onWin and onFail can find the ad later by item id.
            loader.adCache.put(adItem.getId(), fullVideoAd);

            if (adItem.isBidding()) {
                adItem.setBiddingCallback(new WinLossCallback(this));
                // If the price entry is missing, the item fails and no bid is reported, but the ad
                // stays in adCache.
                if (fullVideoAd.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 95)) == null) {
                    adItem.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 240));
                    return;
                }
                adItem.onBidPrice((Integer) fullVideoAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 204)));

            } else {
                // Without bidding, no win or loss step is needed, so a cached video is enough to
                // make the item ready.
                adItem.onReady();
            }

        }

        /**
         * The no-argument cache callback is left empty; only the variant that receives the ad does
         * any work.
         */
        @Override
        public void onFullScreenVideoCached() {
        }

        /**
         * Receives the bidding outcome for one listener's item.
         */
        public class WinLossCallback implements AdItem.BiddingCallback {

            private final AdListener listener;

            public WinLossCallback(AdListener listener) {
                this.listener = listener;
            }

            @Override
            public void onFail() {
                AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 211));
                // Reports the loss only if the ad is still cached. The price given is derived by
                // ConfigManager.randomGrownSize from an Integer media extra value.
                if (listener.loader.adCache.get(listener.adItem.getId()) != null) {
                    listener.loader.adCache.get(listener.adItem.getId()).loss((double) ConfigManager.randomGrownSize((Integer) listener.loader.adCache.get(listener.adItem.getId()).getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 34))), NativeStringDecoder.decodeString(new byte[]{}, 39), null);
                }
                // The entry is removed even when no ad was cached, so a lost item never keeps an
                // ad.
                listener.loader.adCache.remove(listener.adItem.getId());
            }

            @Override
            public void onWin() {
                AppLog2.debugTraced(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 36));
                // The ad stays in adCache so it can be shown after winning.
                listener.adItem.onReady();
            }
        }
    }

    public void loadAd(AdItem adItem) {
        SdkManager.sharedInstance().getLastActivity();
        IntPair screenSizeCompat = DeviceInfo.getScreenSizeCompat(AdManager2.getDefault().getApplication());
        imageWidth = screenSizeCompat.getFirst();
        imageHeight = screenSizeCompat.getSecond();
        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 132) + adItem.getId());
        // Requests one preloaded ad in horizontal orientation, with a 500x500 expected template
        // size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                //期望模板广告的大小
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(NativeStringDecoder.decodeString(new byte[]{}, 113)) //用户id
                .setMediaExtra(StringDecodeKt.decodeString(new byte[]{}, 21)) //附加参数
                //设置加载方式
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(TTAdConstant.HORIZONTAL); //期望视频的播放方向
        // When this extra is absent or empty, the slot is built without a prime rit or load
        // sequence.
        String ratesInner = adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 105));
        if (!TextUtils.isEmpty(ratesInner)) {
            try {
                JSONObject pidObject = new JSONObject(ratesInner);
                // A missing type key throws JSONException; the outer handler catches it, and the
                // load continues without a prime rit.
                int type = pidObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 88));

                int count = 0;
                try {
                    // A missing count leaves count at 0, which attaches the prime rit on every
                    // request.
                    count = pidObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 224));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (type == 1) {
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // 竞价时每 count 次请求才带上 primeRit 与加载序号
                    if (count == 0 || !adItem.isBidding() || seqCount + 1 >= count) {
                        if (adItem.isBidding()) {
                            AppLog2.debug(HeadlineAdapter.TAG, adItem.getName() + StringDecodeKt.decodeString(new byte[]{}, 88) + count);
                        }
                        builder.setPrimeRit(primeRit);
                        // The sequence extra must be a decimal integer string; otherwise
                        // Integer.valueOf throws NumberFormatException, which the JSONException
                        // handler does not catch.
                        builder.setAdloadSeq(Integer.valueOf(adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 53))));
                        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 238) + primeRit + StringDecodeKt.decodeString(new byte[]{}, 227) + adItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 82)));
                        seqCount = 0;
                    } else {
                        seqCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();
        // A fresh listener per request ties the SDK callbacks to this specific item.
        TTAdNative.FullScreenVideoAdListener listener = new AdListener(this, adItem);

        // The request is made through the application context, and its results arrive only through
        // the listener callbacks.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication()).loadFullScreenVideoAd(adSlot, listener);
    }
}
