/*
 * Bridges a generic ad-task framework to the Kuaishou ad SDK by choosing, from each task's type
 * string, which SDK load, show, close or timeout path to run. loadAdSource and openSplash start
 * the SDK, then loadAD builds a KsScene from the task's numeric position id and hands an SDK
 * listener the matching per-type agent. openAD, closeAD and clearTimeOutAd later read the loaded
 * ad back from that agent's adMap by the task's item id, so they only work after a load has filled
 * that map. Each entry point repeats the same hash-then-equals string switch to turn the type into
 * a branch number.
 */
package com.talmetec.bridge;

import android.app.Activity;
import android.app.Dialog;

import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

import ksbridge.agent.impl.kuaishou.AdCache;
import ksbridge.agent.impl.kuaishou.BaseFragment;
import ksbridge.agent.impl.kuaishou.ImageLoadCallback;
import ksbridge.agent.impl.kuaishou.BidResponseBuilder;
import ksbridge.agent.impl.kuaishou.ComponentProvider06;
import ksbridge.agent.impl.kuaishou.BackgroundWorker;
import ksbridge.agent.impl.kuaishou.AppHolder;
import ksbridge.agent.impl.kuaishou.PayOrder;
import ksbridge.agent.impl.kuaishou.Logger2;
import ksbridge.agent.impl.kuaishou.AdViewModel;
import ksbridge.agent.impl.kuaishou.AdReporter;
import ksbridge.agent.impl.kuaishou.EventTracker;
import ksbridge.agent.impl.kuaishou.ClauseItem;
import ksbridge.agent.impl.kuaishou.FeedAdCallback;
import ksbridge.agent.impl.kuaishou.AdCache2;
import ksbridge.agent.impl.kuaishou.AdPlugin;
import ksbridge.agent.impl.kuaishou.InterstitialLoadListener;
import ksbridge.agent.impl.kuaishou.DrawLoadListener;
import ksbridge.agent.impl.kuaishou.FullScreenInteractionListener;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.overlay.BaseAdAdapter;
import ad.overlay.ParamStore;
import app.media.loader.ConfigManager;
import app.media.loader.LayoutSizer;
import adsdk.core.base.view.FeedAdView;
import app.assets.config.AppLog2;

import org.json.JSONException;
import org.json.JSONObject;

public class KuaishouAdapter extends BaseAdAdapter {
    private static final String adapterName = NativeStringDecoder.decodeString(new byte[]{}, 165);
    public static String TAG = "ad-kuaishou";
    /**
     * Per-type agents: each holds an adMap keyed by item id that the open, close and timeout paths
     * read and remove from, and the bidding agents also hold a failedReason whose winEcpm is
     * filled before a loss is reported.
     */
    private ClauseItem ksPlaqueAgent;
    private AdPlugin ksMsgModelAgent;
    private ComponentProvider06 ksDrawAgent;
    private Logger2 ksSpalshAgent;
    private PayOrder ksMsgNativeAgent;
    private BaseFragment ksPlaqueVideoAgent;
    private ImageLoadCallback ksVideoAgent;

    /**
     * Creates fresh agents before delegating to the base class, so calling it again drops every ad
     * cached in the previous agents' maps; it always returns true.
     */
    @Override // ad.overlay.BaseAdAdapter
    public boolean init(Activity activityRef) {
        ksVideoAgent = new ImageLoadCallback();
        ksPlaqueAgent = new ClauseItem();
        ksMsgModelAgent = new AdPlugin();
        ksDrawAgent = new ComponentProvider06();
        ksSpalshAgent = new Logger2();
        ksMsgNativeAgent = new PayOrder();
        ksPlaqueVideoAgent = new BaseFragment();
        super.init(activityRef);
        return true;
    }

    @Override // ad.overlay.BaseAdAdapter
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 114);
    }

    /**
     * Does nothing for this network; any checking is left to the base class.
     */
    @Override // ad.overlay.BaseAdAdapter
    public void checkAD(AdItem task) {
    }

    /**
     * Starts the SDK with the application context and the app name from paramStore; loadAD does
     * nothing until BidResponseBuilder.initialized is true.
     */
    @Override // ad.overlay.BaseAdAdapter
    public void loadAdSource(ParamStore paramStore) {
        BidResponseBuilder.initSdk(AdManager2.getDefault().getApplication(), paramStore.getAppName());
    }

    @Override // ad.overlay.BaseAdAdapter
    public void loadAD(AdItem adTask) {
        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 14) + adTask.getType());
        // When the SDK is not ready the task is dropped without a failure report, so callers get
        // no load callback at all.
        if (!BidResponseBuilder.initialized) {
            return;
        }
        // The task's ad type is recorded for its position id before any load starts.
        KsGroupAgent.setAdType(adTask.getPosId(), adTask.getType());
        String type = adTask.getType();
        byte b = -1;
        // A string switch: the hash code picks a candidate and equals confirms it, since different
        // strings can share a hash; b stays -1 and reaches the default failure report when nothing
        // matches.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 201))) {
                    b = 0;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 250))) {
                    b = 1;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 149))) {
                    b = 2;
                    break;
                }
                break;
            case 3091780:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 134))) {
                    b = 3;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 173))) {
                    b = 4;
                    break;
                }
                break;
            case 115328330:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 78))) {
                    b = 5;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 68))) {
                    b = 6;
                    break;
                }
                break;
            case 2027751386:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 83))) {
                    b = 7;
                    break;
                }
                break;
        }
        switch (b) {
            // Interstitial: the position id must be a plain decimal number, because Long.parseLong
            // throws on anything else, such as an empty id.
            case 0: {
                ClauseItem plaqueAgent = this.ksPlaqueAgent;
                long parseLong = Long.parseLong(adTask.getPosId());
                KsScene scene = new KsScene.Builder(parseLong).build();
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(plaqueAgent, adTask));
                return;
            }
            case 1: {
                Logger2 splashAgent = this.ksSpalshAgent;
                // Splash: the position id is trimmed before parsing, so " 123 " still yields scene
                // 123.
                KsScene scene = new KsScene.Builder(Long.parseLong(adTask.getPosId().trim())).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new AppHolder(splashAgent, adTask));
                return;
            }
            case 2: {
                PayOrder nativeAgent = this.ksMsgNativeAgent;
                // Native and draw loads request a single ad (adNum 1); the draw listener gets only
                // the task, not an agent.
                KsScene scene = new KsScene.Builder(Long.parseLong(adTask.getPosId())).adNum(1).build();
                KsAdSDK.getLoadManager().loadNativeAd(scene, new AdCache(nativeAgent, adTask));
                return;
            }
            case 3: {
                KsScene scene = new KsScene.Builder(Long.parseLong(adTask.getPosId())).adNum(1).build();
                KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawLoadListener(adTask));
                return;
            }
            // Reward video: the trade id and custom data are packed into a JSON string and sent
            // with the user id as reward callback extra data, so the reward callback can link the
            // reward to this trade.
            case 4: {
                ImageLoadCallback videoAgent = this.ksVideoAgent;
                long parseLong = Long.parseLong(adTask.getPosId());
                JSONObject object = new JSONObject();
                try {
                    object.put("tradeId", adTask.getTradeId());
                    object.put("", adTask.getCustomData());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("thirdUserId", DeviceInfo.getUserId());
                map.put("extraData", object.toString());
                AppLog2.debug("SHLogUtil", DeviceInfo.getUserId() + "+++" + object.toString());
                KsScene scene = new KsScene.Builder(parseLong).rewardCallbackExtraData(map).build();
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new AdViewModel(videoAgent, adTask));
                return;
            }
            case 5: {
                // The width comes from the task's params as a decimal string, e.g. "360" gives a
                // 360-wide scene; a missing or non-numeric value makes Integer.valueOf throw.
                int intValue = Integer.valueOf((String) adTask.getParams().get("width"));
                // A width of zero falls back to the screen width
                if (intValue == 0) {
                    intValue = LayoutSizer.getScreenWidth();
                }
                AppLog2.debug(TAG, "trueWidth = " + intValue);
                KsScene scene = new KsScene.Builder(Long.parseLong(adTask.getPosId())).width(intValue).adNum(1)
                        .build();
                // The feed view is created before loading and styled as "model", so the listener
                // can fill it once the config feed ad arrives.
                FeedAdView feedAdView = new FeedAdView(AdManager2.getDefault().getApplication(), adTask);
                feedAdView.setStyle("model");
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new AdReporter(adTask, feedAdView));
                return;
            }
            case 6: {
                BaseFragment plaqueVideoAgent = this.ksPlaqueVideoAgent;
                long parseLong = Long.parseLong(adTask.getPosId().trim());
                // Full-screen video: orientation is asked of the agent with no activity yet; the
                // show path asks again with the real activity.
                KsScene scene = new KsScene.Builder(parseLong).screenOrientation(plaqueVideoAgent.getOrientation(null))
                        .build();
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new BackgroundWorker(plaqueVideoAgent, adTask));
                return;
            }
            // This type is matched but loads nothing, so no success or failure is reported for it.
            case 7:
                return;
            default:
                // Any unmatched type is reported as a load failure so the caller is not left
                // waiting.
                adTask.reportLoadFailed("", StringDecodeKt.decodeString(new byte[]{}, 212));
                return;
        }
    }

    @Override // ad.overlay.BaseAdAdapter
    public void openAD(AdItem task, AdHost container) {
        // Shows a loaded ad; the branch numbers here differ from loadAD's, but each hash code
        // still leads to the same ad kind.
        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 167) + task.getType());
        byte b = -1;
        switch (task.getType().hashCode()) {
            case -985760068:
                if (task.getType().equals(StringDecodeKt.decodeString(new byte[]{}, 123))) {
                    b = 2;
                    break;
                }
                break;
            case -895866265:
                if (task.getType().equals(NativeStringDecoder.decodeString(new byte[]{}, 252))) {
                    b = 0;
                    break;
                }
                break;
            case 108417:
                if (task.getType().equals(NativeStringDecoder.decodeString(new byte[]{}, 158))) {
                    b = 1;
                    break;
                }
                break;
            case 112202875:
                if (task.getType().equals(NativeStringDecoder.decodeString(new byte[]{}, 64))) {
                    b = 4;
                    break;
                }
                break;
            case 433879839:
                if (task.getType().equals(NativeStringDecoder.decodeString(new byte[]{}, 70))) {
                    b = 3;
                    break;
                }
                break;
            case 2027751386:
                if (task.getType().equals(StringDecodeKt.decodeString(new byte[]{}, 105))) {
                    b = 5;
                    break;
                }
                break;
        }
        switch (b) {
            case 0: {
                // Splash: the ad is taken out of the map before the null check, so one item id can
                // be shown at most once.
                Logger2 splashAgent = this.ksSpalshAgent;
                KsSplashScreenAd splashAd = splashAgent.adMap.get(task.getItemId());
                splashAgent.adMap.remove(task.getItemId());
                if (splashAd != null) {
                    if (task.isBidding()) {
                        // For bidding tasks the bid ECPM sent to the SDK is the value
                        // ConfigManager.randomShrunkSize derives from the ad's own ECPM.
                        splashAd.setBidEcpm(ConfigManager.randomShrunkSize(splashAd.getECPM()));
                    }
                    // Display goes through the singleton Logger2, not the ksSpalshAgent field used
                    // for the lookup.
                    Logger2.getInstance().showSplash(task, container, splashAd);
                } else {
                    task.reportShowFailed("", "ksSplashScreenAd is null");
                }
                return;
            }
            case 2: {
                // The interstitial is left in adMap here on purpose: closeAD looks it up again by
                // item id to dismiss its dialog.
                KsInterstitialAd interstitialAd = this.ksPlaqueAgent.adMap.get(task.getItemId());
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
                // The link type must not be null, since equals is called on it; e.g.
                // "rewardvideo_plaque" gives videoSoundEnable(false), any other value gives true.
                String linkType = task.getLinkType();
                // Sound stays off when the interstitial follows a video ad
                KsVideoPlayConfig playConfig = builder.videoSoundEnable(
                        !(linkType.equals("plaquevideo_plaque") || linkType.equals("rewardvideo_plaque"))).build();
                if (interstitialAd != null) {
                    if (task.isBidding()) {
                        interstitialAd.setBidEcpm(ConfigManager.randomShrunkSize(interstitialAd.getECPM()));
                    }
                    interstitialAd.setAdInteractionListener(new AdCache2(task));
                    // The container's activity is only checked for presence; the ad is shown on
                    // AdManager2's current activity, which may be a different one.
                    if (container != null && container.getActivity() != null) {
                        KsGroupAgent.tjShowEvent(task);
                        AppLog2.info(TAG,
                                CommonUtils.newBuilderFrom("KsInterstitialAdAgent show with Activity : ")
                                        .append(AdManager2.getDefault().getCurrentActivity())
                                        .toString());
                        interstitialAd.showInterstitialAd(AdManager2.getDefault().getCurrentActivity(),
                                playConfig);
                    } else {
                        // With no container activity nothing is shown and no show failure is
                        // reported.
                        AppLog2.debug(TAG, "KsInterstitialAdAgent    container is null");
                    }
                } else {
                    AppLog2.error(TAG, "KsInterstitialAdAgent    Video is null or is not enable");
                    task.reportShowFailed("", "Video is null or is not enable");
                }
                return;
            }
            case 3: {
                BaseFragment plaqueVideoAgent = this.ksPlaqueVideoAgent;
                KsFullScreenVideoAd fullScreenAd = plaqueVideoAgent.adMap.get(task.getItemId());
                // Resets this item's completion flag to false before playing, so a stale value
                // from an earlier play is not reused.
                plaqueVideoAgent.completedMap.put(task.getItemId(), Boolean.FALSE);
                plaqueVideoAgent.adMap.remove(task.getItemId());
                // An ad that is cached but not enabled counts as a show failure just like a
                // missing one.
                if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
                    if (task.isBidding()) {
                        fullScreenAd.setBidEcpm(ConfigManager.randomShrunkSize(fullScreenAd.getECPM()));
                    }
                    fullScreenAd.setFullScreenVideoAdInteractionListener(
                            new FullScreenInteractionListener(plaqueVideoAgent, task));
                    KsGroupAgent.tjShowEvent(task);
                    // The container must be non-null here, since its activity is read without a
                    // check; an orientation of 2 from the agent means landscape playback.
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                            .showLandscape(plaqueVideoAgent.getOrientation(container.getActivity()) == 2).build();
                    fullScreenAd.showFullScreenVideoAd(container.getActivity(), playConfig);
                } else {
                    AppLog2.error(TAG, "KSAgent     Full screen video is null or is not enable");
                    task.reportShowFailed("", "Full screen video is null or is not enable");
                }
                return;
            }
            case 4: {
                ImageLoadCallback videoAgent = this.ksVideoAgent;
                KsRewardVideoAd ksVideo = videoAgent.adMap.get(task.getItemId());
                // Removed before validation, so even a disabled ad is discarded and can't be
                // retried under the same item id.
                videoAgent.adMap.remove(task.getItemId());
                if (ksVideo == null || !ksVideo.isAdEnable()) {
                    AppLog2.error(TAG, "KSAgent     Video is null or is not enable");
                    task.reportShowFailed("", "Video is null or is not enable");
                    return;
                }
                // Clears the agent's shown flag before this play starts.
                videoAgent.shown = false;
                // Orientation comes from the application's configuration and is replaced by the
                // container activity's when one exists; 2 is Android's landscape value, e.g. a
                // rotated phone gives landscape playback.
                int next = AdManager2.getDefault().getApplication().getResources().getConfiguration().orientation;
                if (container != null && container.getActivity() != null) {
                    next = container.getActivity().getResources().getConfiguration().orientation;
                }
                KsVideoPlayConfig playConfig = (next == 2 ? new KsVideoPlayConfig.Builder().showLandscape(true) : new KsVideoPlayConfig.Builder().showLandscape(false)).videoSoundEnable(true).build();
                // The listener is attached even when there is no container, though the ad is then
                // never shown.
                ksVideo.setRewardAdInteractionListener(new FeedAdCallback(videoAgent, task));
                if (container != null && container.getActivity() != null) {
                    if (task.isBidding()) {
                        ksVideo.setBidEcpm(ConfigManager.randomShrunkSize(ksVideo.getECPM()));
                    }
                    KsGroupAgent.tjShowEvent(task);
                    ksVideo.showRewardVideoAd(container.getActivity(), playConfig);
                    return;
                }
                // Missing container: the ad is already out of the map and no show failure is
                // reported.
                AppLog2.debug(TAG, "KSAgent     container is null");
                return;
            }
            default:
                return;
        }
    }

    @Override // ad.overlay.BaseAdAdapter
    public void closeAD(AdItem task) {
        // Closes an ad on request; only two types are handled and every other type returns without
        // action.
        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 0) + task.getType());
        String type = task.getType();
        byte b = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 93))) {
                    b = 2;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 224))) {
                    b = 0;
                    break;
                }
                break;
            case 108417:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 156))) {
                    b = 1;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 207))) {
                    b = 4;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 29))) {
                    b = 3;
                    break;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 56))) {
                    b = 5;
                    break;
                }
                break;
        }
        switch (b) {
            case 1:
                // This type holds nothing to tear down, so only the dismissal is reported.
                task.reportDismissed();
                return;
            case 2: {
                ClauseItem plaqueAgent = this.ksPlaqueAgent;
                AppLog2.info(TAG, "KsInterstitialAdAgent closeIntersitial");
                KsInterstitialAd interstitialAd = plaqueAgent.adMap.get(task.getItemId());
                plaqueAgent.adMap.remove(task.getItemId());
                // Only the SDK's concrete interstitial class b_2 carries the dialog field read
                // below; any other implementation is just removed from the map.
                if (interstitialAd instanceof b_2) {
                    // The SDK has no close call, so the ad's dialog is read by reflection and dismissed
                    Object dialog = null;
                    try {
                        Field declaredField = b_2.class.getDeclaredField("");
                        declaredField.setAccessible(true);
                        dialog = declaredField.get(interstitialAd);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    // Closed and dismissed are both reported, in that order, only when a Dialog
                    // was actually found.
                    if (dialog instanceof Dialog) {
                        ((Dialog) dialog).dismiss();
                        task.reportClosed();
                        task.reportDismissed();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Defers entirely to the base adapter's back handling.
     */
    @Override // ad.overlay.BaseAdAdapter
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override // ad.overlay.BaseAdAdapter
    public void openSplash(String code, String appId, String appKey, String extra) {
        Logger2 splashAgent = Logger2.getInstance();
        AppLog2.debug(TAG, "KSSpalsh   openSplash - id = " + code + " appId = " + appId + "  appKey = " + appKey);
        // Both code and appId are required; code must also parse as a long or Long.parseLong
        // throws.
        if (code != null && appId != null) {
            AppLog2.debug(TAG, "KSSpalsh   Start load Splash");
            Logger2.splashCode = code;
            BidResponseBuilder.initSdk(AdManager2.getDefault().getApplication(), appId);
            KsScene scene = new KsScene.Builder(Long.parseLong(code)).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new EventTracker(splashAgent));
        } else {
            AppLog2.debug(TAG, "KSSpalsh   appId or code is null");
        }
    }

    @Override // ad.overlay.BaseAdAdapter
    public void clearTimeOutAd(AdItem task) {
        String type = task.getType();
        byte b = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 118))) {
                    b = 0;
                    break;
                }
                break;
            case -895866265:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 28))) {
                    b = 1;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 45))) {
                    b = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 228))) {
                    b = 4;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 85))) {
                    b = 3;
                    break;
                }
                break;
        }
        // Each branch reads the cached ad first, so for bidding tasks the item must still be in
        // adMap, since its ECPM is read directly.
        switch (b) {
            case 0: {
                ClauseItem plaqueAgent = this.ksPlaqueAgent;
                KsInterstitialAd interstitialAd = plaqueAgent.adMap.get(task.getItemId());
                if (task.isBidding()) {
                    // The failure reason object is shared per agent, so its winEcpm is overwritten
                    // on every timed-out bid of that type.
                    plaqueAgent.failedReason.winEcpm = ConfigManager.toWinEcpm(interstitialAd.getECPM());
                    interstitialAd.reportAdExposureFailed(2, plaqueAgent.failedReason);
                }
                plaqueAgent.adMap.remove(task.getItemId());
                return;
            }
            case 1: {
                Logger2 splashAgent = this.ksSpalshAgent;
                KsSplashScreenAd splashAd = splashAgent.adMap.get(task.getItemId());
                if (task.isBidding()) {
                    // Splash keeps failedReason as a static on Logger2 rather than on the agent
                    // instance.
                    Logger2.failedReason.winEcpm = ConfigManager.toWinEcpm(splashAd.getECPM());
                    splashAd.reportAdExposureFailed(2, Logger2.failedReason);
                }
                splashAgent.adMap.remove(task.getItemId());
                return;
            }
            case 2: {
                PayOrder nativeAgent = this.ksMsgNativeAgent;
                if (task.isBidding()) {
                    // Native looks the ad up twice in the map instead of holding it in a local;
                    // both reads must find the same entry.
                    nativeAgent.failedReason.winEcpm = ConfigManager.toWinEcpm(nativeAgent.adMap.get(task.getItemId())
                            .getECPM());
                    nativeAgent.adMap.get(task.getItemId()).reportAdExposureFailed(2, nativeAgent.failedReason);
                }
                nativeAgent.adMap.remove(task.getItemId());
                return;
            }
            case 3: {
                BaseFragment plaqueVideoAgent = this.ksPlaqueVideoAgent;
                KsFullScreenVideoAd fullScreenAd = plaqueVideoAgent.adMap.get(task.getItemId());
                if (task.isBidding()) {
                    plaqueVideoAgent.failedReason.winEcpm = ConfigManager.toWinEcpm(fullScreenAd.getECPM());
                    fullScreenAd.reportAdExposureFailed(2, plaqueVideoAgent.failedReason);
                }
                plaqueVideoAgent.adMap.remove(task.getItemId());
                return;
            }
            case 4: {
                ImageLoadCallback videoAgent = this.ksVideoAgent;
                KsRewardVideoAd rewardAd = videoAgent.adMap.get(task.getItemId());
                if (task.isBidding()) {
                    videoAgent.failedReason.winEcpm = ConfigManager.toWinEcpm(rewardAd.getECPM());
                    rewardAd.reportAdExposureFailed(2, videoAgent.failedReason);
                }
                // Removal happens whether or not the task was bidding, so a timed-out ad can never
                // be shown afterward.
                videoAgent.adMap.remove(task.getItemId());
                return;
            }
            default:
                return;
        }
    }
}
