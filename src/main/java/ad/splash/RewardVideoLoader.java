/*
 * Builds and sends preload requests for reward videos and keeps the loaded ads in a cache keyed by
 * integer ad id. The first call only measures the screen and reschedules itself two seconds later.
 * Later calls build a slot with the item's code id, screen-sized image limits, an orientation
 * taken from the display mode and a JSON media extra. They optionally apply merge parameters, then
 * hand the request to the SDK with a listener that fills the cache.
 */
package ad.splash;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog2;
import app.assets.config.IntPair;
import app.assets.config.ScreenUtils;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends AdTaskBase {

    public boolean isLoading = false;

    /**
     * Filled by the load listener and read and pruned by the bidding listener, keyed by each
     * item's ad id.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();

    /**
     * Counts every call, and only the very first one takes the delayed screen-measuring path.
     */
    public int requestCount = 0;

    /**
     * Number of bidding requests sent without merge parameters since the last merged request.
     */
    public int retryCount;
    /**
     * Code id of the first item seen with merging enabled, reused for all later merged requests.
     */
    public String primeRit;
    public int imageWidth;
    public int imageHeight;

    public void loadRewardAd(final AdItem item) {
        // On the first call the count becomes 1 and the method returns after scheduling. The
        // scheduled call makes it 2 and goes on to the request, as does every later call.
        requestCount++;
        if (requestCount == 1) {
            IntPair size = ScreenUtils.getScreenSizeCompat(AdManager2.getDefault().getApplication());
            imageWidth = size.getFirst();
            imageHeight = size.getSecond();

            // A Handler built without a looper binds to the calling thread's looper, so this first
            // call must run on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardAd(item);
                }
            }, 2000);
            return;
        }

        int orientation = TTAdConstant.VERTICAL;
        // Display mode 0 switches to horizontal, and any other value keeps vertical.
        if (SplashPanel.getInstance().getDisplayMode() == 0) {
            orientation = TTAdConstant.HORIZONTAL;
        }
        JSONObject jsonObject = new JSONObject();

        // A JSON error is only printed, and the request goes ahead with whatever the media extra
        // holds.
        try {
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 190), item.getExtraId());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 33), item.getSlotName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 139) + jsonObject.toString());

        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getHardwareId())
                .setMediaExtra(jsonObject.toString())
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);  // 标注此次的广告请求用途为预加载

        String extraValue = item.getExtraValue(StringDecodeKt.decodeString(new byte[]{}, 57));
        if (!TextUtils.isEmpty(extraValue)) {
            try {
                JSONObject extra = new JSONObject(extraValue);
                // A missing merge flag throws and skips the whole merge block, while a missing
                // limit leaves it at 0, meaning no limit.
                int mergeParam = extra.getInt(NativeStringDecoder.decodeString(new byte[]{}, 193));
                int limit = 0;
                try {
                    limit = extra.getInt(StringDecodeKt.decodeString(new byte[]{}, 50));
                } catch (JSONException ignore) {
                    ignore.printStackTrace();
                }
                if (mergeParam == 1) {

                    if (primeRit == null) {
                        primeRit = item.getCodeId();
                    }

                    // 竞价广告未达到次数上限时只累计次数
                    if (limit != 0 && item.isBidding() && retryCount + 1 < limit) {
                        retryCount = retryCount + 1;
                    } else {
                        if (item.isBidding()) {
                            AppLog2.debug(HeadlineAdapter.TAG, item.getSlotName() + StringDecodeKt.decodeString(new byte[]{}, 183) + limit);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence is parsed from a decimal string stored in the item's
                        // extras.
                        builder.setAdloadSeq(Integer.valueOf(item.getExtraValue(NativeStringDecoder.decodeString(new byte[]{}, 154))));
                        AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 75) + primeRit +
                                NativeStringDecoder.decodeString(new byte[]{}, 160) +
                                item.getExtraValue(StringDecodeKt.decodeString(new byte[]{}, 242)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot;

        adSlot = builder.build();
        // A new native loader is created for each request, and a fresh listener ties the response
        // to this loader and item.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication()).loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, item));
    }
}
