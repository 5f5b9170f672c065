/*
 * Routes an ad host's requests to one GDT agent per ad format. loadAdSource sets the privacy info
 * and starts the SDK, and init builds the agents. After that, loadAD, clearTimeOutAd, openAD and
 * closeAD each switch on the item's type string and call the matching agent. The agents live in
 * instance fields, while splash ads go through the shared SplashManager and NativeSplashAd
 * singletons, which also decide onBackPressed. init must run before the per-type methods, and a
 * type that matches no case is ignored without any log or error.
 */
package com.ads.gdtadapter;

import android.app.Activity;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;

import app.ads.interstitial.GdtFullScreenVideoAdapter;
import app.ads.interstitial.GdtRewardVideoAdapter;
import app.ads.interstitial.GdtInterstitialAdapter;
import app.ads.interstitial.NativeSplashAd;
import app.ads.interstitial.NativeAdBinder;
import app.ads.interstitial.NativeExpressLoader;
import app.ads.interstitial.AdSdkInitializer;
import app.ads.interstitial.SplashManager;
import app.ads.interstitial.BannerAdController;
import app.codec.builder.helper.StringConcat;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import ad.overlay.BaseAdAdapter;
import ad.overlay.ParamStore;
import ad.overlay.AdHost;
import app.assets.config.AppLog2;

public class GdtMediationAdapter extends BaseAdAdapter {
    public static final String TAG = StringDecodeKt.decodeString(new byte[]{}, 176);
    private static final String adapterName = NativeStringDecoder.decodeString(new byte[]{}, 85);
    /**
     * The agent fields are assigned only in init and are null before it, so a matched type
     * reaching any dispatch method earlier throws NullPointerException.
     */
    private GdtRewardVideoAdapter mGDTVideoAgent;
    private NativeExpressLoader mGDTNativeExpressAgent;
    private NativeAdBinder mGDTMsgNativeAgent;
    private GdtInterstitialAdapter mGDTPlaqueAgent;
    private GdtFullScreenVideoAdapter mGDTPlaqueVideoAgent;
    private BannerAdController mGDTBannerAgent;

    @Override
    public void checkAD(AdItem adItem) {
    }

    @Override
    public String getName() {
        // The name is decoded again on every call instead of being kept in a field.
        return NativeStringDecoder.decodeString(new byte[]{}, 80);
    }

    @Override
    public void loadAdSource(ParamStore paramStore) {
        // The map holds a single key set to false and is handed to GlobalSetting before initSdk
        // runs, so the SDK starts with that setting already in place.
        HashMap<String, Boolean> privacyInfo = new HashMap<>();
        privacyInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 109), false);
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
        AppLog2.info(StringDecodeKt.decodeString(new byte[]{}, 157),
                StringDecodeKt.decodeString(new byte[]{}, 95));
        // Only the app name from the parameter store is passed to the SDK initialiser.
        AdSdkInitializer.initSdk(paramStore.getAppName());
    }

    @Override
    public boolean init(Activity activity) {
        // The base class init runs first, before any agent is built.
        super.init(activity);
        mGDTVideoAgent = new GdtRewardVideoAdapter();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new GdtInterstitialAdapter();
        mGDTPlaqueVideoAgent = new GdtFullScreenVideoAdapter();

        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 202),
                NativeStringDecoder.decodeString(new byte[]{}, 35));
        mGDTBannerAgent = new BannerAdController();
        // Always reports success, since nothing in this method returns false.
        return true;
    }

    @Override
    public void loadAD(AdItem adItem) {
        // getType must not return null, because hashCode is called on it directly below.
        String sourceAdType = adItem.getType();
        StringBuilder builder = new StringBuilder();
        // The decoded prefix and the raw type string are joined into the debug message.
        String message = StringConcat.appendDecodedToString(new byte[]{}, 83, builder, sourceAdType);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 201), message);

        // 先按 hashCode 匹配，再比较类型字符串
        switch (sourceAdType.hashCode()) {
            // Several type strings share an agent: -1733298371 and 433879839 both go to the
            // full-screen video agent, 108417 and 3091780 to the native binder, and 112202875 and
            // 2027751386 to the reward video agent.
            case -1733298371:
                // The equals check rejects a different string whose hash collides with the case
                // label, and such a string falls through to break without loading anything.
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 105))) {
                    mGDTPlaqueVideoAgent.loadAd(adItem);
                }
                break;
            case -1396342996:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 75))) {
                    // Banner items go through reloadBanner rather than a loadAd call.
                    mGDTBannerAgent.reloadBanner(adItem);
                }
                break;
            case -985760068:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 12))) {
                    mGDTPlaqueAgent.loadAd(adItem);
                }
                break;
            case -895866265:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 159))) {
                    // Splash ads have no per-adapter agent, so the shared SplashManager instance
                    // prefetches them.
                    SplashManager.getInstance().prefetch(adItem);
                }
                break;
            case 108417:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 220))) {
                    mGDTMsgNativeAgent.loadAd(adItem);
                }
                break;
            case 3091780:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 174))) {
                    mGDTMsgNativeAgent.loadAd(adItem);
                }
                break;
            case 112202875:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 37))) {
                    // Reward video items are passed to queueAd, unlike the loadAd call used by
                    // most other agents.
                    mGDTVideoAgent.queueAd(adItem);
                }
                break;
            case 115328330:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 190))) {
                    mGDTNativeExpressAgent.loadAd(adItem);
                }
                break;
            case 433879839:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 116))) {
                    mGDTPlaqueVideoAgent.loadAd(adItem);
                }
                break;
            case 2027751386:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 162))) {
                    mGDTVideoAgent.queueAd(adItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clearTimeOutAd(AdItem adItem) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 47), StringDecodeKt.decodeString(new byte[]{}, 41));

        // Seven of the ten types from loadAD have a case here, so items hashing to -1733298371,
        // 3091780 or 2027751386 pass through untouched.
        String sourceAdType = adItem.getType();
        switch (sourceAdType.hashCode()) {
            case -1396342996:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 139))) {
                    mGDTBannerAgent.show(adItem);
                }
                break;
            case -985760068:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 82))) {
                    mGDTPlaqueAgent.dismiss(adItem);
                }
                break;
            case -895866265:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 57))) {
                    SplashManager.getInstance().notifyLoss(adItem);
                }
                break;
            case 108417:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 17))) {
                    mGDTMsgNativeAgent.releaseAd(adItem);
                }
                break;
            case 112202875:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 65))) {
                    // The agent's current ads are read through the static getAds accessor and
                    // handed back to the same agent together with the item.
                    mGDTVideoAgent.reportLoss(GdtRewardVideoAdapter.getAds(mGDTVideoAgent), adItem);
                }
                break;
            case 115328330:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 142))) {
                    mGDTNativeExpressAgent.discardAd(adItem);
                }
                break;
            case 433879839:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 182))) {
                    mGDTPlaqueVideoAgent.show(adItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openAD(AdItem adItem, AdHost adHost) {
        String sourceAdType = adItem.getType();
        StringBuilder builder = new StringBuilder();
        // appendDecoded fills the builder first, and the separator and ad id are then added to it,
        // so the message reads prefix, type, separator, ad id.
        StringConcat.appendDecoded(new byte[]{}, 77, builder, sourceAdType);
        String message = builder.append(NativeStringDecoder.decodeString(new byte[]{}, 198))
                .append(adItem.getAdId()).toString();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 187), message);

        // No case exists for 108417, 3091780 or 115328330, so native items loaded in loadAD are
        // never shown through this method.
        switch (sourceAdType.hashCode()) {
            case -1733298371:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 231))) {
                    mGDTPlaqueVideoAgent.showAd(adItem, adHost);
                }
                break;
            case -1396342996:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 230))) {
                    mGDTBannerAgent.showBanner(adItem, adHost);
                }
                break;
            case -985760068:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 28))) {
                    mGDTPlaqueAgent.show(adItem, adHost);
                }
                break;
            case -895866265:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 81))) {
                    // The splash is shown from what SplashManager cached, on the given host.
                    SplashManager.getInstance().showCachedAd(adItem, adHost);
                }
                break;
            case 112202875:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 39))) {
                    // Both reward video cases call showAdInActivity with the host.
                    mGDTVideoAgent.showAdInActivity(adItem, adHost);
                }
                break;
            case 433879839:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 105))) {
                    mGDTPlaqueVideoAgent.showAd(adItem, adHost);
                }
                break;
            case 2027751386:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 154))) {
                    mGDTVideoAgent.showAdInActivity(adItem, adHost);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        String sourceAdType = adItem.getType();
        StringBuilder builder = new StringBuilder();
        StringConcat.appendDecoded(new byte[]{}, 176, builder, sourceAdType);
        String message = builder.append(StringDecodeKt.decodeString(new byte[]{}, 190))
                .append(adItem.getAdId()).toString();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 1), message);

        // Only five types have a case, so items hashing to -1733298371, 3091780, 112202875,
        // 115328330 or 2027751386 are left as they are.
        switch (sourceAdType.hashCode()) {
            case -1396342996:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 21))) {
                    mGDTBannerAgent.destroyBanner(adItem);
                }
                break;
            case -985760068:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 197))) {
                    mGDTPlaqueAgent.closeAd(adItem);
                }
                break;
            case -895866265:
                if (sourceAdType.equals(StringDecodeKt.decodeString(new byte[]{}, 192))) {
                    SplashManager.getInstance().closeAd(adItem);
                }
                break;
            case 108417:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 163))) {
                    mGDTMsgNativeAgent.onAdClosed(adItem);
                }
                break;
            case 433879839:
                if (sourceAdType.equals(NativeStringDecoder.decodeString(new byte[]{}, 131))) {
                    mGDTPlaqueVideoAgent.onRelease(adItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags every time, and the result is true if a splash
        // is on screen or a native splash is still loading; for example, false and true give true.
        boolean handled = SplashManager.getInstance().adShowing | NativeSplashAd.getInstance().loading;

        return handled;
    }

    @Override
    public void openSplash(String codeID, String appID, String appLogo, String appName) {
        // appName must not be null because equals is called on it. The decoded constant selects
        // SplashManager, and any other name falls back to NativeSplashAd with the same code, app
        // id and logo.
        if (appName.equals(StringDecodeKt.decodeString(new byte[]{}, 134))) {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 241), StringDecodeKt.decodeString(new byte[]{}, 96));
            SplashManager.getInstance().show(codeID, appID, appLogo);
        } else {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 14), NativeStringDecoder.decodeString(new byte[]{}, 15));
            NativeSplashAd.getInstance().loadAd(codeID, appID, appLogo);
        }
    }
}
