/*
 * Turns ad items into on-screen ad views and tracks them while they are shown. showAd looks up the
 * item's loader through the shared AdManager2 instance, picks a view by the item's type and style
 * (createAd handles style and height), then hands it to showAdWithCloseListener either at once or
 * after a 200 ms main-thread post, depending on the item's source. Shown views and loaders live in
 * two SparseArrays keyed by ad id, and the close listener removes both entries when a view closes.
 * closeAdByName, closeAdView, updateAd and onAdClick act on the views found there, while
 * showCachedAd keeps a single interstitial in pendingAd.
 */
package com.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.adscreen.ExternalAdActivity;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import sdk.common.builder.codec.strings.StringBuilderDecoder;
import app.codec.strings.StringDecodeKt;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ad.view.overlay.AdDisplay;
import ad.view.overlay.OnCloseListener;
import ads.nativead.core.view.template.FloatingAdView;
import ads.nativead.template.DialogAdView;
import ads.nativead.template.DualAdView;
import ads.nativead.template.InterstitialAdView;
import ads.nativead.template.NativeAdView;
import ads.nativead.template.NativeAdView2;
import ads.nativead.template.NativeAdView3;
import ads.nativead.template.NativeAdView4;
import ads.nativead.template.NativeAdView5;
import ads.nativead.template.NativeTemplateView;
import sdk.core.ad.unit.template.RedirectAdView;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.MainThread2;

public class AdManager {
    /**
     * Loaders keyed by ad id; putAdLoader only adds when no entry exists, so the first loader for
     * an id stays until removeAdLoader clears it.
     */
    private SparseArray<AdActionIds> adLoaders = new SparseArray<>();
    /**
     * Views currently shown, keyed by ad id; filled by showAdWithCloseListener and emptied through
     * the close listener or removeAdView.
     */
    private SparseArray<AdDisplay> adViews = new SparseArray<>();
    public String logTag = NativeStringDecoder.decodeString(new byte[]{}, 21);
    /**
     * Interstitial built by showCachedAd; the previous one is closed before a new one replaces it,
     * and the close listener clears it when the item's id is -1.
     */
    private InterstitialAdView pendingAd;

    private AdDisplay validateAdList(Context context, List<AdItem> list, List<NativeAdData> nativeList) {
        for (int i = 0; i < list.size(); i++) {
            AdItem adItem = list.get(i);
            if (!adItem.getStyle().equals(NativeStringDecoder.decodeString(new byte[]{}, 246))) {
                return null;
            }
        }
        return null;
    }

    /**
     * Chooses a template by style, then by height. Switching on hashCode and then calling equals
     * is the usual string-switch form, so a hash match still needs the equals check. Returns null
     * when no style matches, and also for the style that starts ExternalAdActivity, since that
     * branch launches an activity instead of building a view.
     */
    private AdDisplay createAd(Context context, AdItem adItem, NativeAdData nativeAdData) {
        String adStyle = adItem.getStyle();
        AdDisplay view = null;
        int height = adItem.getHeight();
        switch (adStyle.hashCode()) {
            case -1396342996:
                if (adStyle.equals(NativeStringDecoder.decodeString(new byte[]{}, 128))) {
                    // Height 5 gives NativeAdView2, heights 6 to 8 give NativeTemplateView, and
                    // any other height, such as 4 or 9, gives NativeAdView3.
                    view = height == 5 ? new NativeAdView2(context, nativeAdData) : height > 5 && height < 9 ? new NativeTemplateView(context, nativeAdData) : new NativeAdView3(context, nativeAdData);
                    break;
                }
                break;
            case -985760068:
                if (adStyle.equals(NativeStringDecoder.decodeString(new byte[]{}, 212))) {
                    // Height 27 reads a nested ad list from the item's extras. Non-empty content
                    // that parses to exactly two items builds a DualAdView, and fewer than two
                    // parsed items fall back to DialogAdView. Any other outcome leaves view null.
                    if (height == 27) {
                        String content = adItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 152));
                        List<AdItem> adItems = AdManager2.getDefault().parseAds(content);
                        if (!(TextUtils.isEmpty(content) || adItems.size() != 2)) {
                            view = new DualAdView(context, content);
                            break;
                        } else if (adItems != null && adItems.size() < 2) {
                            view = new DialogAdView(context, nativeAdData);
                            break;
                        }
                    } else {
                        // Heights up to 15 and above 18 use DialogAdView; only 16, 17 and 18 use
                        // NativeAdView4.
                        view = height <= 15 ? new DialogAdView(context, nativeAdData) : 18 >= height ? new NativeAdView4(context, nativeAdData) : new DialogAdView(context, nativeAdData);
                        break;
                    }
                }
                break;
            case -895866265:
                if (adStyle.equals(StringDecodeKt.decodeString(new byte[]{}, 37))) {
                    view = new InterstitialAdView(context, nativeAdData);
                    break;
                }
                break;
            case 108417:
                if (adStyle.equals(NativeStringDecoder.decodeString(new byte[]{}, 244))) {
                    view = new NativeAdView5(context, nativeAdData);
                    break;
                }
                break;
            case 3226745:
                if (adStyle.equals(StringDecodeKt.decodeString(new byte[]{}, 71))) {
                    view = new FloatingAdView(context, nativeAdData);
                    break;
                }
                break;
            case 112202875:
                if (adStyle.equals(NativeStringDecoder.decodeString(new byte[]{}, 192))) {
                    // No view is returned for this style; ExternalAdActivity receives the ad id as
                    // an extra and is started on its own.
                    Intent intent = new Intent(context, ExternalAdActivity.class);
                    intent.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 117), adItem.getId());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because showAd
                    // passes the application context rather than an activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    break;
                }
                break;
        }
        return view;
    }

    /**
     * Returns true when a view was built and queued for display, or for the one type-2 style where
     * createAd yields no view. Returns false when no loader is found, the type is unknown, or no
     * view could be built; the last two cases also drop the loader.
     */
    public boolean showAd(final AdItem adItem, final AdHost adListener) {
        AppLog2.debug(this.logTag, StringDecodeKt.decodeString(new byte[]{}, 0) + adItem.getId());
        String type = adItem.getType();
        AdActionIds adLoader = AdManager2.getDefault().findLoader(adItem);
        Application application = SdkManager.sharedInstance().getApplication();
        // Casting null does not throw, so this line runs before the loader null check below. The
        // same object is used both as AdActionIds and as NativeAdData.
        NativeAdData nativeAdData = (NativeAdData) adLoader;
        String source = adItem.getSource();
        if (adLoader == null) {
            AppLog2.debug(this.logTag, NativeStringDecoder.decodeString(new byte[]{}, 99));
            return false;
        }
        int typeIndex;
        // Maps the type string to 0, 1 or 2 using the string-switch form; a hash match with a
        // different string still yields -1.
        switch (type.hashCode()) {
            case 115328330:
                typeIndex = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 6)) ? 0 : -1;
                break;
            case -1643404568:
                typeIndex = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 199)) ? 1 : -1;
                break;
            case 108417:
                typeIndex = type.equals(NativeStringDecoder.decodeString(new byte[]{}, 48)) ? 2 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        AdDisplay view;
        if (typeIndex == 0) {
            // A type-0 item gets a RedirectAdView when its style differs from the decoded value
            // and shouldRedirectToGate agrees. In that case one extra is copied to another key and
            // a further extra is set. All other type-0 items go through createAd.
            if (!adItem.getStyle().equals(StringDecodeKt.decodeString(new byte[]{}, 190)) && shouldRedirectToGate(adItem)) {
                adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 23), adItem.getExtra(StringDecodeKt.decodeString(new byte[]{}, 123)));
                view = new RedirectAdView(application, (NativeAdData) adLoader);
                adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 202), StringDecodeKt.decodeString(new byte[]{}, 154));
            } else {
                view = createAd(application, adItem, nativeAdData);
            }
        } else if (typeIndex == 1) {
            view = new InterstitialAdView(application, nativeAdData);
        } else if (typeIndex == 2) {
            view = createAd(application, adItem, nativeAdData);
            // For one decoded style, a null view from createAd still counts as success, and
            // nothing is stored or shown.
            if (view == null && StringDecodeKt.decodeString(new byte[]{}, 180).equals(adItem.getStyle())) {
                return true;
            }
        } else {
            // Unsupported ad type
            adItem.setError(NativeStringDecoder.decodeString(new byte[]{}, 96), StringDecodeKt.decodeString(new byte[]{}, 11) + source);
            AppLog2.debug(this.logTag, StringDecodeKt.decodeString(new byte[]{}, 4) + source);
            removeAdLoader(adItem.getId());
            return false;
        }
        if (view == null) {
            adItem.setError(NativeStringDecoder.decodeString(new byte[]{}, 31), NativeStringDecoder.decodeString(new byte[]{}, 226));
            AppLog2.debug(this.logTag, NativeStringDecoder.decodeString(new byte[]{}, 254));
            removeAdLoader(adItem.getId());
            return false;
        }
        // Items from one source are shown at once; all others are shown 200 ms later on the main
        // thread, so the view map only holds the view after that delay.
        if (TextUtils.equals(adItem.getSource(), NativeStringDecoder.decodeString(new byte[]{}, 77))) {
            showAdWithCloseListener(adItem, adListener, view);
        } else {
            // Other sources are shown after a short delay
            final AdDisplay delayedView = view;
            MainThread2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdWithCloseListener(adItem, adListener, delayedView);
                }
            }, 200L);
        }
        return true;
    }

    /**
     * Negative ids always give null, and SparseArray.get also returns null for ids with no entry.
     */
    public AdDisplay getShownAd(int adId) {
        if (adId >= 0) {
            return this.adViews.get(adId);
        }
        return null;
    }

    public Object getAdLoader(int adId) {
        if (adId >= 0) {
            return this.adLoaders.get(adId);
        }
        return null;
    }

    public void removeAdView(int adId) {
        if (adId >= 0) {
            this.adViews.remove(adId);
        }
    }

    public void removeAdLoader(int adId) {
        AppLog2.debugTraced(this.logTag, StringDecodeKt.decodeString(new byte[]{}, 237));
        // Logs the map size before and after removal; an id with no loader is only logged.
        if (this.adLoaders.get(adId) != null) {
            StringBuilder builder = new StringBuilder();
            StringBuilderDecoder.appendDecoded(new byte[]{}, 153, builder, adId);
            AppLog2.debugTraced(this.logTag, builder.append(StringDecodeKt.decodeString(new byte[]{}, 119)).append(this.adLoaders.size()).toString());
            this.adLoaders.remove(adId);
            AppLog2.debugTraced(this.logTag, NativeStringDecoder.decodeString(new byte[]{}, 193) + this.adLoaders.size());
            return;
        }
        AppLog2.debugTraced(this.logTag, StringDecodeKt.decodeString(new byte[]{}, 59) + adId);
    }

    public void putAdLoader(int adId, Object adLoader) {
        // Negative ids and ids that already have a loader are ignored. The object must be an
        // AdActionIds, or the cast throws ClassCastException.
        if (adId >= 0 && this.adLoaders.get(adId) == null) {
            this.adLoaders.put(adId, (AdActionIds) adLoader);
        }
    }

    public void putAdView(int adId, AdDisplay adView) {
        if (adId >= 0) {
            this.adViews.put(adId, adView);
        }
    }

    /**
     * Any failure while reading the item, building the NativeAdView or showing it is caught and
     * reported as false; the loader must also be a NativeAdData.
     */
    public boolean showLoadedAd(AdActionIds adLoader, AdHost closeListener) {
        try {
            AdItem adItem = adLoader.getAdItem();
            NativeAdView adView = new NativeAdView(SdkManager.sharedInstance().getApplication(), (NativeAdData) adLoader);
            showAdWithCloseListener(adItem, closeListener, adView);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Registers cleanup before storing and showing the view. On close, items with a real id lose
     * both their view and loader entries, while id -1 only clears pendingAd. When the caller
     * passes no listener, AdManager2 creates one for the item.
     */
    private void showAdWithCloseListener(final AdItem adItem, AdHost closeListener, final AdDisplay adView) {
        adView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                if (adItem.getId() != -1) {
                    AdManager.this.removeAdView(adItem.getId());
                    AdManager.this.removeAdLoader(adItem.getId());
                } else {
                    AdManager.this.pendingAd = null;
                }
            }
        });
        // Ids below zero, including -1, are not stored, because putAdView ignores them.
        putAdView(adItem.getId(), adView);
        if (closeListener != null) {
            adView.showAd(closeListener);
        } else {
            adView.showAd(AdManager2.getDefault().createAdListener(adItem));
        }
    }

    /**
     * Walks loaders rather than views, and closes only the first loader whose item has the given
     * name and a view currently shown. Any exception during the scan is logged and ends the scan.
     */
    public void closeAdByName(String name) {
        try {
            for (int i = 0; i < this.adLoaders.size(); i++) {
                AdActionIds adLoader = this.adLoaders.valueAt(i);
                AdItem adItem = adLoader.getAdItem();
                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 160), NativeStringDecoder.decodeString(new byte[]{}, 12) + adItem.getName());
                if (TextUtils.equals(adItem.getName(), name) && this.adViews.get(adItem.getId()) != null) {
                    AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 129) + adItem.getId());
                    closeAdView(adItem.getId());
                    return;
                }
            }
        } catch (Exception e) {
            AppLog2.debugWithException(StringDecodeKt.decodeString(new byte[]{}, 32), NativeStringDecoder.decodeString(new byte[]{}, 87), e);
        }
    }

    public void showCachedAd(AdActionIds adLoader) {
        // Only one cached interstitial is kept, so the previous one is closed before the field is
        // overwritten.
        if (this.pendingAd != null) {
            this.pendingAd.closeAd();
        }
        AdItem adItem = adLoader.getAdItem();
        this.pendingAd = new InterstitialAdView(SdkManager.sharedInstance().getApplication(), (NativeAdData) adLoader);
        showAdWithCloseListener(adItem, AdManager2.getDefault().createAdListener(adItem), this.pendingAd);
    }

    public void closeAdView(int adId) {
        AdDisplay adView = getShownAd(adId);
        if (adView != null) {
            adView.closeAd();
        }
    }

    /**
     * Copies the new data into the stored item with the same id and closes that item's shown view,
     * if any. Returns false in all cases.
     */
    public boolean updateAd(AdItem adItem) {
        AdItem oldAd = AdManager2.getDefault().findAdById(adItem.getId());
        if (oldAd != null) {
            oldAd.update(adItem);
            AdDisplay adDisplay = this.adViews.get(adItem.getId());
            if (adDisplay != null) {
                adDisplay.closeAd();
            }
        }
        return false;
    }

    /**
     * Only action type 1 is handled, forwarding a click to the shown view, and props is not read.
     * For type 1 the id must have a shown view, or the call throws NullPointerException.
     */
    public void onAdClick(int adId, int actionType, Object props) {
        AdDisplay adView = this.adViews.get(adId);
        switch (actionType) {
            case 1:
                adView.onClick();
                return;
            default:
                return;
        }
    }

    /**
     * Returns true when the lowercased source differs from one decoded value, or when a specific
     * extra is present and another extra matches a decoded value. Any exception, such as a null
     * source, is logged and the value computed so far is returned.
     */
    private boolean shouldRedirectToGate(AdItem adItem) {
        boolean ret = false;
        try {
            String url = adItem.getSource().toLowerCase();
            AppLog2.debug(this.logTag, StringDecodeKt.decodeString(new byte[]{73, 69, 107, 52, 102, 81, 74, 111, 72, 57, 109, 74, 105, 100, 111, 51, 71, 103, 81, 102, 43, 66, 50, 108, 90, 109, 84, 74, 115, 84, 102, 79, 122, 103, 61, 61, 10}, 8) + url);
            ret = !TextUtils.equals(url, StringDecodeKt.decodeString(new byte[]{}, 46));
            ArrayMap<String, String> map = adItem.getExtras();
            if (!(map == null || map.size() <= 0 || !map.containsKey(StringDecodeKt.decodeString(new byte[]{}, 72)))) {
                String appVersion = map.get(NativeStringDecoder.decodeString(new byte[]{}, 169));
                AppLog2.debug(this.logTag, NativeStringDecoder.decodeString(new byte[]{}, 234) + appVersion);
                if (TextUtils.equals(appVersion, NativeStringDecoder.decodeString(new byte[]{}, 242))) {
                    return true;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.debug(this.logTag, StringDecodeKt.decodeString(new byte[]{}, 27) + th);
        }
        return ret;
    }
}
