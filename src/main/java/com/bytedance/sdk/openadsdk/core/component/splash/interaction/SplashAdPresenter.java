/*
 * Drives one splash ad from load to close. loadSplash checks the request, reports a missing ad
 * data or ad info as error code 3, then builds the TsView with an EmptyView whose onShow callback
 * reports the impression, binds clicks, starts the countdown and tells the SplashLoader of
 * success. The countdown end, the skip button and finishSplash prepare a SplashRenderer for a
 * follow-up card, notify the loader with false and clear the event manager listener.
 * showSplashCardView moves that renderer's view into the TsView's old parent and runs a
 * once-per-second main-thread message loop that releases resources when it ends. Flags such as
 * attached, finished, reported and released keep reports and callbacks from repeating.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.interaction;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.openadsdk.api.open.splash.listener.SplashAdListener;
import com.bytedance.sdk.openadsdk.api.open.splash.listener.SplashCardListener;
import com.bytedance.sdk.openadsdk.bridge.model.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.bridge.model.listener.DownloadStatusListener;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.bridge.model.splash.BaseSplashAd;
import com.bytedance.sdk.openadsdk.crypto.PayloadBroadcaster;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.ServiceLocator;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.viewability.BaseViewability;
import com.bytedance.sdk.openadsdk.core.viewcheck.report.ClickEventTracker;
import com.bytedance.sdk.openadsdk.core.viewcheck.report.ExposureReporter;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashEventListener;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashLogger;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashRenderer;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownController;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownView;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdSlot;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.config.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.config.SplashCountdownConfig;
import com.bytedance.sdk.openadsdk.core.download.AdLoadManagerFactory;
import com.bytedance.sdk.openadsdk.core.download.api.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.download.api.AdLoadManager;
import com.bytedance.sdk.openadsdk.core.appdownload.AdClickController;
import com.bytedance.sdk.openadsdk.core.download.impl.callback.ReadyCallback;
import com.bytedance.sdk.openadsdk.core.feedback.action.ActionState;
import com.bytedance.sdk.openadsdk.core.media.model.ImageInfo;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.stats.download.DownloadStats;
import com.bytedance.sdk.openadsdk.core.device2.AdReporter;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.EventManager;
import com.bytedance.sdk.openadsdk.core.tools.PriceReporter;
import com.bytedance.sdk.openadsdk.core.tools.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.vendor.VendorConfig;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base.MediationSplashManager;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ThreadHandle.Callback so that mainHandler delivers its messages to handleMsg, and
 * TsView.AttachedToWindowListener so that the TsView calls onViewAttached when it is attached.
 */
public class SplashAdPresenter extends BaseSplashAd implements ThreadHandle.Callback, TsView.AttachedToWindowListener {

    /**
     * Tick message. It is re-posted every 1000 ms while the card's seconds are being counted, and
     * onStopTimer or a new duration removes pending copies.
     */
    private static final int MSG_PLAYBACK_UPDATE = 1;
    /**
     * End message. It is sent when the count reaches maxSeconds or when the renderer reports a
     * zero duration.
     */
    private static final int MSG_COUNTDOWN_END = 2;

    /**
     * Taken from the request's ad data in loadSplash. Before that it is null, so getMediaExtraInfo
     * returns null and getInteractionType returns -1.
     */
    public AdModel adModel;
    /**
     * Filled during onShow. It is passed to the show report, and the exposure check re-reads it
     * each time it runs.
     */
    public Map<String, Object> adExtras = new HashMap<>();
    /**
     * Held softly, so the referent can be cleared under memory pressure. Each download callback
     * therefore checks get() for null before forwarding.
     */
    public SoftReference<DownloadStatusListener> adListenerRef;

    @Override
    public void setAdListener(DownloadStatusListener listener) {
        // A null listener leaves any earlier reference in place instead of clearing it.
        if (listener == null) {
            return;
        }
        this.adListenerRef = new SoftReference<>(listener);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if(adModel != null){
            // Only the first extra item is consulted. When it is null or not valid, the model's
            // extra map is returned without changes.
            AdExtraItem extraItem = (AdExtraItem) adModel.getExtraItems().get(0);
            if (extraItem == null) {
                return adModel.getExtraMap();
            }
            if (!extraItem.isValid()) {
                return adModel.getExtraMap();
            }
            String primaryScreenshot = extraItem.getUrl();
            Map<String, Object> extras = adModel.getExtraMap();
            // The item's URL is put into the same map that getExtraMap returned, and that map is
            // returned.
            extras.put(StringDecodeKt.decodeString(new byte[]{}, 52), primaryScreenshot);
            return extras;
        }
        return null;
    }

    /**
     * Set to 1 by onViewAttached and raised by one on each onVisibilityChanged. destroy passes the
     * total to SplashLogger.
     */
    private int eventCount = 0;

    public AtomicBoolean loadedFlag = new AtomicBoolean(false);
    public AtomicBoolean shownFlag = new AtomicBoolean(false);
    /**
     * Becomes true at the end of onShow. From then on, onViewAttached re-shows the countdown view
     * and restarts the countdown.
     */
    public AtomicBoolean readyToShow = new AtomicBoolean(false);

    @Override
    public View getSplashView() {
        // Returns null until initRenderer has bound a renderer and set rendered.
        if (!rendered) {
            return null;
        }
        return renderer != null ? renderer.getView() : null;
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public MediationSplashManager getMediationManager() {
        // A new default manager is built on every call.
        return new MediationSplashManagerDefault();
    }

    @Override
    public PluginValueSet getPluginValues() {
        // Starts from the base class values and adds the SDK version under key 1.
        PluginValueSetBuilder builder = PluginValueSetBuilder.from(super.getPluginValues());
        builder.put(1, SdkVersion.VERSION);
        return builder.build();
    }

    /**
     * Set only when initRenderer binds the renderer. It gates both getSplashView and
     * attachToContainer.
     */
    private boolean rendered;
    /**
     * Cleared by each initRenderer and set by the renderer's onFinish. While it is set, handleMsg
     * skips the end-of-card event report.
     */
    private boolean rendererFinished;

    /**
     * Set through setPrice and may stay null. It goes with the show report and the exposure
     * reporter.
     */
    private Double price = null;
    /**
     * priceReported and extraReported limit win and loss to one report each.
     */
    private boolean priceReported = false;
    private boolean extraReported = false;
    /**
     * Set once in attachToContainer. Until it is set, releaseResources only clears keepAlive.
     */
    private boolean attached;
    /**
     * Once set, onCountdownComplete sends no close callback, and the click handler ignores clicks
     * that come from a SplashClickBarBtn. finishSplash also sets it.
     */
    public boolean reported = false;

    /**
     * When true, the EmptyView stays in the TsView after the show, and setNeedCheckingShow(true)
     * is not called.
     */
    private boolean needCheck = false;
    private Context context;
    private Activity activity;
    public TsView tsView;
    private SplashCardListener cardSender;
    public SplashAdListener adSender;
    public NativeVideoController videoController;
    private String slotId;
    public boolean showVideo;
    public AdLoadManager adLoadManager;
    public AdClickHandler clickHandler;
    private SplashEventListener eventListener = new SplashEventListener();
    private SplashLoadCallback<SplashAdSlot, SplashResult> loadCallback;
    public SplashAdData splashAdData;
    public ImageInfo imageInfo;
    public SplashAdInfo splashAdInfo;
    public SplashResult splashResult;

    private AdSlotInfo adSlot;

    private SplashLoader splashLoader;

    private SplashRenderer renderer;
    /**
     * After hideSkipButton has run, startCountdown returns at once.
     */
    public AtomicBoolean isSkipped = new AtomicBoolean(false);
    /**
     * downY and currentY hold raw pixel Y positions of the slide-up gesture. Their difference is
     * converted to dp only on ACTION_UP.
     */
    private float downY;
    public boolean interrupted;
    private float currentY;
    public View.OnTouchListener slideUpTouchListener;
    public CountdownController countdown = null;
    /**
     * Default of 3 seconds. It is replaced only when the model gives a positive countdown time.
     */
    public int countdownSeconds = 3;
    public int interactionType = -1;
    public final Map<String, Object> extraParams = new HashMap<>();

    /**
     * started is set by the delayed show runnable and finished by finishSplash. Either one stops
     * initRenderer from binding a renderer.
     */
    public boolean started = false;
    public boolean finished = false;
    /**
     * Set in onShow. A value of 0 means no show yet, and finishSplash then reports a skip duration
     * of 0.
     */
    public long showStartTime = 0L;

    /**
     * handleMsg raises elapsedSeconds once per tick and compares it with maxSeconds, which is 5
     * until the renderer reports a positive duration.
     */
    private long elapsedSeconds = 0L;
    private long maxSeconds = 5L;

    public SkipCallback skipCallback;

    /**
     * Becomes true in onShow. The exposure reporter's check returns this value, so no exposure is
     * allowed before the show.
     */
    public final AtomicBoolean valid = new AtomicBoolean(false);
    /**
     * Ensures the show report, vendor config and AdReporter show call happen only on the first
     * onShow.
     */
    private final AtomicBoolean reportSent = new AtomicBoolean(false);
    /**
     * Only the value 2, together with a custom countdown config, makes startCountdown use the
     * CountdownController instead of the TsView's countdown view.
     */
    public final AtomicInteger countdownState = new AtomicInteger(0);

    private boolean soundOn = true;
    /**
     * The first onShow records it as false in adExtras before getAndSet turns it true. This makes
     * onAdShow fire once unless repeat show callbacks are enabled.
     */
    public AtomicBoolean firstShowFlag = new AtomicBoolean(false);

    /**
     * Mirrors the request's from-cache flag.
     */
    public AtomicBoolean enabledFlag = new AtomicBoolean(false);
    public int loadMode = -1;
    /**
     * Copied into adExtras when the ad is shown.
     */
    public int splashState = -1;

    /**
     * Cleared when releaseResources runs before the card has been attached.
     */
    public boolean keepAlive = true;
    /**
     * When true, attachToContainer releases the video controller and hands the renderer a null
     * controller.
     */
    public boolean releaseVideo = false;

    /**
     * Makes the release in releaseResources happen at most once after attach.
     */
    private boolean released = false;

    /**
     * Bound to the main looper with this class as callback. It runs the 100 ms delayed show and
     * the card's tick and end messages.
     */
    private final ThreadHandle mainHandler = new ThreadHandle(Looper.getMainLooper(), this);

    /**
     * Builds a new SplashRenderer on every call and replaces the previous one, even when binding
     * is then refused.
     */
    private void initRenderer() {
        rendererFinished = false;
        renderer = new SplashRenderer();
        renderer.init(this.context, adModel);
        // Binds only if the event listener is not released, frequency rules allow the ad, and no
        // show, finish or interruption has happened. Otherwise rendered keeps its earlier value.
        if (!eventListener.isReleased() && canRenderAd()) {
            // Passes the soft-referenced listener, or null when none was set.
            if (adListenerRef == null) {
                renderer.bind(slotId, interactionType, eventListener, null);
            } else {
                renderer.bind(slotId, interactionType, eventListener, adListenerRef.get());
            }

            this.rendered = true;
            renderer.setMode(2);
            if (eventListener != null) {
                eventListener.bindAd(this);
            }
        }
    }

    private boolean canRenderAd() {
        // Every condition must hold. A renderer already shown through scheduleShowCallback, or a
        // finished splash, blocks any new binding.
        return AdFrequencyConfig.canShow(adModel) && !started && !finished && !interrupted;
    }

    /**
     * Waits 100 ms on the main thread, then marks started and shows the renderer. If
     * ActionState.pending is set, it clears that flag and, for an AdClickController manager,
     * defers the show to the launcher's ready callback. With any other manager, nothing is shown
     * on that run.
     */
    public void scheduleShowCallback() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                started = true;
                if (ActionState.pending) {
                    ActionState.pending = false;
                    if (adLoadManager instanceof AdClickController) {
                        ((AdClickController) adLoadManager).getLauncher().setReadyCallback(new ReadyCallback() {
                            @Override
                            public void onReady() {
                                if (renderer != null) {
                                    renderer.show();
                                }
                            }
                        });
                        return;
                    }
                } else if (renderer != null) {
                    renderer.show();
                }
            }
        }, 100L);
    }

    public void resetCallbacks() {
        // Marks the global config active, then removes the LifecycleReporter that onShow
        // installed, so pause and resume are no longer reported for this ad.
        GlobalConfig.getInstance().setActive(true);
        EventManager eventManager = GlobalConfig.getInstance().getEventManager();
        if (eventManager == null) {
            return;
        }
        eventManager.setListener(null);
    }

    public void setupSlideUpTouch() {
        if (adModel == null) {
            return;
        }
        AdDisplayConfig displayConfig = adModel.getDisplayConfig();
        final AdDisplayConfig config = displayConfig;
        if (config == null) {
            return;
        }
        // The slide-up gesture applies only to display config type 5.
        if (config.getType() != 5) {
            return;
        }
        // threshold is in dp and is compared with the converted swipe length on ACTION_UP.
        final int threshold = config.getSlideDistance();
        final AdDisplayConfig.SizeLimits limits = config.getSizeLimits();
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean inArea = false;
                int width = ScreenUtils.pxToDp(context, v.getWidth());
                int height = ScreenUtils.pxToDp(context, v.getHeight());
                int x = ScreenUtils.pxToDp(context, event.getX());
                int y = ScreenUtils.pxToDp(context, event.getY());

                // The touch counts as inside the area when its dp offsets from the left and top,
                // and its dp distances to the right and bottom edges, reach the four SizeLimits
                // values in the order they are read. For example, on a 360x640 dp view, a touch at
                // (100, 500) with all limits 50 is inside because 100, 500, 260 and 140 are each
                // at least 50.
                if (x >= limits.getMinWidth() && y >= limits.getMaxWidth()
                        && width - x >= limits.getMinHeight()
                        && height - y >= limits.getMaxHeight()) {
                    inArea = true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!inArea) {
                            // Returning false on ACTION_DOWN makes Android stop sending the rest
                            // of this gesture to the listener, so downY keeps its earlier value.
                            return false;
                        }
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // ACTION_MOVE updates the position without an area check and consumes the
                        // event.
                        currentY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!inArea) {
                            return false;
                        }
                        currentY = event.getY();
                        int dip = ScreenUtils.pxToDp(context, Math.abs(currentY - downY));
                        // Only an upward swipe counts, because currentY minus downY is negative.
                        // For example, a rise from 900 px to 600 px that converts to 100 dp passes
                        // a threshold of 80 and fires a click on the TsView. A downward swipe
                        // never does.
                        if ((currentY - downY) < 0 && dip > threshold) {
                            if (clickHandler != null && tsView != null) {
                                clickHandler.onClick(tsView);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        // Kept in a field as well as handed to the TsView, when that view exists.
        slideUpTouchListener = listener;

        if (this.tsView != null) {
            this.tsView.setSlideUpTouchListener(listener);
        }
    }

    public void onCountdownComplete() {
        // Prepares the follow-up renderer first, so a later showSplashCardView has a bound view to
        // attach.
        initRenderer();
        AdEventReporter.reportShowDuration(showStartTime, adModel);

        SplashAdListener sender = this.adSender;
        if (sender != null) {
            // reported allows the close callback with reason 2 only once, and only while no skip
            // has already closed the ad. The loader is told the ad did not finish successfully.
            if (!reported) {
                reported = true;
                sender.onAdClose(this, 2);
                notifyLoader(false);
            }
        }

        resetCallbacks();
    }

    @Override
    public void setPrice(Double value) {
        this.price = value;
    }
    @Override
    public void showInContainer(ViewGroup rootView) {

    }
    @Override
    public void onViewAttached() {
        // onShow has run when readyToShow is true. A later re-attach then makes the countdown
        // visible again and restarts it unless the ad was skipped.
        if (readyToShow != null) {
            if (readyToShow.get()) {
                LogUtils.debug(NativeStringDecoder.decodeString(new byte[]{}, 74));
                if (this.tsView != null && this.tsView.getCountDownView()!=null && this.tsView.getCountDownView().getView()!=null) {
                    this.tsView.getCountDownView().getView().setVisibility(View.VISIBLE);
                }
                startCountdown(isSkipped.get());
            }
        }
        eventCount = 1;
    }

    @Override
    public void showSplashCardView(ViewGroup group, Activity activity) {
        // Stores the activity that the render listener's getActivity returns, before attaching.
        this.activity = activity;
        attachToContainer(group);
    }

    private void attachToContainer(ViewGroup group) {
        // Requires a bound renderer, an existing TsView, a model and a renderer. Only the first
        // call that passes these checks does any work.
        if (!rendered) {
            return;
        }
        ViewGroup rootView = this.tsView;
        if (rootView == null || this.adModel == null || this.renderer == null) {
            return;
        }
        if (attached) {
            return;
        }
        ViewParent oldParent = rootView.getParent();
        // attached is set before the wrapper is checked, so a null renderer view also ends all
        // later attempts.
        attached = true;
        final ViewGroup splashWrapper = this.renderer.getView();
        if (splashWrapper == null) {
            return;
        }
        // Any splash video is paused before its view is moved into the card.
        if (videoController != null) {
            videoController.pause();
        }
        ViewParent splashWrapperParent = splashWrapper.getParent();
        // The renderer's view is detached from any parent first, because Android refuses to add a
        // view that already has a parent.
        if (splashWrapperParent != null) {
            ((ViewGroup) splashWrapperParent).removeView(splashWrapper);
        }
        // The renderer's view is appended to the TsView's old parent, then the TsView is emptied
        // and dropped. If the TsView had no ViewGroup parent, the renderer's view stays detached
        // and the TsView is kept.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).addView(splashWrapper);
            ScreenUtils.removeFromParent(this.tsView);
            this.tsView.removeAllViews();
            this.tsView = null;
        }
        // Clears the click and touch listeners so the moved view no longer triggers splash click
        // handling.
        splashWrapper.setOnClickListener(null);
        splashWrapper.setOnTouchListener(null);
        if (releaseVideo) {
            if (videoController != null) {
                videoController.release();
            }
            videoController = null;
        }
        this.renderer.attach(videoController, new SplashRenderer.RenderListener() {
            @Override
            public Context getActivity() {
                if (activity == null) {
                    return null;
                }
                return activity;
            }

            @Override
            public void onStopTimer() {
                // Removes pending ticks so the seconds count stops.
                mainHandler.removeMessages(MSG_PLAYBACK_UPDATE);
            }

            @Override
            public void onFinish() {
                // Marks the card as finished by the renderer, which suppresses the end event
                // report, then releases resources.
                rendererFinished = true;
                releaseResources();
            }

            @Override
            public void onDurationChanged(long duration) {
                // Removes pending ticks first so that two tick loops never run at once.
                mainHandler.removeMessages(MSG_PLAYBACK_UPDATE);
                // A negative duration keeps the count going with the current maxSeconds. Zero ends
                // the card immediately.
                if (duration < 0) {
                    mainHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_UPDATE, 1000);
                    return;
                }
                if (duration == 0) {
                    mainHandler.sendEmptyMessage(MSG_COUNTDOWN_END);
                    return;
                }
                // A positive duration restarts the count. For example, with duration 5, ticks at 1
                // to 5 seconds raise elapsedSeconds to 5, and the end message is then sent.
                maxSeconds = duration;
                elapsedSeconds = 0;
                mainHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_UPDATE, 1000);
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the download manager, removes the listener registered in setAdEventListener,
        // and reports the destroy with the model's report id or 0 when there is no model.
        if (adLoadManager != null) {
            adLoadManager.release();
        }
        if (adModel != null) {
            ServiceLocator.unregister(adModel.getListenerKey());
        }
        AdReporter.onAdDestroyed(adModel != null ? adModel.getReportId() : 0);
        if (countdown != null) {
            countdown.release();
        }
        // Logs event 1 together with the visibility count gathered in eventCount.
        SplashLogger.log(1, adModel, slotId, eventCount);
    }

    /**
     * Installed as the event manager listener after the show. It reports a timestamped event on
     * each pause and resume for its model until resetCallbacks removes it.
     */
    public static class LifecycleReporter implements EventManager.Listener {
        public AdModel adModel;

        public LifecycleReporter(AdModel adModel) {
            this.adModel = adModel;
        }

        @Override
        public void onPause() {
            AdEventReporter.reportEventTime(adModel, NativeStringDecoder.decodeString(new byte[]{}, 217), NativeStringDecoder.decodeString(new byte[]{}, 29), System.currentTimeMillis());
        }

        @Override
        public void onResume() {
            AdEventReporter.reportEventTime(adModel, NativeStringDecoder.decodeString(new byte[]{}, 20), NativeStringDecoder.decodeString(new byte[]{}, 199), System.currentTimeMillis());
        }
    }

    public void loadSplash(SplashLoadRequest request, SplashLoadCallback<SplashAdSlot, SplashResult> callback,
                           SplashLoader adLoader) {
        // A null request or callback returns without ever calling the callback.
        if (request == null || callback == null) {
            return;
        }
        splashLoader = adLoader;
        enabledFlag.set(request.isFromCache());
        loadCallback = callback;
        // The result object is bound to this presenter and returned through the callback on
        // failure. On success, it reaches the loader later through notifyLoader.
        splashResult = new SplashResult();
        splashResult.setFromCache(request.isFromCache());
        splashResult.setRequestId(request.getRequestId());
        splashResult.setAd(this);

        context = request.getContext();
        slotId = request.getSlotId();
        splashAdData = request.getAdData();
        SplashAdInfo splashAdInfoModel = request.getAdInfo();
        // With firstSet true, an already stored info is kept. On a first load the TsView does not
        // exist yet, so the countdown time set here has no effect until createTsView sets it
        // again.
        setSplashAdInfo(splashAdInfoModel, true);
        adSlot = request.getAdSlot();

        if (splashAdData == null) {
            // A missing ad data or ad info both end the load with error code 3.
            splashResult.setErrorCode(3);
            splashResult.setErrorMessage(StringDecodeKt.decodeString(new byte[]{}, 115));
            callback.onResult(splashResult);
            return;
        }

        if (splashAdInfo == null) {
            splashResult.setErrorCode(3);
            splashResult.setErrorMessage(NativeStringDecoder.decodeString(new byte[]{}, 160));
            callback.onResult(splashResult);
            return;
        }

        adModel = splashAdData.getAdModel();
        boolean showCheckSkipped = SdkContext.getInstance().isShowCheckSkipped();
        // The EmptyView is kept after the show when either SDK setting asks for it.
        needCheck = SdkContext.getInstance().isEmptyViewKept() || showCheckSkipped;
        createTsView();
    }

    private void setupEmptyView() {

        // The EmptyView takes the model's check version and sits inside the TsView. Its callbacks
        // drive the show flow.
        final int version = adModel.getCheckVersion();
        final EmptyView emptyView = new EmptyView(context, tsView, version);
        emptyView.bindAd(adModel, slotId);
        emptyView.setAdType(3);
        tsView.addView(emptyView);

        emptyView.setCallback(new EmptyView.Callback() {
            // The first handleSkip call sets this flag and sets up the download manager. Later
            // calls only disable the manager and register the download listener again.
            private volatile boolean clicked = false;

            @Override
            public void onWindowFocusChanged(boolean flag) {
                // Regaining window focus resumes the download manager, if one exists.
                if (adLoadManager != null) {
                    if (flag) {
                        adLoadManager.resume();
                    }
                }
            }

            @Override
            public void onAttachedToWindow() {
                handleSkip();
            }

            @Override
            public void onShow(View view, Map<String, Object> data) {
                handleSkip();
                // The start time measures the show and skip durations that are reported later.
                showStartTime = System.currentTimeMillis();
                if (skipCallback != null) {
                    skipCallback.onShown();
                }

                if (adModel != null && splashAdData != null) {
                    adModel.setCacheInfo(splashAdData.getCacheInfo());
                    adExtras.put(StringDecodeKt.decodeString(new byte[]{}, 18), SdkContext.getInstance().getExtraValue(AdRouteUtils.getExtraVersion(adModel)));
                    adExtras.put(NativeStringDecoder.decodeString(new byte[]{}, 246), splashState);
                }

                if (data != null && data.containsKey(StringDecodeKt.decodeString(new byte[]{}, 179))) {
                    adExtras.put(StringDecodeKt.decodeString(new byte[]{}, 112), data.get(NativeStringDecoder.decodeString(new byte[]{}, 134)));
                }

                adExtras.put(NativeStringDecoder.decodeString(new byte[]{}, 243), firstShowFlag.get());
                valid.set(true);
                // reportSent limits the show report, the vendor config and the AdReporter call to
                // the first onShow, even if onShow runs again.
                if (!reportSent.get()) {
                    reportSent.set(true);
                    AdEventReporter.reportShow(adModel, slotId, adExtras, price);
                    VendorConfig.getInstance().applyConfig();
                    AdReporter.onAdShown(adModel != null ? adModel.getReportId() : 0);
                }

                // Clicks are bound only once the ad has been shown.
                setupClickArea();
                // Without needCheck, the EmptyView is removed right after the show.
                if (!needCheck) {
                    removeEmptyView();
                }

                startCountdown(isSkipped.get());

                boolean ignoreCache = SdkContext.getInstance().isRepeatShowCallbackEnabled();
                if (adSender != null) {
                    // getAndSet makes only the first show reach onAdShow, unless repeat show
                    // callbacks are enabled. A playable ad also publishes its playable URL.
                    if (!firstShowFlag.getAndSet(true) || ignoreCache) {
                        adSender.onAdShow(SplashAdPresenter.this);
                        if (adModel != null && adModel.isPlayable()) {
                            if(adModel.getPlayable()!=null){
                                PayloadBroadcaster.getInstance().publish(context, adModel.getPlayable().getUrl());
                            }
                        }
                    }
                }

                // Installs the pause and resume reporter, which resetCallbacks removes at close.
                registerDownloadListener();
                readyToShow.set(true);

                if (tsView != null) {
                    tsView.setIsShowSuccess(true);
                }

                // Tells the loader that the ad was shown successfully.
                notifyLoader(true);
            }

            private void handleSkip() {

                if (clicked) {
                    if (adLoadManager != null) {
                        try {
                            // Any exception from disabling the manager or registering the listener
                            // again is swallowed.
                            adLoadManager.setEnabled(false);
                            registerAdLoadListener(AdExpressConfig.getVersion(adModel) != 1);
                        } catch (Exception e) {
                            //ignored
                        }
                    }
                    return;
                }

                clicked = true;

                // Only interaction type 4 gets a download manager, created on a background thread.
                if (adModel.getInteractionType() == 4) {
                    ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 152)) {
                        @Override
                        public void run() {
                            // Stats recording is on unless the express version is 1.
                            initAdLoadManager(AdExpressConfig.getVersion(adModel) != 1);
                            if (adLoadManager != null) {
                                adLoadManager.setEnabled(false);
                            }
                            // The manager is bound to the Activity of the TsView's parent's
                            // context, when that context is an Activity.
                            if (adLoadManager != null && tsView != null && tsView.getParent() != null) {
                                Context context = null;
                                try {
                                    context = ((View) tsView.getParent()).getContext();
                                } catch (Exception e) {
                                    //ignored
                                }
                                if (context instanceof Activity) {
                                    adLoadManager.bindActivity((Activity) context);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onDetachedFromWindow() {
            }
        });

        // Show checking on the EmptyView is turned on only in the case where the view is removed
        // after the show.
        if (!needCheck) {
            emptyView.setNeedCheckingShow(true);
        }

        extraParams.put(NativeStringDecoder.decodeString(new byte[]{}, 212), interactionType);
        // Click type 4 is passed to the handler. Once the ad has been reported closed, clicks from
        // the click bar button are dropped.
        clickHandler = new AdClickHandler(context, adModel, slotId, 4) {
            @Override
            public void handleClick(View view, RewardEvent event) {
                if (view instanceof SplashClickBarBtn) {
                    if (SplashAdPresenter.this.reported) {
                        return;
                    }
                }
                super.handleClick(view, event);
            }
        };
        // Gives the viewability handler this ad and the click tracker the shared extraParams map.
        clickHandler.getHandler(BaseViewability.class).setAd(this);
        clickHandler.getHandler(ClickEventTracker.class).setExtraParams(extraParams);

        setupExposureReporter(clickHandler.getHandler(ExposureReporter.class), emptyView);

        clickHandler.setDislikeView(tsView.getDislikeView());

        // On an ad click, reports the show duration, tells the listener, and shows the follow-up
        // renderer after 100 ms.
        clickHandler.getHandler(BaseViewability.class).setActionListener(new BaseViewability.AdActionListener() {

            @Override
            public void onAction(View view, int viewType) {
                AdEventReporter.reportShowDuration(showStartTime, adModel);
                if (adSender != null) {
                    adSender.onAdClicked(SplashAdPresenter.this);
                }
                scheduleShowCallback();
            }
        });

        // The skip button runs the same close path as finishSplash.
        tsView.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSplash();
            }
        });
    }

    private void setupClickArea() {
        if (tsView != null) {
            tsView.bindClickArea(adModel.getClickArea(), clickHandler);
            // Slide-up clicks are set up only for express version 1.
            if (AdExpressConfig.getVersion(adModel) == 1) {
                setupSlideUpTouch();
            }
        }
    }

    public void startCountdown(boolean skipped) {
        // Does nothing after a skip or before the TsView exists.
        if (skipped) {
            return;
        }
        if (tsView == null) {
            return;
        }
        // With state 2 and a custom countdown, the controller is started. If the controller is
        // null in that case, no countdown starts at all.
        if (countdownState.get() == 2 && SplashCountdownConfig.isCustomCountdown(adModel)) {
            if (countdown != null) {
                countdown.start();
                return;
            }
        } else {
            CountdownView countDownView = tsView.getCountDownView();
            if (countDownView != null) {
                // When the view's countdown finishes, onCountdownComplete prepares the card and
                // closes the splash with reason 2.
                countDownView.setCountdownListener(new CountdownListener() {
                    @Override
                    public void onFinish() {
                        onCountdownComplete();
                    }
                });
                countDownView.setPaused(false);
                countDownView.start();
            }
        }
    }

    private void registerDownloadListener() {

        // Replaces any previous event manager listener with a reporter for this model.
        GlobalConfig.getInstance().getEventManager().setListener(new LifecycleReporter(adModel));
    }

    private void createTsView() {
        if (adModel == null) {
            return;
        }
        try {
            // Clears reported so that a rebuilt view can close again through the countdown path.
            reported = false;
            tsView = new TsView(context, slotId, adModel);
            tsView.setAttachedToWindowListener(this);
            // The voice button is set up before the countdown, logo and ad binding.
            setupVideoView();
            tsView.setCountDownViewPosition(adModel);
            if (this.adModel.getLogoType() == 0) {
                if (this.tsView != null) {
                    this.tsView.setAdlogoViewVisibility(View.GONE);
                }
            } else {
                if (this.tsView != null) {
                    this.tsView.setAdlogoViewVisibility(View.VISIBLE);
                }
            }
            // A non-positive model countdown falls back to 3 seconds. For example, 0 gives 3,
            // while 5 sets countdownSeconds to 5 and shows 5.
            if (adModel.getCountdownTime() <= 0) {
                setCountDownTime(3);
            } else {
                countdownSeconds = adModel.getCountdownTime();
                setCountDownTime(countdownSeconds);
            }
            bindAdToTsView(adModel);

            // The EmptyView and click handler are wired last, after the ad is bound to the view.
            setupEmptyView();
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 124), e.getMessage());
        }
    }

    private void setupVideoView() {
        if (!showVideo) {
            return;
        }
        if (tsView == null) {
            return;
        }

        // Voice button type 0 hides the button. Any other value shows it with a toggle.
        boolean needHideMuteBtn = adModel != null && adModel.getVideoConfig() != null && adModel.getVideoConfig().getVoiceButtonType() == 0;
        if (needHideMuteBtn) {
            tsView.setVideoViewVisibility(View.GONE);
        } else {
            tsView.setVideoViewVisibility(View.VISIBLE);
            tsView.setVoiceViewListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable;
                    // The icon is chosen from the state before the toggle, then the flag flips and
                    // the new state goes to the video controller.
                    if (soundOn) {
                        drawable = ResourceText.getDrawable(context, NativeStringDecoder.decodeString(new byte[]{}, 50));
                    } else {
                        drawable = ResourceText.getDrawable(context, NativeStringDecoder.decodeString(new byte[]{}, 47));
                    }

                    tsView.setVoiceViewImageDrawable(drawable);
                    SplashAdPresenter.this.soundOn = !SplashAdPresenter.this.soundOn;
                    if (videoController != null) {
                        videoController.setSoundOn(SplashAdPresenter.this.soundOn);
                    }
                }
            });
        }
    }

    public void setShowVideo(boolean shouldShowVideo) {
        showVideo = shouldShowVideo;
        // Before the TsView exists this call has no effect, and createTsView applies the flag
        // later.
        setupVideoView();
    }

    private void registerAdLoadListener(final boolean record) {
        // Each event is forwarded to the soft-referenced listener while it lives. When record is
        // true, DownloadStats also gets a state code (1 idle, 2 active, 3 paused, 4 failed, 5
        // finished, 6 installed) and a percentage.
        final String slotKey = adModel.getDownloadKey();
        adLoadManager.setDownloadListener(new AdDownloadListener() {
            @Override
            public void onIdle() {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onIdle();
                }
                if (record) {
                    DownloadStats.updateProgress(slotKey, 1, 0);
                }
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onDownloadFailed(totalBytes, currentBytes, fileName, appName);
                }
                // The totalBytes check avoids a division by zero. For example, 30 of 120 bytes
                // gives 3000 / 120 = 25 percent.
                if (record && totalBytes > 0) {
                    int progress = (int) (currentBytes * 100 / totalBytes);
                    DownloadStats.updateProgress(slotKey, 4, progress);
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onDownloadActive(totalBytes, currentBytes, fileName, appName);
                }
                if (record && totalBytes > 0) {
                    int progress = (int) (currentBytes * 100 / totalBytes);
                    DownloadStats.updateProgress(slotKey, 2, progress);
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onDownloadPaused(totalBytes, currentBytes, fileName, appName);
                }
                if (record && totalBytes > 0) {
                    int progress = (int) (currentBytes * 100 / totalBytes);
                    DownloadStats.updateProgress(slotKey, 3, progress);
                }
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onDownloadFinished(totalBytes, fileName, appName);
                }
                if (record) {
                    DownloadStats.updateProgress(slotKey, 5, 100);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if(adListenerRef != null && adListenerRef.get()!=null){
                    adListenerRef.get().onInstalled(fileName, appName);
                }
                if (record) {
                    DownloadStats.updateProgress(slotKey, 6, 100);
                }
            }
        });
    }

    public void notifyLoader(boolean success) {
        // Does nothing if loadSplash never stored a loader.
        if (splashLoader != null) {
            splashLoader.bindAd(loadCallback, adModel, adSlot, success);
        }
    }

    private void initAdLoadManager(boolean record) {
        // Creates the manager for this model and slot, then hands it to the click handler's
        // viewability handler so clicks can start downloads.
        adLoadManager = AdLoadManagerFactory.create(context, adModel, slotId, false);
        registerAdLoadListener(record);
        if (clickHandler != null) {
            clickHandler.getHandler(BaseViewability.class).setDownloadManager(adLoadManager);
        }
    }

    public void setSkipCallback(SkipCallback callback) {
        this.skipCallback = callback;
    }

    @Override
    public int getInteractionType(){
        if(adModel==null){
            return -1;
        }else{
            return adModel.getInteractionType();

        }
    }
    private void setCountDownTime(int seconds) {
        if (tsView != null) {
            tsView.setCountDownTime(seconds);
        }
    }

    public synchronized void setSplashAdInfo(SplashAdInfo info, boolean firstSet) {
        // firstSet true keeps an existing info, while false always replaces it. A null info clears
        // the field without touching the countdown or the image.
        if (splashAdInfo != null && firstSet) {
            return;
        }
        splashAdInfo = info;
        if (splashAdInfo != null) {
            setCountDownTime(splashAdInfo.getCountdown());
            imageInfo = splashAdInfo.getImageInfo();
        }
    }

    private void bindAdToTsView(AdModel model) {
        if (model != null) {
            if (tsView != null) {
                tsView.bindAd(model);
            }
        }
    }

    public void setupExposureReporter(final ExposureReporter reporter, final EmptyView emptyView) {
        // Each check attaches the EmptyView, current extras, slot tag and price to the reporter.
        // It then allows the report only after onShow has set valid.
        reporter.setListener(new ExposureReporter.ShouldReport() {
            @Override
            public boolean check() {
                reporter.setEmptyView(emptyView);
                reporter.addParams(adExtras);
                reporter.setEventTag(slotId);
                reporter.setValue(price);
                return valid.get();
            }
        });
    }

    private void removeEmptyView() {
        if (tsView == null) {
            return;
        }
        if (tsView.getChildCount() <= 0) {
            return;
        }
        // Removes only the first EmptyView child it finds.
        for (int i = 0; i < tsView.getChildCount(); i++) {
            View child = tsView.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (child instanceof EmptyView) {
                tsView.removeView(child);
                return;
            }
        }
    }
    @Override
    public void onVisibilityChanged(boolean show) {
        if (countdown != null) {
            // Forwards visibility to the custom countdown controller and counts the change for the
            // destroy log.
            countdown.onVisibilityChanged(show);
        }
        eventCount++;
    }
    @Override
    public void hideSkipButton() {
        // The skip is logged once, while the skip icon is hidden on every call.
        if (!isSkipped.getAndSet(true)) {
            SplashLogger.log(2, adModel, slotId, 0);
        }
        if (tsView != null) {
            tsView.setSkipIconVisibility(View.GONE);
        }
    }

    public void finishSplash() {
        // The first call marks the ad finished and reported, reports durations, prepares the
        // renderer, notifies the loader of failure and clears callbacks.
        if (!finished) {
            finished = true;
            reported = true;
            if (!TextUtils.isEmpty(adModel.getSkipInfo())) {
                // For example, a skip 2300 ms after the show reports 2300. Without a show it
                // reports 0.
                long duration = showStartTime > 0 ? System.currentTimeMillis() - showStartTime : 0;
                AdEventReporter.reportSkipDuration(duration, adModel);
            }
            initRenderer();
            AdEventReporter.reportShowDuration(showStartTime, adModel);
            notifyLoader(false);
            resetCallbacks();
        }
        // The close callback with reason 1 runs on every call while a listener is still set.
        if (adSender != null) {
            adSender.onAdClose(this, 1);
        }
    }
    private void releaseResources() {
        // Before attach, this only clears keepAlive and can run again. After attach, it runs once.
        if (!attached) {
            keepAlive = false;
            return;
        }
        if (released) {
            return;
        }
        released = true;

        if (eventListener != null) {
            eventListener.release();
            eventListener = null;
        }
        if (videoController != null) {
            videoController.release();
        }
        // Dropping the sender stops any later close or click callbacks.
        adSender = null;

        adLoadManager = null;
        activity = null;
    }

    public void setLoadMode(int mode) {
        loadMode = mode;
    }

    // Message 1 counts the seconds the card stays shown; message 2 ends it and releases resources.
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_PLAYBACK_UPDATE) {
            // For example, with maxSeconds 3, the third tick brings elapsedSeconds to 3 and sends
            // the end message instead of another tick.
            elapsedSeconds++;
            if (elapsedSeconds >= maxSeconds) {
                mainHandler.sendEmptyMessage(MSG_COUNTDOWN_END);
                return;
            }
            mainHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_UPDATE, 1000);
        } else if (msg.what == MSG_COUNTDOWN_END) {
            // The end event is reported only when the renderer has not finished by itself and
            // frequency rules allow the ad.
            if (!rendererFinished) {
                if (AdFrequencyConfig.canShow(adModel)) {
                    try {
                        JSONObject cfg = new JSONObject();
                        cfg.put(NativeStringDecoder.decodeString(new byte[]{}, 45), 0);
                        AdEventReporter.reportEvent(adModel, StringDecodeKt.decodeString(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 186), cfg);
                    } catch (JSONException e) {
                        LogUtils.logException(e);
                    }
                }
            }
            releaseResources();
        }
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.adSender = listener;
    }

    @Override
    public void setCardListener(SplashCardListener listener) {
        this.cardSender = listener;
        // The card listener reaches the event listener only while it has not been released.
        if (eventListener != null) {
            eventListener.setCardListener(listener);
        }
    }

    @Override
    public void win(Double value) {
        // Reports a win only once. A later call is ignored.
        if (priceReported) {
            return;
        }
        PriceReporter.reportWin(adModel, value);
        priceReported = true;
    }

    @Override
    public void loss(Double value, String reason, String winner) {
        // Reports a loss only once.
        if (extraReported) {
            return;
        }
        PriceReporter.reportLoss(adModel, value, reason, winner);
        extraReported = true;
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        if (adModel != null) {
            // Registered under the model's listener key, which destroy unregisters.
            ServiceLocator.register(adModel.getListenerKey(), listener, AdEventListener.class);
        }
    }

    /**
     * onShown is called from onShow right after showStartTime is set.
     */
    public interface SkipCallback {
        void onShown();
    }
}
