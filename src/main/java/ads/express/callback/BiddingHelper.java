/*
 * Builds the parameter map that the Baidu ad objects take when a bid result is reported, and
 * reports lost bids. reportBiddingFailure looks up the loaded ad object for an AdItem by its id.
 * If the item is a bidding item, it calls biddingFail with a price taken from that ad's own eCPM
 * level passed through ConfigManager.randomGrownSize. In every case it then drops the entry from
 * the shared SparseArray. The timeout, failure and removal entry points all share this path.
 */
package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.LinkedHashMap;
import java.util.Random;

import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;
import app.assets.config.Logger2;

public class BiddingHelper {
    /**
     * Keys come from runtime-decoded strings, and a LinkedHashMap keeps them in insertion order.
     * The loss-only entries are added only when isWin is false.
     */
    public static LinkedHashMap<String, Object> buildParams(String type, boolean isWin, int price) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Epoch seconds, not milliseconds.
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);

        linkedHashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 215), timestamp);
        Integer defaultCode = 3;
        linkedHashMap.put(StringDecodeKt.decodeString(new byte[]{}, 238), defaultCode);
        // Random value from 1 to 3 inclusive, since nextInt(3) yields 0 to 2.
        linkedHashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 12), Integer.valueOf(new Random().nextInt(3) + 1));
        char failCode = 2;
        String typeName = type;
        char typeIndex = 65535;
        // Switching on hashCode and then checking equals maps the type to index 0, 1 or 2. A hash
        // match with unequal text, or no match at all, leaves 65535.
        switch (typeName.hashCode()) {
            case -1396342996:
                if (typeName.equals(StringDecodeKt.decodeString(new byte[]{}, 102))) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 112202875:
                if (typeName.equals(NativeStringDecoder.decodeString(new byte[]{}, 13))) {
                    typeIndex = 1;
                    break;
                }
                break;
            case 433879839:
                if (typeName.equals(NativeStringDecoder.decodeString(new byte[]{}, 27))) {
                    typeIndex = 2;
                    break;
                }
                break;
        }
        // Index 0 gives 6, index 1 or 2 gives 4, and anything else gives 2. For example, a type
        // equal to none of the three strings keeps 65535 and yields 2.
        int typeValue = typeIndex != 0 ? (typeIndex == 1 || typeIndex == 2) ? 4 : 2 : 6;
        linkedHashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 69), Integer.valueOf(typeValue));
        linkedHashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 125), Integer.valueOf(price));
        // For a lost bid the reason entries are added, and the last one always carries failCode,
        // which is 2.
        if (!isWin) {
            linkedHashMap.put(StringDecodeKt.decodeString(new byte[]{}, 77), StringDecodeKt.decodeString(new byte[]{}, 39));
            linkedHashMap.put(StringDecodeKt.decodeString(new byte[]{}, 110), 1);
            linkedHashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 120), Integer.valueOf(failCode));
        }
        return linkedHashMap;
    }

    /**
     * The ad object type picks which biddingFail overload to call and which type string to pass to
     * buildParams.
     */
    public void reportBiddingFailure(SparseArray sparseArray, AdItem adItem) {
        if (adItem != null) {
            Object obj = sparseArray.get(adItem.getId());
            Logger2.debug(BaiduAdAdapter.TAG, adItem.getName() + StringDecodeKt.decodeString(new byte[]{}, 67) + obj.getClass().getSimpleName());
            // Non-bidding items skip the report but are still removed below.
            if (adItem.isBidding()) {
                if (obj instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) obj;
                    // Each branch parses getECPMLevel as an int, grows it through randomGrownSize,
                    // and reports that value as the price with isWin false.
                    splashAd.biddingFail(buildParams(StringDecodeKt.decodeString(new byte[]{}, 30), false, ConfigManager.randomGrownSize(Integer.parseInt(splashAd.getECPMLevel()))), null);
                } else if (obj instanceof RewardVideoAd) {
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) obj;
                    rewardVideoAd.biddingFail(buildParams(StringDecodeKt.decodeString(new byte[]{}, 208), false, ConfigManager.randomGrownSize(Integer.parseInt(rewardVideoAd.getECPMLevel()))), null);
                } else if (obj instanceof NativeResponse) {
                    NativeResponse nativeResponse = (NativeResponse) obj;
                    nativeResponse.biddingFail(buildParams(NativeStringDecoder.decodeString(new byte[]{}, 102), false, ConfigManager.randomGrownSize(Integer.parseInt(nativeResponse.getECPMLevel()))), null);
                } else if (obj instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) obj;
                    expressInterstitialAd.biddingFail(buildParams(NativeStringDecoder.decodeString(new byte[]{}, 108), false, ConfigManager.randomGrownSize(Integer.parseInt(expressInterstitialAd.getECPMLevel()))), null);
                } else if (obj instanceof FullScreenVideoAd) {
                    FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) obj;
                    fullScreenVideoAd.biddingFail(buildParams(StringDecodeKt.decodeString(new byte[]{}, 229), false, ConfigManager.randomGrownSize(Integer.parseInt(fullScreenVideoAd.getECPMLevel()))), null);
                } else if (obj instanceof ExpressResponse) {
                    ExpressResponse expressResponse = (ExpressResponse) obj;
                    expressResponse.biddingFail(buildParams(StringDecodeKt.decodeString(new byte[]{}, 184), false, ConfigManager.randomGrownSize(Integer.parseInt(expressResponse.getECPMLevel()))), null);
                } else {
                    Logger2.logDebug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 227) + obj.getClass().getSimpleName());
                }
            }
            // Removal happens whenever adItem is non-null, so a second call for the same item
            // finds no entry.
            sparseArray.remove(adItem.getId());
        }
    }

    /** A timed-out item is dropped as a lost bid. */
    public void reportTimeout(SparseArray sparseArray, AdItem adItem) {
        reportBiddingFailure(sparseArray, adItem);
    }

    /**
     * Same path as reportTimeout: a failed bid is reported and removed like a lost one.
     */
    public void onBiddingFailed(SparseArray sparseArray, AdItem adItem) {
        reportBiddingFailure(sparseArray, adItem);
    }

    /**
     * Removal also reports the loss through the same path, rather than only deleting the entry.
     */
    public void removeEntry(SparseArray sparseArray, AdItem adItem) {
        reportBiddingFailure(sparseArray, adItem);
    }
}
