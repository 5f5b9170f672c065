/*
 * Builds and sends a single-ad preload feed request for an AdItem, with the result going to a new
 * FeedAdListener. The class also holds state shared with the listeners. loadedAds caches the
 * returned SDK ads by ad key. codeId and loadCount decide when a request is tagged with a primary
 * code ID and a load sequence taken from the item's price-expansion extra.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.assets.config.ScreenUtils;
import app.assets.config.IntPair;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader extends AdTaskBase {
    /**
     * Filled by FeedAdListener on load, and cleared per key by BiddingListener on a loss and by
     * FeedCloseListener on close.
     */
    public SparseArray<TTFeedAd> loadedAds = new SparseArray<>();
    /**
     * loadCount counts the bidding requests sent untagged since the last tagged one. adCount is
     * recomputed on every load.
     */
    public int loadCount, adCount;
    public String codeId;

    public void loadAd(AdItem adItem) {
        IntPair screenSize = ScreenUtils.getScreenSizeCompat(AdManager2.getDefault().getApplication());
        // adCount ends up as the smaller of the two values; for example, (1080, 2340) gives 1080.
        adCount = screenSize.getFirst();
        int maxCount = screenSize.getSecond();
        if (adCount > maxCount) adCount = maxCount;

        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // The extra is JSON, and only a priceRet of 1 enables tagging. A missing retry count stays
        // 0 because its JSONException is caught on its own.
        String oPriceExpand = adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 94));
        if (!TextUtils.isEmpty(oPriceExpand))
            try {
                JSONObject expandJson = new JSONObject(oPriceExpand);
                int priceRet = expandJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 73));
                int retryCount = 0;
                try {
                    retryCount = expandJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 211));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (priceRet == 1) {
                    // The first item to reach this point fixes codeId, which is then reused as the
                    // primary code ID for later items.
                    if (codeId == null) {
                        codeId = adItem.getCodeId();
                    }
                    // A request is tagged when no retry count is set, when the item is not
                    // bidding, or on the retryCount-th bidding request. For example, with
                    // retryCount 3: loadCount goes 0 to 1, then 1 to 2, and on the third call
                    // 2+1>=3 tags the request and resets the count to 0.
                    if (retryCount == 0 || !adItem.isBidding() || loadCount + 1 >= retryCount) {
                        // 当前广告是竞价广告
                        if (adItem.isBidding()) {
                            AppLog2.debug(HeadlineAdapter.TAG, adItem.getAdName() + NativeStringDecoder.decodeString(new byte[]{}, 89) + retryCount);
                        }
                        adBuilder.setPrimeRit(codeId);
                        // Integer.valueOf throws NumberFormatException, not JSONException, if the
                        // sequence extra is missing or non-numeric, so the catch below does not
                        // cover it.
                        int adloadSeq = Integer.valueOf(adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 230)));
                        adBuilder.setAdloadSeq(adloadSeq);
                        AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 211) + codeId + NativeStringDecoder.decodeString(new byte[]{}, 47) + adItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 197)));
                        loadCount = 0;
                    } else {
                        // 未达到重试次数，只累加计数，仍然请求广告
                        loadCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        // The request is sent either way; malformed JSON only skips tagging.
        AdSlot adSlot = adBuilder.build();
        TTAdManager videoAdManager = TTAdSdk.getAdManager();
        // A new native loader is created for each request.
        TTAdNative adNative = videoAdManager.createAdNative(AdManager2.getDefault().getApplication());
        adNative.loadFeedAd(adSlot, new FeedAdListener(this, adItem));

    }


}
