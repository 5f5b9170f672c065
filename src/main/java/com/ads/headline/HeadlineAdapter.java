/*
 * Adapts the shared ad-mediation base class to the ad SDK: each AdItem is routed by its type
 * string to one of seven per-format loaders or caches, or to the splash singletons. loadAD starts
 * a request whose callback stores the loaded ad under the item's key. openAD later takes the ad
 * out by that key, reports a bidding win and shows it in the host. clearTimeOutAd reports a loss
 * and drops the entry, and closeAD removes views and cache entries. openSplash is a separate entry
 * point that drives AdViewHolder or SplashAdController directly, and init must run before any
 * other call because every path dereferences the helpers it creates.
 */
package com.ads.headline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velraria.DeviceInfo;
import com.host.app.R;
import com.natives.codec.strings.NativeStringDecoder;
import com.core.widget.CircularProgressView;

import java.util.ArrayList;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.overlay.BaseAdAdapter;
import ad.overlay.ParamStore;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.NativeAdLayout;
import app.media.loader.ConfigManager;
import app.ads.bridge.SdkManager;
import app.cache.xml.SplashPanel;
import app.assets.config.AppLog2;
import app.notify.toast.ViewUtils;
import ad.splash.DownloadLogListener;
import ad.splash.AdSdkInitializer;
import adsdk.headline.loader.CloseClickListener;
import ad.splash.DislikeCallback2;
import ad.splash.DisplayUtils;
import ad.splash.ExpressAdCache;
import ad.splash.ExpressDrawAdLoader;
import ad.splash.SplashFeedAdListener;
import ad.splash.FeedAdLoader;
import ad.splash.FullScreenVideoListener;
import ad.splash.FullScreenVideoLoader;
import ad.splash.NativeAdCache;
import ad.splash.NativeAdLoadListener;
import ad.splash.NativeExpressAdCallback;
import ad.splash.NativeExpressAdListener;
import ad.splash.NativeExpressLoadListener;
import ad.splash.NativeExpressLoader;

import ad.splash.RewardAdListener;
import ad.splash.RewardVideoLoader;
import ad.splash.RewardVideoRunnable;
import ad.splash.SplashAdController;
import ad.splash.SplashAdEventListener;
import ad.splash.SplashAdManager;
import ad.splash.EmptyClickListener;
import ad.splash.SplashListener;
import ad.splash.AdViewHolder;
import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadlineAdapter extends BaseAdAdapter {
    public static final String adapterName = StringDecodeKt.decodeString(new byte[]{}, 31);
    /**
     * Express banner cache: ads maps item keys to loaded banners, and slotId and position pace how
     * often a bidding banner request carries the prime settings in loadAD.
     */
    private ExpressAdCache headlineBanner;
    /**
     * Draw-style express ads; they are only loaded here, and closeAD merely disposes their items.
     */
    private ExpressDrawAdLoader headlineDraw;
    /**
     * Express feed loader whose loadedAds map, keyed by item key, is the one cleared on timeout.
     */
    private NativeExpressLoader headlineMsgModel;
    /**
     * Feed loader whose loadedAds map, keyed by item key, is read for the loss report and cleared
     * on timeout.
     */
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * Native ad store: nativeAds and bitmaps must both hold an item's key before a native splash
     * is shown, nativeAdData feeds the native layout, and adHeight sizes that layout.
     */
    private NativeAdCache mHeadlineNative;
    /**
     * Full-screen video loader; adCache is keyed by item key and shared by two ad types in load,
     * open, close and timeout.
     */
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    /**
     * Rewarded video loader; adCache holds the loaded ad by item key until openAD shows it or
     * close or timeout removes it.
     */
    private RewardVideoLoader mHeadlineVideo;
    public static String TAG = "ad-headline";
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    /**
     * Creates all seven helpers before delegating to the base class and always reports success, so
     * a second call replaces every cache and loses any ads already loaded.
     */
    @Override
    public boolean init(Activity activity) {
        this.mHeadlineVideo = new RewardVideoLoader();
        this.mHeadlineMsgNative = new FeedAdLoader();
        this.mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        this.mHeadlineNative = new NativeAdCache();
        this.headlineMsgModel = new NativeExpressLoader();
        this.headlineDraw = new ExpressDrawAdLoader();
        this.headlineBanner = new ExpressAdCache();
        super.init(activity);
        return true;
    }

    /**
     * Logs the device hardware id and initialises the SDK singleton with the app name carried by
     * the parameter store.
     */
    @Override
    public void loadAdSource(ParamStore paramStore) {
        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 205) + DeviceInfo.getHardwareId());
        AdSdkInitializer.getInstance().init(paramStore.getAppName());
    }

    @Override
    public void checkAD(AdItem adItem) {
    }

    @Override
    public String getName() {
        return StringDecodeKt.decodeString(new byte[]{}, 123);
    }

    /**
     * Returns true while either splash singleton marks a splash as on screen; the
     * non-short-circuit or reads both flags every time.
     */
    @Override
    public boolean onBackPressed() {
        return SplashAdManager.getInstance().adShowing | SplashAdController.getInstance().isShown;
    }

    /**
     * Starts loading one ad, choosing the route from the item's type; the loaded ad is stored in a
     * helper's cache under adItem.getKey() for openAD to find later.
     */
    @Override
    public void loadAD(AdItem adItem) {
        String type = adItem.getType();
        Inspent.setAdStyle(adItem.getCodeId(), adItem.getType());
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendLabeled(new byte[]{}, 159, builder, type);
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 140)).append(adItem.getKey());
        AppLog2.debug(TAG, builder.append(StringDecodeKt.decodeString(new byte[]{}, 161)).append(adItem.isBidding()).toString());
        int i;
        // Two-step string match: the hash picks a branch and equals confirms it, so a different
        // string with the same hash gets -1 and reaches the default error report. The index given
        // to each hash differs between this method, clearTimeOutAd, openAD and closeAD, so match
        // types across them by hash code, not by index.
        switch (type.hashCode()) {
            case -2143881299:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 39)) ? 0 : -1;
                break;
            case -1733298371:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 181)) ? 1 : -1;
                break;
            case -1643404568:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 4)) ? 2 : -1;
                break;
            case -1396342996:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 80)) ? 3 : -1;
                break;
            case -985760068:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 220)) ? 4 : -1;
                break;
            case -895866265:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 77)) ? 5 : -1;
                break;
            case 108417:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 206)) ? 6 : -1;
                break;
            case 3091780:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 145)) ? 7 : -1;
                break;
            case 112202875:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 255)) ? 8 : -1;
                break;
            case 115328330:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 223)) ? 9 : -1;
                break;
            case 433879839:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 157)) ? 10 : -1;
                break;
            case 2027751386:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 8)) ? 11 : -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                // This type is refused outright: the item is told the load failed and no request
                // is made.
                adItem.onLoadFailed();
                break;
            case 1:
            case 11:
                break;
            case 2: {
                // Portrait devices ask for 1080x1920 images and landscape devices for 1920x1080;
                // FeedAdCallback then fills mHeadlineNative, which a later openAD reads.
                AdSlot slot = (ViewUtils.isPortrait(AdManager2.getDefault().getApplication())
                        ? new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        : new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1920, 1080)).build();
                TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication())
                        .loadFeedAd(slot, new ad.splash.FeedAdCallback(mHeadlineNative, adItem));
                break;
            }
            case 3: {
                // Only bidding banners are preloaded here; non-bidding banners fail at once
                // because openAD loads and shows them in one step.
                if (adItem.isBidding()) {
                    Activity activity = SdkManager.sharedInstance().getLastActivity();
                    AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 134) + adItem.getCodeId());
                    AdManager2.getDefault().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager2.getDefault().getApplication().getResources().getDisplayMetrics().density;
                    int displayMode = SplashPanel.getInstance().getDisplayMode();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 99) + point.x);
                    int bannerWidth;
                    // Display mode 0 gives a banner width of thirteen thirty-seconds of the screen
                    // width, with integer division truncating; e.g. 1080 px gives 1080*13/32 =
                    // 438. Any other mode uses the full width.
                    if (displayMode == 0) {
                        int x = point.x;
                        bannerWidth = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 47));
                    } else {
                        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 157));
                        bannerWidth = point.x;
                        Math.round(bannerWidth / 6.4F);
                    }
                    AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 208) + bannerWidth);
                    // The width goes through ExpressAdCache.dpToPx before it becomes the express
                    // view width, which is paired with a fixed height of 55 and a 640x100 image
                    // size.
                    int expressWidth = ExpressAdCache.dpToPx(bannerWidth);
                    AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 26) + expressWidth);
                    AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(adItem.getCodeId())
                            .setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressWidth, 55.0F)
                            .setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
                    // The extra entry is optional JSON; when it is missing or empty, the slot is
                    // built without prime settings.
                    String extra = adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 102));
                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            JSONObject object = new JSONObject(extra);
                            // getInt throws if the mode key is absent, and the outer catch then
                            // skips the prime settings while the banner load still goes ahead; a
                            // missing interval key only falls back to 0.
                            int primeMode = object.getInt(StringDecodeKt.decodeString(new byte[]{}, 172));
                            int primeInterval;
                            try {
                                primeInterval = object.getInt(StringDecodeKt.decodeString(new byte[]{}, 136));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                primeInterval = 0;
                            }
                            // The first code ID seen is kept as headlineBanner.slotId, so every
                            // later primed request names that first slot even if its own code ID
                            // differs.
                            if (primeMode == 1) {
                                if (headlineBanner.slotId == null) {
                                    headlineBanner.slotId = adItem.getCodeId();
                                }
                                // Position counts requests since the last primed one. With an
                                // interval of 3, the first two calls raise position to 1 and then
                                // 2; on the third call 2+1 < 3 fails, so the prime settings are
                                // applied and position resets to 0. An interval of 0 primes every
                                // request.
                                if (primeInterval != 0 && adItem.isBidding() && headlineBanner.position + 1 < primeInterval) {
                                    headlineBanner.position++;
                                } else {
                                    if (adItem.isBidding()) {
                                        AppLog2.debug(TAG, adItem.getAdName() + StringDecodeKt.decodeString(new byte[]{}, 174) + primeInterval);
                                    }
                                    slotBuilder.setPrimeRit(headlineBanner.slotId);
                                    // The load sequence comes from a second extra entry parsed as
                                    // an integer; this JSONException catch does not cover a
                                    // failure to parse it.
                                    slotBuilder.setAdloadSeq(Integer.valueOf(adItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 252))));
                                    AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 94) + headlineBanner.slotId
                                            + NativeStringDecoder.decodeString(new byte[]{}, 71)
                                            + adItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 130)));
                                    headlineBanner.position = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    AdSlot slot = slotBuilder.build();
                    TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication())
                            .loadBannerExpressAd(slot, new NativeExpressAdCallback(headlineBanner, adItem));
                } else {
                    adItem.onLoadFailed();
                }
                break;
            }
            // Two type strings share the full-screen video loader, which stores the result in
            // mHeadlinePlaqueVideo.adCache.
            case 4:
            case 10:
                this.mHeadlinePlaqueVideo.loadAd(adItem);
                break;
            case 5:
                // Splash loads go to the SplashAdManager singleton, whose splashAds map openAD and
                // clearTimeOutAd read by item key.
                SplashAdManager.getInstance().loadSplash(adItem);
                break;
            case 6:
                this.mHeadlineMsgNative.loadAd(adItem);
                break;
            case 7:
                this.headlineDraw.loadDrawAd(adItem);
                break;
            case 8:
                this.mHeadlineVideo.loadRewardAd(adItem);
                break;
            case 9:
                this.headlineMsgModel.loadAd(adItem);
                break;
            default:
                // Unknown types, and hash collisions that fail the equals check, end up here and
                // report an error against the code ID.
                adItem.reportError(adItem.getCodeId(), NativeStringDecoder.decodeString(new byte[]{}, 134));
                break;
        }
    }

    /**
     * Handles an item that has passed its deadline: for the seven types that keep a keyed cache,
     * the loaded ad is removed so a later openAD cannot show it. Types without a cache fall
     * through with no effect.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String type = adItem.getType();
        int i;
        switch (type.hashCode()) {
            case -1396342996:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 125)) ? 0 : -1;
                break;
            case -985760068:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 95)) ? 1 : -1;
                break;
            case -895866265:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 21)) ? 2 : -1;
                break;
            case 108417:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 104)) ? 3 : -1;
                break;
            case 112202875:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 43)) ? 4 : -1;
                break;
            case 115328330:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 133)) ? 5 : -1;
                break;
            case 433879839:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 136)) ? 6 : -1;
                break;
            default:
                i = -1;
                break;
        }
        // A timed-out bidding ad reports a loss before it is dropped from its cache
        switch (i) {
            case 0: {
                // The loss price is the ad's media extra info value, cast to Integer and passed
                // through ConfigManager.adjustLossPrice; the removal below runs whether or not a
                // loss was reported.
                if (adItem.isBidding() && headlineBanner.ads.get(adItem.getKey()) != null) {
                    headlineBanner.ads.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) headlineBanner.ads.get(adItem.getKey())
                            .getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 100))),
                            NativeStringDecoder.decodeString(new byte[]{}, 90), null);
                }
                // Removing a key that is absent does nothing, so a timeout for an ad that never
                // loaded is harmless.
                headlineBanner.ads.remove(adItem.getKey());
                break;
            }
            case 1:
            case 6: {
                if (adItem.isBidding() && mHeadlinePlaqueVideo.adCache.get(adItem.getKey()) != null) {
                    mHeadlinePlaqueVideo.adCache.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) mHeadlinePlaqueVideo.adCache.get(adItem.getKey())
                            .getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 78))),
                            NativeStringDecoder.decodeString(new byte[]{}, 163), null);
                }
                mHeadlinePlaqueVideo.adCache.remove(adItem.getKey());
                break;
            }
            case 2: {
                SplashAdManager controller = SplashAdManager.getInstance();
                if (adItem.isBidding() && controller.splashAds.get(adItem.getKey()) != null) {
                    controller.splashAds.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) controller.splashAds.get(adItem.getKey())
                            .getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 49))),
                            NativeStringDecoder.decodeString(new byte[]{}, 25), null);
                }
                controller.splashAds.remove(adItem.getKey());
                break;
            }
            case 3: {
                if (adItem.isBidding() && mHeadlineMsgNative.loadedAds.get(adItem.getKey()) != null) {
                    mHeadlineMsgNative.loadedAds.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) mHeadlineMsgNative.loadedAds.get(adItem.getKey())
                            .getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 43))),
                            NativeStringDecoder.decodeString(new byte[]{}, 75), null);
                }
                mHeadlineMsgNative.loadedAds.remove(adItem.getKey());
                break;
            }
            case 4: {
                if (adItem.isBidding() && mHeadlineVideo.adCache.get(adItem.getKey()) != null) {
                    mHeadlineVideo.adCache.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) mHeadlineVideo.adCache.get(adItem.getKey())
                            .getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 173))),
                            NativeStringDecoder.decodeString(new byte[]{}, 42), null);
                }
                mHeadlineVideo.adCache.remove(adItem.getKey());
                break;
            }
            case 5: {
                if (adItem.isBidding() && headlineMsgModel.loadedAds.get(adItem.getKey()) != null) {
                    headlineMsgModel.loadedAds.get(adItem.getKey())
                            .loss((double) ConfigManager.adjustLossPrice((Integer) headlineMsgModel.loadedAds.get(adItem.getKey())
                            .getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 226))),
                            NativeStringDecoder.decodeString(new byte[]{}, 147), null);
                }
                headlineMsgModel.loadedAds.remove(adItem.getKey());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows an ad that loadAD prepared; it reads the cache by item key, reports a win for bidding
     * items, attaches listeners and places the view in adHost or the last activity. Some types
     * load here instead, and those show from their load callback.
     */
    @Override
    public void openAD(AdItem adItem, AdHost adHost) {
        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendPrefixed(new byte[]{}, 162, builder, type);
        AppLog2.debug(TAG, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 129)).append(adItem.getLabel()).toString());
        int i;
        switch (type.hashCode()) {
            case -2143881299:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 203)) ? 3 : -1;
                break;
            case -1733298371:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 9)) ? 6 : -1;
                break;
            case -1643404568:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 90)) ? 1 : -1;
                break;
            case -1396342996:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 194)) ? 2 : -1;
                break;
            case -985760068:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 25)) ? 7 : -1;
                break;
            case -895866265:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 242)) ? 0 : -1;
                break;
            case 108417:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 208)) ? 5 : -1;
                break;
            case 112202875:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 186)) ? 9 : -1;
                break;
            case 115328330:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 19)) ? 4 : -1;
                break;
            case 433879839:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 183)) ? 8 : -1;
                break;
            case 2027751386:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 147)) ? 10 : -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            // Splash display: the cached CSJSplashAd is shown in a freshly inflated layout added
            // to the host, and any splash still up is removed first so only one is ever attached.
            case 0: {
                SplashAdManager controller = SplashAdManager.getInstance();
                // Without a host activity, the item gets an error and the cached splash stays in
                // splashAds.
                if (adHost != null && adHost.getActivity() != null) {
                    CSJSplashAd ad = controller.splashAds.get(adItem.getKey());
                    // The win price is the ad's media extra info value, cast to Integer and passed
                    // through ConfigManager.randomShrunkSize.
                    if (adItem.isBidding() && ad != null) {
                        ad.win((double) ConfigManager.randomShrunkSize((Integer) ad.getMediaExtraInfo()
                                .get(StringDecodeKt.decodeString(new byte[]{}, 30))));
                    }
                    if (ad != null) {
                        SplashAdManager current = SplashAdManager.getInstance();
                        RelativeLayout splashLayout = current.splashLayout;
                        // Replace a splash that is still on screen
                        if (splashLayout != null) {
                            ViewGroup parent = (ViewGroup) splashLayout.getParent();
                            if (parent != null) {
                                parent.removeView(current.splashLayout);
                            }
                            current.splashLayout = null;
                            // The replaced splash's item is disposed so its owner is not left
                            // waiting for a close that will not come.
                            AdItem previousItem = current.adRequest;
                            if (previousItem != null) {
                                previousItem.dispose();
                            }
                        }
                        // These fields must be set before the splash listener is attached, because
                        // SplashAdEventListener receives this same manager and works from its
                        // state.
                        current.adShowing = true;
                        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 230));
                        current.adRequest = adItem;
                        current.closePending = false;
                        current.splashLayout = (RelativeLayout) View.inflate(AdManager2.getDefault().getApplication(),
                                R.layout.layout_splash, null);
                        adHost.addAdView(current.splashLayout, StringDecodeKt.decodeString(new byte[]{}, 117));
                        current.splashContainer = (FrameLayout) current.splashLayout.findViewById(R.id.splash_container);
                        current.splashLayout.setVisibility(View.VISIBLE);
                        current.splashContainer.setVisibility(View.VISIBLE);
                        // Recording the layout under the new item's key lets later code find the
                        // container for this item.
                        current.containerViews.put(current.adRequest.getKey(), current.splashLayout);
                        if (current.splashLayout == null) {
                            StringBuilder builder1 = new StringBuilder();
                            CommonUtils.appendFlag(new byte[]{}, 63, builder1, false);
                            AppLog2.debug(TAG, builder1.append(current.splashLayout == null).toString());
                        } else {
                            View splashView = ad.getSplashView();
                            current.splashContainer.removeAllViews();
                            current.splashContainer.addView(splashView);
                            ad.setSplashAdListener(new SplashAdEventListener(current));
                        }
                        // The ad is removed from the cache after it is shown, so a second openAD
                        // with the same key finds nothing.
                        controller.splashAds.remove(adItem.getKey());
                    }
                    break;
                }
                AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 105));
                adItem.setError("", StringDecodeKt.decodeString(new byte[]{}, 29));
                break;
            }
            case 1: {
                if (adHost != null && adHost.getActivity() != null) {
                    // A native splash needs both the ad and its bitmap; if either is missing,
                    // nothing is shown and no error is raised, though both entries are still
                    // cleared below.
                    if (mHeadlineNative.nativeAds.get(adItem.getKey()) != null
                            && mHeadlineNative.bitmaps.get(adItem.getKey()) != null) {
                        SplashAdController manager = SplashAdController.getInstance();
                        TTNativeAd ad = mHeadlineNative.nativeAds.get(adItem.getKey());
                        Bitmap bitmap = mHeadlineNative.bitmaps.get(adItem.getKey());
                        // showSplash returning false means the controller could not take the
                        // screen, so the item is failed and disposed rather than left open.
                        if (manager.showSplash(SdkManager.sharedInstance().getLastActivity(), adHost)) {
                            manager.isShown = true;
                            manager.listener = adItem;
                            manager.bindAd(SdkManager.sharedInstance().getLastActivity(), ad, bitmap);
                        } else {
                            adItem.setError("", StringDecodeKt.decodeString(new byte[]{}, 234));
                            adItem.dispose();
                        }
                    }
                    mHeadlineNative.nativeAds.remove(adItem.getKey());
                    mHeadlineNative.bitmaps.remove(adItem.getKey());
                    break;
                }
                AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 119));
                adItem.setError("", StringDecodeKt.decodeString(new byte[]{}, 79));
                break;
            }
            case 2: {
                // A non-bidding banner was never preloaded (loadAD fails it), so it is loaded here
                // with the same width rules, and NativeExpressLoadListener receives adHost to show
                // the banner once it arrives.
                if (!adItem.isBidding()) {
                    Activity activity = SdkManager.sharedInstance().getLastActivity();
                    AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 144) + adItem.getCodeId());
                    AdManager2.getDefault().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager2.getDefault().getApplication().getResources().getDisplayMetrics().density;
                    int displayMode = SplashPanel.getInstance().getDisplayMode();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 189) + point.x);
                    int bannerWidth;
                    if (displayMode == 0) {
                        int x = point.x;
                        bannerWidth = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 230));
                    } else {
                        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 219));
                        bannerWidth = point.x;
                        Math.round(bannerWidth / 6.4F);
                    }
                    AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 245) + bannerWidth);
                    int expressWidth = ExpressAdCache.dpToPx(bannerWidth);
                    AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 189) + expressWidth);
                    AdSlot slot = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                            .setAdCount(1).setExpressViewAcceptedSize(expressWidth, 55.0F)
                            .setImageAcceptedSize(640, 100).build();
                    TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication())
                            .loadBannerExpressAd(slot, new NativeExpressLoadListener(headlineBanner, adItem, adHost));
                    break;
                }
                // Bidding banner: the ad preloaded by loadAD is taken from headlineBanner.ads by
                // key.
                if (adHost != null && adHost.getActivity() != null) {
                    AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 49));
                    // In test mode the item is failed before the cache is read, so no win is
                    // reported and nothing is rendered.
                    if (AdManager2.getDefault().isTestMode()) {
                        adItem.setError("", NativeStringDecoder.decodeString(new byte[]{}, 212));
                        AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 117));
                        break;
                    }
                    TTNativeExpressAd ad = headlineBanner.ads.get(adItem.getKey());
                    if (ad != null && adItem.isBidding()) {
                        ad.win((double) ConfigManager.randomShrunkSize((Integer) ad.getMediaExtraInfo()
                                .get(NativeStringDecoder.decodeString(new byte[]{}, 120))));
                    }
                    // Listeners are attached and render() is called only when the item allows
                    // interaction; render() is asynchronous, so the express listener handles
                    // display once rendering ends.
                    if (ad != null && adItem.getInteractionType() != AdItem.TYPE_NONE) {
                        ad.setExpressInteractionListener(new NativeExpressAdListener(headlineBanner, adItem, adHost));
                        ad.setDislikeCallback(adHost.getActivity(), new DislikeCallback2(headlineBanner, adItem));
                        ad.render();
                    }
                    break;
                }
                AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 164));
                adItem.setError("", StringDecodeKt.decodeString(new byte[]{}, 84));
                break;
            }
            case 3: {
                // This type loads at open time with a 690x690 image and shows from
                // NativeAdLoadListener; loadingNative marks the native store as busy during that
                // request.
                mHeadlineNative.loadingNative = true;
                AdSlot slot = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setAdCount(1)
                        .setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
                TTAdSdk.getAdManager().createAdNative(AdManager2.getDefault().getApplication())
                        .loadNativeAd(slot, new NativeAdLoadListener(mHeadlineNative, adItem, adHost));
                break;
            }
            case 6: {
                // The data is removed before any check, so a failed show cannot be retried with
                // the same key.
                NativeAdData adData = mHeadlineNative.nativeAdData.get(adItem.getKey());
                mHeadlineNative.nativeAdData.remove(adItem.getKey());
                String message;
                if (adData != null) {
                    if (adHost != null && SdkManager.sharedInstance().getLastActivity() != null) {
                        int width = (int) (0 * 0.8);
                        NativeAdLayout adLayout = new NativeAdLayout(SdkManager.sharedInstance().getLastActivity());
                        adLayout.renderView(adData, width, mHeadlineNative.adHeight);
                        adLayout.setClickCloseListener(new CloseClickListener(adItem));
                        ArrayList<View> list = new ArrayList<>();
                        list.add(adLayout);
                        new FrameLayout.LayoutParams(width, mHeadlineNative.adHeight).gravity = 17;
                        adData.registerViewForInteraction(adLayout, list, null);
                        break;
                    }
                    message = StringDecodeKt.decodeString(new byte[]{}, 194);
                } else {
                    message = NativeStringDecoder.decodeString(new byte[]{}, 162);
                }
                adItem.setError("", message);
                break;
            }
            case 7:
            case 8: {
                // Full-screen video for either of the two shared types: the bidding win is
                // reported as soon as a cached ad exists, before the host is checked.
                TTFullScreenVideoAd ad = mHeadlinePlaqueVideo.adCache.get(adItem.getKey());
                if (adItem.isBidding() && ad != null) {
                    ad.win((double) ConfigManager.randomShrunkSize((Integer) ad.getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 221))));
                }
                String message;
                if (ad != null) {
                    // Without a host activity the failure is only logged; the item is not given an
                    // error here.
                    if (adHost != null && adHost.getActivity() != null) {
                        ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoListener(mHeadlinePlaqueVideo, adItem));
                        ad.showFullScreenVideoAd(SdkManager.sharedInstance().getLastActivity());
                        break;
                    }
                    message = StringDecodeKt.decodeString(new byte[]{}, 245);
                } else {
                    message = StringDecodeKt.decodeString(new byte[]{}, 74);
                }
                AppLog2.error(TAG, message);
                break;
            }
            case 9: {
                // Rewarded video follows the same order as full-screen video: win report, host
                // check, then show.
                TTRewardVideoAd ad = mHeadlineVideo.adCache.get(adItem.getKey());
                if (adItem.isBidding() && ad != null) {
                    ad.win((double) ConfigManager.randomShrunkSize((Integer) ad.getMediaExtraInfo()
                            .get(StringDecodeKt.decodeString(new byte[]{}, 250))));
                }
                String message;
                if (ad != null) {
                    if (adHost != null && adHost.getActivity() != null) {
                        AppLog2.error(TAG, NativeStringDecoder.decodeString(new byte[]{}, 166));
                        ad.setRewardAdInteractionListener(new RewardAdListener(mHeadlineVideo, adItem, ad));
                        ad.setDownloadListener(new DownloadLogListener());
                        // Showing is posted to the last activity's UI thread through
                        // RewardVideoRunnable, so it happens after this method returns.
                        SdkManager.sharedInstance().getLastActivity().runOnUiThread(new RewardVideoRunnable(ad));
                        break;
                    }
                    message = NativeStringDecoder.decodeString(new byte[]{}, 166);
                } else {
                    message = NativeStringDecoder.decodeString(new byte[]{}, 34);
                }
                AppLog2.error(TAG, message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Tears down what openAD attached for the item's type, and for some types removes its cache
     * entry or disposes the item.
     */
    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendLabeled(new byte[]{}, 178, builder, type);
        AppLog2.debug(TAG, builder.append(StringDecodeKt.decodeString(new byte[]{}, 42)).append(adItem.getLabel()).toString());
        int i;
        switch (type.hashCode()) {
            case -2143881299:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 184)) ? 3 : -1;
                break;
            case -1733298371:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 204)) ? 6 : -1;
                break;
            case -1643404568:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 12)) ? 1 : -1;
                break;
            case -1396342996:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 88)) ? 2 : -1;
                break;
            case -985760068:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 170)) ? 7 : -1;
                break;
            case -895866265:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 217)) ? 0 : -1;
                break;
            case 108417:
                i = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 55)) ? 5 : -1;
                break;
            case 3091780:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 49)) ? 10 : -1;
                break;
            case 112202875:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 104)) ? 9 : -1;
                break;
            case 115328330:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 222)) ? 4 : -1;
                break;
            case 433879839:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 202)) ? 8 : -1;
                break;
            case 2027751386:
                i = type.equals(StringDecodeKt.decodeString(new byte[]{}, 72)) ? 11 : -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                // The splash manager removes its view for this item, and the item is disposed
                // afterwards.
                SplashAdManager.getInstance().dismissSplash(adItem);
                adItem.dispose();
                break;
            case 1: {
                // notifyClosed runs only if the flag is still set, so a repeated close does not
                // notify twice; the flag, root layout and countdown are reset either way.
                if (SplashAdController.getInstance().isShown) {
                    adItem.notifyClosed();
                }
                SplashAdController manager = SplashAdController.getInstance();
                manager.isShown = false;
                ViewUtils.removeFromParent(manager.rootLayout);
                CircularProgressView progressView = manager.countDownView;
                if (progressView != null) {
                    progressView.stop();
                }
                manager.rootLayout = null;
                adItem.dispose();
                break;
            }
            case 2:
                // Banner teardown, native teardown below and their cache entries are left to the
                // helpers' own methods.
                this.headlineBanner.removeAd(adItem);
                break;
            case 3:
                this.mHeadlineNative.closeAd(adItem);
                break;
            case 4:
                AppLog2.debug(TAG, StringDecodeKt.decodeString(new byte[]{}, 26));
                adItem.dispose();
                break;
            case 5:
                AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 120));
                adItem.dispose();
                break;
            case 6:
                adItem.notifyClosed();
                adItem.dispose();
                break;
            case 7:
            case 8:
                // Removes the full-screen entry, then finishes the last activity.
                this.mHeadlinePlaqueVideo.adCache.remove(adItem.getKey());
                SdkManager.sharedInstance().getLastActivity().finish();
                break;
            case 9:
                // Only the cache entry is removed; the rewarded item is not disposed here.
                this.mHeadlineVideo.adCache.remove(adItem.getKey());
                break;
            case 10:
                adItem.dispose();
                break;
            default:
                break;
        }
    }

    /**
     * Loads a splash without an AdItem, picking one of two routes by comparing splashType with a
     * fixed string: a full-screen splash through AdViewHolder, or a feed-based splash through
     * SplashAdController.
     */
    @Override
    public void openSplash(String codeId, String appName, String extra, String splashType) {
        boolean equals = splashType.equals(NativeStringDecoder.decodeString(new byte[]{}, 93));
        if (equals) {
            // Creating the loader registers it as the shared instance
            if (AdViewHolder.instance == null) {
                new AdViewHolder();
            }
            AdViewHolder loader = AdViewHolder.instance;
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendLabeled(new byte[]{}, 50, builder, codeId);
            CommonUtils.appendLabeled(new byte[]{}, 15, builder, appName);
            AppLog2.debug(TAG, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 91)).append(extra).toString());
            loader.slotId = codeId;
            loader.loaded = false;
            // The activity's own splash_root layout is reused when present; otherwise a layout is
            // inflated and added to the host container at MATCH_PARENT size (-1, -1).
            if ((loader.containerLayout = (RelativeLayout) SdkManager.sharedInstance().getLastActivity()
                    .findViewById(R.id.splash_root)) == null) {
                loader.containerLayout = (RelativeLayout) View.inflate(SdkManager.sharedInstance().getLastActivity(),
                        R.layout.layout_splash, null);
                AdManager2.getDefault().getContainer(StringDecodeKt.decodeString(new byte[]{}, 56))
                        .addView(loader.containerLayout, new ViewGroup.LayoutParams(-1, -1));
            }
            loader.adFrame = (FrameLayout) loader.containerLayout.findViewById(R.id.splash_container);
            // SplashPanel's view, when created, sits in the ad frame as a placeholder until the
            // splash arrives.
            View view = SplashPanel.getInstance().createView(SdkManager.sharedInstance().getLastActivity(), false);
            if (view != null) {
                loader.adFrame.addView(view);
            }
            loader.adFrame.setVisibility(View.VISIBLE);
            // An empty click listener makes the frame consume taps, so touches do not reach the
            // views beneath it.
            loader.adFrame.setOnClickListener(new EmptyClickListener());
            loader.containerLayout.setVisibility(View.VISIBLE);
            AdSdkInitializer.getInstance().init(appName);
            AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 212));
            Activity activity = SdkManager.sharedInstance().getLastActivity();
            DisplayUtils.prepare(AdManager2.getDefault().getApplication());
            int widthPixels = AdManager2.getDefault().getApplication().getApplicationContext().getResources()
                    .getDisplayMetrics().widthPixels;
            Context application = AdManager2.getDefault().getApplication();
            float screenHeight = application.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            // Splash height is the status bar height plus the screen height; e.g. a 2340 px screen
            // with an 80 px bar gives 2420, which is saved through DisplayUtils.
            int splashHeight = (int) (DisplayUtils.getStatusBarHeight(application) + screenHeight);
            DisplayUtils.saveHeight(AdManager2.getDefault().getApplication(), splashHeight);
            // The image size asks for 100 px more than that height, so with the numbers above the
            // slot requests 1080x2520 on a 1080 px wide screen.
            AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(widthPixels, splashHeight + 100)
                    .setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();
            AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 6));
            // The last argument is the load timeout in milliseconds, so SplashListener hears a
            // result within five seconds.
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadSplashAd(slot, new SplashListener(loader), 5000);
        } else {
            SplashAdController manager = SplashAdController.getInstance();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 233),
                    StringDecodeKt.decodeString(new byte[]{}, 197));
            // If the controller cannot show its splash on the last activity, nothing is loaded and
            // no error is reported.
            if (manager.showSplash(SdkManager.sharedInstance().getLastActivity(), null)) {
                manager.isShown = true;
                StringBuilder builder = new StringBuilder();
                CommonUtils.appendPrefixed(new byte[]{}, 170, builder, appName);
                AppLog2.debug(TAG, builder.append(StringDecodeKt.decodeString(new byte[]{}, 121)).append(codeId).toString());
                boolean valid;
                // Both the code ID and the app name must be non-empty; otherwise the controller
                // closes and the item it is currently holding, if any, gets an error and is
                // disposed.
                if (codeId != null && codeId.length() != 0 && appName != null && appName.length() != 0) {
                    valid = true;
                } else {
                    valid = false;
                    manager.close(false);
                }
                if (!valid) {
                    AdItem currentItem = manager.listener;
                    if (currentItem != null) {
                        currentItem.setError("", StringDecodeKt.decodeString(new byte[]{}, 55));
                        manager.listener.dispose();
                    }
                } else {
                    AdSdkInitializer.getInstance().init(appName);
                    Activity activity = SdkManager.sharedInstance().getLastActivity();
                    // Tablets ask for 1920x1080 images and other devices for 1080x1920, with
                    // exactly one ad requested.
                    AdSlot slot = (!manager.isTablet
                            ? new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            : new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1920, 1080)).setAdCount(1).build();
                    // The slot id is stored before the request so the controller knows which code
                    // ID the feed result answers.
                    manager.slotId = codeId;
                    TTAdSdk.getAdManager().createAdNative(activity)
                            .loadFeedAd(slot, new SplashFeedAdListener(manager, codeId, activity));
                }
            }
        }
    }
}
