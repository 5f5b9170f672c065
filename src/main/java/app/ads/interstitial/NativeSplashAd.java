/*
 * Shows a full-screen native splash ad over the current activity. loadAd inflates the overlay,
 * starts its countdown and requests one native ad; the ad's image URL is then fetched as a bitmap,
 * and renderAd places it in the ImageView matching the orientation and binds the ad SDK's click
 * and exposure tracking. Outcomes go to the AdItem listener when one is set; otherwise most are
 * reported as AdItem events tagged with the placement id. Every ending path goes through
 * finishLoad, which notifies the listener and then calls release to remove the overlay and clear
 * loading.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talmetec.SplashCountDownView;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;
import app.assets.config.AppLog2;
import app.notify.toast.ViewUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class NativeSplashAd {
    /**
     * Receives lifecycle callbacks. When it is null, load, ready, click, expose and no-ad outcomes
     * go through AdItem.reportEvent instead, while render errors and close or finish outcomes are
     * not reported at all.
     */
    private AdItem adListener = null;
    /**
     * Root of the inflated overlay. It is null before the first inflate and after release, and
     * renderAd checks for that, so a bitmap arriving after release draws nothing.
     */
    private LinearLayout container;
    private RelativeLayout splashBg;

    private SplashCountDownView countDownView;
    private ImageView primaryImage;
    private ImageView secondaryImage;
    private String placementId;
    /**
     * True from the start of loadAd until release runs.
     */
    public boolean loading = false;
    /**
     * Read on each inflate; renderAd uses it to pick which ImageView receives the bitmap.
     */
    private boolean landscape;
    /**
     * Set by the SDK exposure callback, and decides whether a tap on the countdown reports a close
     * or a show failure.
     */
    private boolean exposed = false;
    /**
     * Holds the most recently constructed object, because the constructor overwrites it.
     */
    private static NativeSplashAd instance;

    public static AdItem getAdListener(NativeSplashAd view) {return  view.adListener;}

    /**
     * Each construction replaces the shared instance that getInstance returns.
     */
    public NativeSplashAd() {
        instance = this;
    }

    private void bindClickListener() {
        // Tapping the countdown closes the splash; it counts as completed only once the ad was exposed
        countDownView.setOnClickListener(view -> finishLoad(isExposed(NativeSplashAd.this)));
    }

    /**
     * Must run before renderAd and before loadAd touches countDownView, since it replaces every
     * view field with views from the new layout.
     */
    private void inflateSplashView(Activity activity) {
        landscape = ViewUtils.isLandscape(activity);
        int layoutId = R.layout.gdt_native_rendere_splash_vertical;

        container = (LinearLayout) activity.getLayoutInflater().inflate(layoutId, null);
        // -1 is MATCH_PARENT, so the overlay covers the whole content area above the activity's
        // own views.
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));

        splashBg = (RelativeLayout) container.findViewById(R.id.tt_native_splash_bg);

        countDownView = (SplashCountDownView) container.findViewById(R.id.x0z);
        primaryImage = (ImageView) container.findViewById(R.id.sb6);
        secondaryImage = (ImageView) container.findViewById(R.id.icq);

        countDownView.setCountDownTimerListener(new SplashCountDownView.CountDownTimerListener() {
            @Override
            public void onDismiss() {
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 16),
                        StringDecodeKt.decode(new byte[]{}, 32));
                // Countdown dismissal always reports a completed show, even if no exposure
                // happened, unlike the tap path.
                finishLoad(true);
            }

            @Override
            public void onFinish() {
                // onFinish only logs, so it has no effect on the splash.
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 186),
                        StringDecodeKt.decode(new byte[]{}, 249));
            }
        });

        bindClickListener();
    }

    /**
     * Runs only after the bitmap has loaded.
     */
    private void renderAd(NativeUnifiedADData adData, Bitmap bitmap) {
        if (container == null)
            return;

        countDownView.startCountDown();
        // Keeps the countdown above the image views so it stays visible and tappable.
        countDownView.bringToFront();

        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 206), StringDecodeKt.decode(new byte[]{}, 219) + landscape);

        // For example, landscape true puts the bitmap in secondaryImage and leaves primaryImage
        // unset.
        ImageView usedImageView = landscape ? secondaryImage : primaryImage;

        usedImageView.setImageBitmap(bitmap);
        splashBg.setVisibility(View.INVISIBLE);

        // Both image views are registered as click areas, whichever one shows the bitmap.
        ArrayList<View> clickableViews = new ArrayList<>();
        NativeAdContainer mAdContainer = (NativeAdContainer) container.findViewById(R.id.hk_);
        clickableViews.add(mAdContainer);
        clickableViews.add(secondaryImage);
        clickableViews.add(primaryImage);
        clickableViews.add((RelativeLayout) container.findViewById(R.id.y75));
        // The listener hears onRenderStart before binding, so it comes before any click or
        // exposure event from the SDK.
        if (adListener != null)
            adListener.onRenderStart();

        adData.bindAdToView(AdManager2.getDefault().getCurrentActivity(), mAdContainer, null, clickableViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADClicked() {
                // A listener takes precedence; only without one is a CLICK event reported with the
                // placement id.
                if (getAdListener(NativeSplashAd.this) != null) {
                    getAdListener(NativeSplashAd.this).onAdClicked();
                }
                else {
                    AdItem.AdEvent event = AdItem.AdEvent.CLICK;
                    AdItem.reportEvent(NativeStringDecoder.decode(new byte[]{}, 186), event, placementId);
                }
            }

            @Override
            public void onADError(AdError error) {
                if (getAdListener(NativeSplashAd.this) != null) {
                    getAdListener(NativeSplashAd.this).onAdShowFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADExposed() {
                // The flag is set before notifying anyone, so a later tap on the countdown closes
                // with onAdClosed instead of a show failure.
                setExposed(NativeSplashAd.this, true);
                if (getAdListener(NativeSplashAd.this) != null) {
                    getAdListener(NativeSplashAd.this).onAdExposed();
                } else {
                    AdItem.AdEvent event = AdItem.AdEvent.EXPOSE;
                    AdItem.reportEvent(NativeStringDecoder.decode(new byte[]{}, 247), event, placementId);
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
   }

    /**
     * shouldShow true sends onAdClosed, and false sends onAdShowFailed with an empty code and
     * message. onAdFinished follows in both cases, and release runs even when there is no
     * listener.
     */
    private void finishLoad(boolean shouldShow) {
        if (adListener != null) {
            if (shouldShow) {
                adListener.onAdClosed();
                // The exposure flag is cleared only on the close path.
                exposed = false;
            }
            else {
                adListener.onAdShowFailed("", "");
            }
            adListener.onAdFinished();
        }

        release();
    }

    /**
     * Creates an object only when none has been constructed yet.
     */
    public static NativeSplashAd getInstance() {
        if (instance == null) {
            instance = new NativeSplashAd();
        }

        return instance;
    }

    public static boolean isExposed(NativeSplashAd view) {return  view.exposed;}

    /**
     * Returns the value it just assigned.
     */
    public static boolean setExposed(NativeSplashAd view, boolean expose) {return  view.exposed = expose;}

    public static String getPlacementId(NativeSplashAd view) {return view.placementId;}

    /**
     * The order matters: the SDK is initialized with appId, the overlay is inflated onto the
     * activity AdManager2 reports as current, and posId is stored before the request so the
     * callbacks can report it. The countdown starts right away, so a dismissal can end the splash
     * before any ad arrives.
     */
    public void loadAd(String posId, String appId, String runningMode) {
        loading = true;
        AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 172), StringDecodeKt.decode(new byte[]{}, 69));
        AdSdkInitializer.initSdk(appId);
        inflateSplashView(AdManager2.getDefault().getCurrentActivity());
        placementId = posId;
        NativeUnifiedAD adManager = new NativeUnifiedAD(AdManager2.getDefault().getApplication(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 69), NativeStringDecoder.decode(new byte[]{}, 34));
                // An empty list, or one with a null first entry, ends as a show failure without
                // onAdLoadFailed.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    finishLoad(false);
                    return;
                }
                AdItem.AdEvent event = AdItem.AdEvent.LOADED;
                // LOADED is reported whether or not a listener is set.
                AdItem.reportEvent(NativeStringDecoder.decode(new byte[]{}, 21), event, posId);

                // Only the first ad is used, which matches the single ad requested by loadData(1).
                final NativeUnifiedADData adData = list.get(0);
                // The URL comes from getImgUrl when it is non-null, otherwise from the first
                // non-null entry of getImgList; if neither exists, the splash closes as a failure.
                String url = null;
                if (adData.getImgUrl() != null) {
                    url = adData.getImgUrl();
                }
                else if (adData.getImgList().size() > 0 && adData.getImgList().get(0) != null) {
                    url = adData.getImgList().get(0);
                }
                else {
                    AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 167), NativeStringDecoder.decode(new byte[]{}, 2));
                    finishLoad(false);
                    return;
                }

                new ImageLoader().loadImage(AdManager2.getDefault().getApplication(), url, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        AppLog2.debugWithError(NativeStringDecoder.decode(new byte[]{}, 47), StringDecodeKt.decode(new byte[]{}, 240));
                        finishLoad(false);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 23), NativeStringDecoder.decode(new byte[]{}, 242));
                        // onAdLoaded, or READY without a listener, fires only once the bitmap is
                        // ready to display.
                        if (getAdListener(NativeSplashAd.this) != null) {
                            getAdListener(NativeSplashAd.this).onAdLoaded();
                        }
                        else {
                            AdItem.AdEvent event = AdItem.AdEvent.READY;
                            AdItem.reportEvent(StringDecodeKt.decode(new byte[]{}, 97), event, posId);
                        }

                        showAd(NativeSplashAd.this, adData, bitmap);
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                AppLog2.debugWithError(NativeStringDecoder.decode(new byte[]{}, 104), NativeStringDecoder.decode(new byte[]{}, 84) + error.getErrorCode() + StringDecodeKt.decode(new byte[]{}, 106) + error.getErrorMsg());

                if (getAdListener(NativeSplashAd.this) != null) {
                    // The integer code is turned into a string, for example 5004 becomes "5004".
                    getAdListener(NativeSplashAd.this).onAdLoadFailed(CommonUtils.newBuilderFrom("").append(error.getErrorCode()).toString(), error.getErrorMsg());
                }
                else {
                    AdItem.AdEvent event = AdItem.AdEvent.NO_AD;
                    AdItem.reportEvent(NativeStringDecoder.decode(new byte[]{}, 250), event, posId);
                }

                // With a listener, this also sends onAdShowFailed and onAdFinished, so a load
                // failure is heard as both a load failure and a show failure.
                finishLoad(false);
            }
        });

        // Asks for one ad; the callbacks above arrive later.
        adManager.loadData(1);
        countDownView.startCountDown();
        countDownView.bringToFront();
    }

    /**
     * Besides container, the other view fields keep their old references until the next inflate
     * replaces them.
     */
    public void release() {
        loading = false;
        ViewUtils.removeFromParent(container);
        container = null;
    }

    /**
     * Static bridge used by the bitmap callback to reach renderAd.
     */
    public static void showAd(NativeSplashAd view, NativeUnifiedADData adData, Bitmap bitmap) {view.renderAd(adData, bitmap);}

    /**
     * Static bridge to the private finishLoad.
     */
    public static void finishLoad(NativeSplashAd view, boolean shouldShow) {view.finishLoad(shouldShow);}
}
