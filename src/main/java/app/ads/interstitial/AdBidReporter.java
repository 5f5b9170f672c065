/*
 * Reports the result of an ad-bidding round to the ad SDK objects held in a SparseArray keyed by
 * each AdItem's index. reportLoss and reportWin have the same shape: look up the object for the
 * item, log its class names, and, only when bidding is enabled for the item, pick the SDK type by
 * comparing its simple class name with decoded strings, cast it, and send a loss or win
 * notification. No state is kept between calls, so the two methods can be called in any order.
 */
package app.ads.interstitial;

import android.util.SparseArray;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

/**
 * Holds no fields; each call works only on the array and item passed in.
 */
public class AdBidReporter {


    /**
     * On a loss the price sent is the result of ConfigManager.randomGrownSize applied to the ad's
     * eCPM, not the eCPM itself, with reason code 1 and a decoded third argument.
     */
    public void reportLoss(SparseArray array, AdItem adItem) {
        if (adItem == null)
            return;

        // The array must hold an entry at the item's index, because the object's class is read on
        // the next lines without a null check.
        Object object = array.get(adItem.getIndex());

        AppLog2.debug(NativeStringDecoder.ooOO0o00(new byte[]{}, 196),
                adItem.getTag() + NativeStringDecoder.ooOO0o00(new byte[]{}, 211) + object.getClass().getSimpleName());
        AppLog2.debug(NativeStringDecoder.ooOO0o00(new byte[]{}, 3),
                adItem.getTag() + NativeStringDecoder.ooOO0o00(new byte[]{}, 104) + object.getClass().getName());

        // For items without bidding enabled, the class names are logged but nothing is sent to the
        // SDK.
        if (adItem.isBiddingEnabled()) {
            // Matching is by simple class name, so a subclass of an SDK type has a different
            // simple name and falls through to the final logging branch instead of being cast.
            String name = object.getClass().getSimpleName();
            if (name.equals(NativeStringDecoder.ooOO0o00(new byte[]{}, 241))) {
                AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 249), NativeStringDecoder.ooOO0o00(new byte[]{}, 247));
                SplashAD splashAD = (SplashAD) object;

                // The reported price depends on what randomGrownSize returns for the given eCPM.
                int randomGrownSize = ConfigManager.randomGrownSize(splashAD.getECPM());
                splashAD.sendLossNotification(randomGrownSize, 1, StringDecodeKt.decode(new byte[]{}, 80));
            } else if (name.equals(NativeStringDecoder.ooOO0o00(new byte[]{}, 215))) {
                AppLog2.logDebug(NativeStringDecoder.ooOO0o00(new byte[]{}, 100), NativeStringDecoder.ooOO0o00(new byte[]{}, 204));
                UnifiedInterstitialAD unified = (UnifiedInterstitialAD) object;
                int randomGrownSize = ConfigManager.randomGrownSize(unified.getECPM());
                unified.sendLossNotification(randomGrownSize, 1, StringDecodeKt.decode(new byte[]{}, 219));
            } else {
                if (name.equals(StringDecodeKt.decode(new byte[]{}, 251))) {
                    AppLog2.logDebug(NativeStringDecoder.ooOO0o00(new byte[]{}, 109), NativeStringDecoder.ooOO0o00(new byte[]{}, 254));
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) object;
                    int randomGrownSize = ConfigManager.randomGrownSize(rewardVideoAD.getECPM());
                    rewardVideoAD.sendLossNotification(randomGrownSize, 1, NativeStringDecoder.ooOO0o00(new byte[]{}, 98));

                } else if (name.equals(NativeStringDecoder.ooOO0o00(new byte[]{}, 88))) {
                    // Unlike the splash, interstitial and reward branches, the banner and
                    // native-express branches log after the notification is sent rather than
                    // before.
                    UnifiedBannerView banner2View = (UnifiedBannerView) object;
                    int randomGrownSize = ConfigManager.randomGrownSize(banner2View.getECPM());
                    banner2View.sendLossNotification(randomGrownSize, 1, NativeStringDecoder.ooOO0o00(new byte[]{}, 49));
                    AppLog2.logDebug(NativeStringDecoder.ooOO0o00(new byte[]{}, 210), StringDecodeKt.decode(new byte[]{}, 153));
                } else if (name.equals(StringDecodeKt.decode(new byte[]{}, 158))) {
                    NativeExpressADView nativeExpressADView = (NativeExpressADView) object;
                    int randomGrownSize = ConfigManager.randomGrownSize(nativeExpressADView.getECPM());
                    nativeExpressADView.sendLossNotification(randomGrownSize, 1, NativeStringDecoder.ooOO0o00(new byte[]{}, 52));
                    AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 192), StringDecodeKt.decode(new byte[]{}, 56));
                } else {
                    // An unrecognised type is only logged with its simple name, and no
                    // notification goes out.
                    AppLog2.logDebug(StringDecodeKt.decode(new byte[]{}, 140),
                            NativeStringDecoder.ooOO0o00(new byte[]{}, 30) + object.getClass().getSimpleName());
                }


            }


        }


    }

    /**
     * The win path mirrors reportLoss, but it sends each ad's own eCPM unchanged through
     * sendWinNotification and logs nothing in the matched branches.
     */
    public void reportWin(SparseArray array, AdItem adItem) {
        if (adItem == null)
            return;

        // Same precondition as the loss path: a missing entry for the index would fail when
        // getClass is called.
        Object addObject = array.get(adItem.getIndex());

        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 234),
                adItem.getTag() + StringDecodeKt.decode(new byte[]{}, 102) + addObject.getClass().getSimpleName());
        AppLog2.debug(NativeStringDecoder.ooOO0o00(new byte[]{}, 21),
                adItem.getTag() + StringDecodeKt.decode(new byte[]{}, 155) + addObject.getClass().getName());

        // As in reportLoss, nothing is sent when bidding is disabled for the item.
        if (adItem.isBiddingEnabled()) {
            String name = addObject.getClass().getSimpleName();
            if (name.equals(StringDecodeKt.decode(new byte[]{}, 13))) {
                SplashAD splashAD = (SplashAD) addObject;
                splashAD.sendWinNotification(splashAD.getECPM());
            } else if (name.equals(NativeStringDecoder.ooOO0o00(new byte[]{}, 18))) {
                UnifiedInterstitialAD unified = (UnifiedInterstitialAD) addObject;
                unified.sendWinNotification(unified.getECPM());
            } else {
                if (name.equals(NativeStringDecoder.ooOO0o00(new byte[]{}, 213))) {
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) addObject;
                    rewardVideoAD.sendWinNotification(rewardVideoAD.getECPM());
                } else if (name.equals(StringDecodeKt.decode(new byte[]{}, 170))) {
                    UnifiedBannerView banner2View = (UnifiedBannerView) addObject;
                    banner2View.sendWinNotification(banner2View.getECPM());
                } else if (name.equals(StringDecodeKt.decode(new byte[]{}, 186))) {
                    NativeExpressADView nativeExpressADView = (NativeExpressADView) addObject;
                    nativeExpressADView.sendWinNotification(nativeExpressADView.getECPM());
                } else {
                    // An object whose class name matches none of the decoded names only gets a log
                    // line.
                    AppLog2.logDebug(NativeStringDecoder.ooOO0o00(new byte[]{}, 6),
                            StringDecodeKt.decode(new byte[]{}, 57) + addObject.getClass().getSimpleName());
                }


            }


        }


    }

}
