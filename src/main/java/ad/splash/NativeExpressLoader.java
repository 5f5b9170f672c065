/*
 * Builds a template-rendered ad request for one AdItem and starts it through the SDK, with a new
 * AdLoadListener receiving the result. Optional JSON in the item's extras can add a prime code id
 * and a load sequence to the request, gated by a retry counter kept across calls. The accepted
 * width comes from the item's extras, or from LayoutSizer when that value is zero. loadedAds is
 * the map that the listeners fill, read and clear by ad id.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;
import app.assets.config.DeviceInfo;
import app.assets.config.IntPair;
import app.codec.strings.StringDecodeKt;
import app.media.loader.LayoutSizer;

/**
 * 穿山甲模板渲染.
 */
public class NativeExpressLoader extends AdTaskBase {
    /**
     * Set on each load to the smaller screen dimension, so a 1080x2340 screen gives 1080.
     */
    public int maxCount;
    /**
     * The first code id seen with frame type 1; it is kept for every later load on this loader and
     * sent as the prime rit.
     */
    public String primeRit;
    /**
     * Counts the bidding loads since the prime rit was last applied, and goes back to 0 each time
     * it is applied.
     */
    public int retryCount;
    public SparseArray<TTNativeExpressAd> loadedAds = new SparseArray<>();

    public void loadAd(AdItem item) {
        IntPair screenSize = DeviceInfo.getScreenSizeCompat(AdManager2.getDefault().getApplication());
        maxCount = screenSize.getFirst();
        int second = screenSize.getSecond();
        if (maxCount > second) {
            maxCount = second;
        }
        // Each request asks for one preloaded ad with deep links allowed.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);
        String customJson = item.getExtraValue(StringDecodeKt.decodeString(new byte[]{}, 245));
        //如果配置了自定义配置
        if (!TextUtils.isEmpty(customJson)) {
            try {
                JSONObject json = new JSONObject(customJson);
                // The frame type is required, since a missing one throws JSONException and skips
                // the whole custom config; the loop count is optional and stays 0 when absent.
                int frameType = json.getInt(StringDecodeKt.decodeString(new byte[]{}, 127));
                int loopCount = 0;
                try {
                    loopCount = json.getInt(StringDecodeKt.decodeString(new byte[]{}, 190));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (frameType == 1) {
                    if (primeRit == null) {
                        primeRit = item.getCodeId();
                    }
                    // With loopCount 3 on a bidding item, the first call moves retryCount 0→1 and
                    // the second 1→2; on the third, 2+1 is not below 3, so the prime rit is
                    // applied and the count resets. Non-bidding items, or a loopCount of 0, apply
                    // it on every call.
                    if (loopCount != 0 && item.isBidding() && retryCount + 1 < loopCount) {
                        retryCount++;
                    } else {
                        if (item.isBidding()) {
                            AppLog2.debug(HeadlineAdapter.TAG,
                                    item.getSlotName() + StringDecodeKt.decodeString(new byte[]{}, 213) + loopCount);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence extra must hold a decimal integer; otherwise
                        // Integer.valueOf throws NumberFormatException, which the JSONException
                        // handler does not catch.
                        builder.setAdloadSeq(Integer.valueOf(item.getExtraValue(NativeStringDecoder.decode(new byte[]{}, 178))));
                        AppLog2.debug(HeadlineAdapter.TAG,
                                NativeStringDecoder.decode(new byte[]{}, 191) + primeRit + StringDecodeKt.decodeString(new byte[]{}, 12) +
                                        item.getExtraValue(NativeStringDecoder.decode(new byte[]{}, 126)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        float adWidth = 0;
        // This extra must be a decimal string, or Integer.valueOf throws; a non-zero value becomes
        // the width, so "320" gives 320f.
        int orientation = Integer.valueOf((String) item.getExtraMap().get(StringDecodeKt.decodeString(new byte[]{}, 122)));
        if (orientation != 0) {
            adWidth = orientation;
        }
        if (adWidth == 0) {
            adWidth = LayoutSizer.getLayoutWidth();
        }
        // A height of 0 leaves the height to the SDK, which fits it to the given width.
        builder.setExpressViewAcceptedSize(adWidth, 0);
        AdSlot adSlot = builder.build();

        TTAdNative adNative = TTAdSdk.getAdManager()
                .createAdNative(AdManager2.getDefault().getApplication());
        // Each request gets its own listener, bound to this loader and item.
        adNative.loadNativeExpressAd(adSlot, new AdLoadListener(this, item));
    }
}
