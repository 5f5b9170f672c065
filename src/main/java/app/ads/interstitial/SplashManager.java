/*
 * Shows full-screen splash ads from the SplashAD SDK and reports their lifecycle either to an
 * AdItem or as static AdItem events. There are two paths. In the first, show inflates a splash
 * layout into the current activity, and loadAndShow fetches and displays an ad straight away. In
 * the second, prefetch only fetches an ad into adCache, keyed by the AdItem's ad id; showCachedAd
 * later takes it out and hands it to attachAd for display in an AdHost. Both paths share one
 * layout, container, countdown view, callback and adShowing flag, so attachAd first tears down any
 * previous layout. dismiss reports closing, then release removes the layout and cancels the timed
 * dismiss.
 */
package app.ads.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.assets.config.AppLog2;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.ViewUtils;
import app.util.helpers.CommonUtils;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

public class SplashManager extends AdBidReporter {
    /**
     * Holds the most recently constructed manager. The constructor stores itself here, so
     * getInstance returns whichever instance was created last.
     */
    private static SplashManager instance;
    private RelativeLayout splashLayout;
    private ViewGroup adContainer;
    private TextView countdownView;
    /**
     * Listener for the current ad, set only by attachAd. When it is null, the show path reports
     * lifecycle through static AdItem.reportEvent calls tagged with adPlacement instead.
     */
    private AdItem callback = null;
    /**
     * Ad id passed to show, used as the placement in reportEvent calls. It keeps its previous
     * value for ads shown only through attachAd.
     */
    private String adPlacement = "";
    /**
     * True from the start of show or attachAd until release clears it. dismissTask and the CLOSE
     * event in dismiss both check it.
     */
    public boolean adShowing = false;
    /**
     * Set to true by onADPresent in the show path and only ever set to true in this class.
     * Together with adShowing it decides whether dismiss reports a CLOSE event.
     */
    private boolean splashPresented = false;
    /**
     * Set when a prefetched ad reports onADPresent. onADDismissed then forwards onPresented to
     * callback and clears the flag, so presentation is reported at dismissal.
     */
    private boolean presentPending = false;
    /**
     * Prefetched ads keyed by AdItem.getAdId. An entry is added before the fetch starts so that
     * onADLoaded can find it, and it is removed when showCachedAd uses it.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    // Closes the splash if it is still showing after the posted delay.
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            // The check makes a run that arrives after release do nothing.
            if (adShowing) {
                dismiss();
            }
        }
    };
    /**
     * new Handler() binds to the looper of the constructing thread, so postDelayed runs
     * dismissTask on that thread; the manager must be created on a thread that has a looper.
     */
    private final Handler handler = new Handler();

    public SplashManager() {
        instance = this;
    }

    /**
     * The result of new is discarded because the constructor itself assigns instance.
     */
    public static SplashManager getInstance() {
        if (instance == null) {
            new SplashManager();
        }
        return instance;
    }

    /**
     * Initialises the SDK with appId and marks adShowing. With a missing appId or adId it reports
     * failure and closes at once. Otherwise it inflates the splash layout over the activity, adds
     * the SplashPanel view into the ad container when one is created, hides the countdown and
     * calls loadAndShow with adId as the placement.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void show(String adId, String appId, final String bizId) {
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 236), NativeStringDecoder.decodeString(new byte[]{}, 135));

        AdSdkInitializer.initSdk(appId);

        // Set before the id check, so even the early-failure path reaches dismiss with adShowing
        // true; release clears it again.
        adShowing = true;

        // Null and empty count alike as missing. For example, appId "" with any adId ends here
        // before any layout is inflated.
        if (appId == null || appId.length() == 0 || adId == null || adId.length() == 0) {
            if (this.callback != null) {
                this.callback.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 184));
                this.callback.onClosed();
            }
            dismiss();
            return;
        }

        this.adPlacement = adId;
        this.splashLayout = (RelativeLayout) AdManager2.getDefault().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // Layout params of -1, -1 are MATCH_PARENT in both dimensions, so the splash covers the
        // activity layout it is added to.
        AdManager2.getDefault().getActivityLayout(NativeStringDecoder.decodeString(new byte[]{}, 146)).addView(this.splashLayout, new ViewGroup.LayoutParams(-1, -1));

        adContainer = splashLayout.findViewById(R.id.elk);
        final View splashContent = SplashPanel.getInstance().createView(AdManager2.getDefault().getCurrentActivity(), false);
        if (splashContent != null) {
            adContainer.addView(splashContent);
        }

        countdownView = splashLayout.findViewById(R.id.rvv);
        // The countdown is made invisible here; onADTick later changes only its text, not its
        // visibility.
        countdownView.setVisibility(View.INVISIBLE);

        loadAndShow(AdManager2.getDefault().getCurrentActivity(), adContainer, adId);
    }

    /**
     * Creates a SplashAD for activity and posId whose listener reports each event to callback if
     * one is set, or otherwise as an AdItem event tagged with adPlacement. It then fetches the ad
     * and shows it into container.
     */
    private void loadAndShow(Activity activity, ViewGroup container, String posId) {
        SplashAD splashAD = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 166), NativeStringDecoder.decodeString(new byte[]{}, 166));
                dismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 81), StringDecodeKt.decodeString(new byte[]{}, 232)
                        + adError.getErrorCode() + StringDecodeKt.decodeString(new byte[]{}, 239) + adError.getErrorMsg());

                // dismiss runs before the error is reported, so the layout has already been
                // removed when the callback or event sees the failure.
                dismiss();

                if (getCallback(SplashManager.this) != null) {
                    getCallback(SplashManager.this).reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 228), AdItem.AdEvent.NO_AD, getAdPlacement(SplashManager.this));
                }
            }

            @Override
            public void onADPresent() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 123), StringDecodeKt.decodeString(new byte[]{}, 138));
                if (getCallback(SplashManager.this) != null) {
                    getCallback(SplashManager.this).onPresented();
                } else {
                    AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}, 209), AdItem.AdEvent.PRESENT, getAdPlacement(SplashManager.this));
                }
                // Marks the ad as presented so that a later dismiss reports CLOSE.
                setSplashPresented(SplashManager.this, true);
            }

            @Override
            public void onADClicked() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 173), StringDecodeKt.decodeString(new byte[]{}, 71));
                if (getCallback(SplashManager.this) != null) {
                    getCallback(SplashManager.this).onClicked();
                } else {
                    AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}, 229), AdItem.AdEvent.CLICK, getAdPlacement(SplashManager.this));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder tickBuilder = new StringBuilder();
                CommonUtils.appendDecodedLong(new byte[]{}, 63, tickBuilder, millisUntilFinished);
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 164), CommonUtils.finishDecoded(new byte[]{}, 153, tickBuilder));
                // Seconds are rounded, not truncated. For example, 4300 ms gives 4.3, which
                // Math.round turns into 4, and 1600 ms becomes 2.
                getCountdownView(SplashManager.this).setText(String.format(StringDecodeKt.decodeString(new byte[]{}, 45), Math.round(millisUntilFinished / 1000f)));

                // Closes early near the end of the countdown. The text must contain a 0 and the
                // remainder past the whole second must be below 500 ms. For example, 400 ms rounds
                // to 0 and 400 % 1000 is 400, below 500, so dismiss runs.
                if (getCountdownView(SplashManager.this).getText().toString().contains(String.valueOf(0)) && (millisUntilFinished % 1000 < 500)) {
                    AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 73));
                    dismiss();
                }
            }

            @Override
            public void onADExposure() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 181), StringDecodeKt.decodeString(new byte[]{}, 201));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 178), CommonUtils.formatWithLong(new byte[]{}, 151, new StringBuilder(), expireTimestamp));
                if (getCallback(SplashManager.this) != null) {
                    getCallback(SplashManager.this).onLoaded();
                } else {
                    // Without a callback, a load is reported as two events, LOADED and then READY.
                    AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}, 57), AdItem.AdEvent.LOADED, getAdPlacement(SplashManager.this));
                    AdItem.reportEvent(StringDecodeKt.decodeString(new byte[]{}, 204), AdItem.AdEvent.READY, getAdPlacement(SplashManager.this));
                }
            }
        }, 0);
        // fetchAdOnly and showAd are called back to back, so this path asks the SDK to display
        // into the container without waiting for onADLoaded.
        splashAD.fetchAdOnly();
        splashAD.showAd(container);
    }

    /**
     * Static accessors that take the manager explicitly; the listener classes in this file reach
     * the manager's fields through them.
     */
    public static boolean getPresentPending(SplashManager manager) {
        return manager.presentPending;
    }

    /**
     * Returns the value it just stored, not the previous one.
     */
    public static boolean setPresentPending(SplashManager manager, boolean presentPending) {
        manager.presentPending = presentPending;
        return presentPending;
    }

    public static AdItem getCallback(SplashManager manager) {
        return manager.callback;
    }

    public static boolean setSplashPresented(SplashManager manager, boolean splashPresented) {
        manager.splashPresented = splashPresented;
        return splashPresented;
    }

    public static SparseArray getAdCache(SplashManager manager) {
        return manager.adCache;
    }

    public static ViewGroup getAdContainer(SplashManager manager) {
        return manager.adContainer;
    }

    public static Runnable getDismissTask(SplashManager manager) {
        return manager.dismissTask;
    }

    public static Handler getHandler(SplashManager manager) {
        return manager.handler;
    }

    public static String getAdPlacement(SplashManager manager) {
        return manager.adPlacement;
    }

    public static TextView getCountdownView(SplashManager manager) {
        return manager.countdownView;
    }

    /**
     * Reports a lost bid for adItem through the inherited reportLoss, passing adCache along.
     */
    public void notifyLoss(AdItem adItem) {
        reportLoss(adCache, adItem);
    }

    /**
     * Without a host or host activity it reports failure. Otherwise it takes the SplashAD cached
     * under adItem's ad id, attaches it, reports a won bid, then removes the entry so the same ad
     * cannot be shown twice. A missing entry, for example when prefetch was never called or the ad
     * was already shown, is reported as failure.
     */
    public void showCachedAd(AdItem adItem, AdHost adHost) {
        if (adHost == null || adHost.getActivity() == null) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 254), NativeStringDecoder.decodeString(new byte[]{}, 168));
            adItem.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 107));
            return;
        }

        SplashAD cachedAd = adCache.get(adItem.getAdId());
        if (cachedAd != null) {
            attachAd(adHost, cachedAd, adItem);
            // reportWin receives adCache while this ad is still in it; the removal follows.
            reportWin(adCache, adItem);
            adCache.remove(adItem.getAdId());
        } else {
            adItem.reportFailure("", StringDecodeKt.decodeString(new byte[]{}, 101));
        }
    }

    /**
     * Replaces any current splash with a fresh layout in the host and makes adItem the callback.
     * Once the container has been laid out, it shows splashAD there and arms the timed dismiss.
     */
    public void attachAd(AdHost adHost, final SplashAD splashAD, final AdItem adItem) {
        adShowing = true;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 51), StringDecodeKt.decodeString(new byte[]{}, 163));

        // Tears down a previous splash: its view leaves its parent, and the old callback gets
        // onClosed before being replaced.
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) {
                parent.removeView(splashLayout);
            }
            if (callback != null) {
                callback.onClosed();
            }
        }

        callback = adItem;
        splashLayout = (RelativeLayout) adHost.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        adHost.addAdView(splashLayout, StringDecodeKt.decodeString(new byte[]{}, 209));

        adContainer = splashLayout.findViewById(R.id.elk);
        countdownView = splashLayout.findViewById(R.id.rvv);
        countdownView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);

        // Show the ad once the container has been laid out.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 50), StringDecodeKt.decodeString(new byte[]{}, 207) + getAdContainer(SplashManager.this).getHeight());
                // The container has its measured size here, which is the height logged just above.
                splashAD.showAd(getAdContainer(SplashManager.this));

                // After 6000 ms, dismissTask closes the splash unless release has already
                // cancelled it.
                getHandler(SplashManager.this).postDelayed(getDismissTask(SplashManager.this), 6000);

                // Removing the listener makes this run only once; otherwise later layout passes
                // would show the ad and post the timer again.
                getAdContainer(SplashManager.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Notifies callback with onClosed, reports CLOSE only for a presented ad that is still marked
     * as showing, then releases the views.
     */
    public void dismiss() {
        if (callback != null) {
            callback.onClosed();
        }

        // This check must come before release, because release clears adShowing.
        if (splashPresented && adShowing) {
            AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 85), AdItem.AdEvent.CLOSE, adPlacement);
        }

        release();
    }

    /**
     * Closes adItem directly and releases the shared instance without reporting a CLOSE event.
     */
    public void closeAd(AdItem adItem) {
        adItem.onClosed();
        SplashManager.getInstance().release();
    }

    /**
     * Removes the layout and drops the reference, so attachAd finds nothing to tear down. It also
     * cancels a pending dismissTask before clearing adShowing.
     */
    public void release() {
        ViewUtils.removeView(splashLayout);
        splashLayout = null;
        handler.removeCallbacks(dismissTask);
        adShowing = false;
    }

    /**
     * Fetches a splash ad for adItem with the application context and caches it without showing
     * it. Its listener reports load, exposure, click and errors to adItem. On load it records
     * price details and either wins at once or, for bidding items, registers a bidding callback
     * and sets the eCPM.
     */
    public void prefetch(final AdItem adItem) {
        SplashAD splashAD = new SplashAD(AdManager2.getDefault().getApplication(), adItem.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 254), NativeStringDecoder.decodeString(new byte[]{}, 124));
                // A present recorded earlier is forwarded only now, to the callback that attachAd
                // set.
                if (getPresentPending(SplashManager.this)) {
                    getCallback(SplashManager.this).onPresented();
                    setPresentPending(SplashManager.this, false);
                }
                // Goes through getInstance, which is this manager unless another one has been
                // constructed since.
                SplashManager.getInstance().dismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 162), NativeStringDecoder.decodeString(new byte[]{}, 80)
                        + adError.getErrorCode() + StringDecodeKt.decodeString(new byte[]{}, 77) + adError.getErrorMsg());
                // Four listed codes end the ad: the splash is dismissed and reportFailure is sent.
                // Any other code is passed on through reportError and the splash is left up.
                if (adError.getErrorCode() == 5012 ||
                        adError.getErrorCode() == 4004 ||
                        adError.getErrorCode() == 4005 ||
                        adError.getErrorCode() == 4015) {
                    SplashManager.getInstance().dismiss();
                    adItem.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    adItem.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{}, 43));
                setPresentPending(SplashManager.this, true);
            }

            @Override
            public void onADClicked() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 154), StringDecodeKt.decodeString(new byte[]{}, 253));
                adItem.onClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder tickBuilder = new StringBuilder();
                CommonUtils.appendDecodedLongVoid(new byte[]{}, 47, tickBuilder, millisUntilFinished);
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 15), CommonUtils.appendDecodedOnly(new byte[]{3, 112}, 39, tickBuilder));
            }

            @Override
            public void onADExposure() {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 14), StringDecodeKt.decodeString(new byte[]{}, 235));
                adItem.onExposed();
                // After forwarding the exposure, a flush is scheduled for adItem through
                // AdReporter.
                AdReporter.scheduleFlush(adItem);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 227), CommonUtils.buildStringLong(new byte[]{}, 242, new StringBuilder(), expireTimestamp));
                // Looks up the SplashAD that prefetch stored under the same ad id. It is null if
                // that entry was removed or never added.
                SplashAD localAd = adCache.get(adItem.getAdId());
                if (localAd != null) {
                    final String apkInfo = localAd.getApkInfoUrl();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 236), CommonUtils.appendDecodedStringResult(new byte[]{}, 31, new StringBuilder(), apkInfo));
                    // An extra is copied onto adItem only when the SDK extras map exists and holds
                    // a non-empty string for the key.
                    if (localAd.getExtraInfo() != null && !TextUtils.isEmpty((String) localAd.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 109)))) {
                        adItem.setExtra(StringDecodeKt.decodeString(new byte[]{}, 160), (String) localAd.getExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 156)));
                    }

                    // The recorded price is the SDK eCPM for bidding items and the item's own
                    // price otherwise, in both cases turned into a string.
                    AdReporter.recordEvent(adItem, apkInfo, adItem.isBidding() ? localAd.getECPM() + "" : adItem.getPrice() + "");
                }

                // onLoaded fires before the bidding checks, so a bidding item that is then
                // reported as an error has still been told it loaded.
                adItem.onLoaded();

                if (adItem.isBidding()) {
                    if (localAd == null) {
                        adItem.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 53));
                        return;
                    }

                    // A win notifies adItem; a failure reports the loss through reportLoss with
                    // the shared cache.
                    adItem.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onWin() {
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 31), StringDecodeKt.decodeString(new byte[]{}, 118));
                            adItem.notifyWin();
                        }

                        @Override
                        public void onFail() {
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 179));
                            reportLoss(getAdCache(SplashManager.this), adItem);
                        }
                    });

                    int localEcpm = localAd.getECPM();
                    // A value of -1 from getECPM is treated as no price and reported as an error
                    // instead of being set as the eCPM.
                    if (localEcpm != -1) {
                        adItem.setEcpm(localEcpm);
                    } else {
                        adItem.reportError("", StringDecodeKt.decodeString(new byte[]{}, 222));
                    }
                } else {
                    // Items that are not bidding win immediately after loading.
                    adItem.notifyWin();
                }
            }
        });

        // The entry goes in before fetchAdOnly so onADLoaded can find it. A second prefetch with
        // the same ad id replaces the earlier SplashAD.
        adCache.put(adItem.getAdId(), splashAD);
        splashAD.fetchAdOnly();
    }
}
