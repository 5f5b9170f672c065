// Stand-in for the Pangle (CSJ) ad service behind the public API: no network. A load answers
// on the main thread through the given listener with plain ads; each ad's view is a plain
// placeholder. Showing an ad reports show, a click on its placeholder reports a click, a splash
// closes when its count-down ends, a video ad plays for VIDEO_MILLIS, then reports completion
// (and the reward) and closes; a rewarded video's skip button asks with the SDK's reward tip
// dialog (DialogRewardController) before it skips; a feed, express or draw load runs the SDK's own load
// (core.component.preload.AdPreloader, handed the SDK's main-thread listeners of core.mainthread) before the plain ads answer; a click on a splash or express ad goes through the SDK's
// click chain (clickhandler.DeepLinkHandler, then webpage.launch.WebPageLauncher: the ads are landing-page
// ads with no deep link, so the SDK's landing page activity opens). Settings (system properties): pangle.standin.price (the price
// in getMediaExtraInfo(), default 100), pangle.standin.image (the image URL of native ads).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashDirectLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashVideoLoader;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashVideoCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.base.support.SplashCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogRewardController;
import com.bytedance.sdk.openadsdk.core.component.preload.AdPreloader;
import com.bytedance.sdk.openadsdk.core.mainthread.AdLoadMainThreadProxy;
import com.bytedance.sdk.openadsdk.core.mainthread.DrawAdMainThreadProxy;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.config.AdEventTrace;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.clickhandler.DeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInAdService {
    static final String SDK_VERSION = "standin-1.0";
    static final int ERROR_INIT = 4000;
    static final int ERROR_CODE_ID_EMPTY = 40006;
    static final long SPLASH_COUNTDOWN_MILLIS = 5000;
    static final long VIDEO_MILLIS = 15000;
    /** The tag of a rewarded video's skip button. */
    static final String SKIP_TAG = "standin.skip";
    static final int CLOSE_COUNT_DOWN_OVER = 2;
    static final int INTERACTION_LANDING_PAGE = 3;
    static final int IMAGE_MODE_LARGE = 3;
    /** The SDK's slot type of a splash ad (its inner slot's type). */
    static final int SPLASH_SLOT_TYPE = 3;
    /** The SDK's slot types of its express, feed (native) and draw loads (AdPreloader's load types). */
    static final int EXPRESS_LOAD = 5;
    static final int NATIVE_LOAD = 6;
    static final int DRAW_LOAD = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdService() {
    }

    /** A click on a stand-in ad: the SDK's click chain for its landing-page ad (no deep link: the landing page opens). */
    static boolean openClickTarget(Context context, String tag) {
        AdModel2 ad = new AdModel2();
        WebPageLauncher page = new WebPageLauncher(ad, context, tag, AdRouteUtils.getNetworkTypeCode(tag));
        page.setReportEnabled(true);
        return new DeepLinkHandler(page, ad, tag, ad.getDeepLinkInfo(), context).handle(new HashMap<String, Object>());
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Posts {@code answer} to the main thread the first time the runnable it gives runs; later runs do nothing. */
    static Runnable postOnce(final Runnable answer) {
        final java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        return new Runnable() {
            @Override
            public void run() {
                if (!answered.getAndSet(true)) {
                    post(answer);
                }
            }
        };
    }

    static void postDelayed(Runnable r, long delay) {
        MAIN.postDelayed(r, delay);
    }

    static int price() {
        return Integer.getInteger("pangle.standin.price", 100);
    }

    static String imageUrl() {
        return System.getProperty("pangle.standin.image", "http://127.0.0.1/pangle/standin.png");
    }

    /** A plain placeholder view: a coloured box with a label, clickable. */
    static View placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        view.setClickable(true);
        return view;
    }

    /** Runs {@code onShown} once the view is in a window (at once if it already is). */
    static void whenAttached(View view, final Runnable onShown) {
        if (view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static boolean hasCodeId(AdSlot slot) {
        return slot != null && slot.getCodeId() != null && slot.getCodeId().length() > 0;
    }

    static int count(AdSlot slot) {
        return Math.max(1, slot.getAdCount());
    }

    /** What every loaded ad has: its slot, its extra values and its bid result. */
    abstract static class BaseAd implements TTClientBidding {
        final Context context;
        final AdSlot slot;
        final Map<String, Object> mediaExtraInfo = new HashMap<>();
        Double winPrice;
        Double lossPrice;
        String lossReason;
        boolean destroyed;

        BaseAd(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
            mediaExtraInfo.put("price", price());
            mediaExtraInfo.put("code_id", slot.getCodeId());
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return mediaExtraInfo;
        }

        @Override
        public void win(Double price) {
            winPrice = price;
        }

        @Override
        public void loss(Double price, String reason, String winBidder) {
            lossPrice = price;
            lossReason = reason;
        }

        public int getInteractionType() {
            return INTERACTION_LANDING_PAGE;
        }

        public void destroy() {
            destroyed = true;
        }
    }

    static final class SplashAd extends BaseAd implements CSJSplashAd {
        private View view;
        private SplashAdListener listener;
        private boolean closed;

        SplashAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public View getSplashView() {
            if (view == null) {
                view = placeholder(context, "Splash ad " + slot.getCodeId());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSplashAdClick(SplashAd.this);
                        }
                        openClickTarget(context, slot.getCodeId());
                    }
                });
                whenAttached(view, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSplashAdShow(SplashAd.this);
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!closed && listener != null) {
                                    closed = true;
                                    listener.onSplashAdClose(SplashAd.this, CLOSE_COUNT_DOWN_OVER);
                                }
                            }
                        }, SPLASH_COUNTDOWN_MILLIS);
                    }
                });
            }
            return view;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }
    }

    static final class Dislike implements TTAdDislike {
        private DislikeInteractionCallback callback;

        @Override
        public void showDislikeDialog() {
            if (callback != null) {
                callback.onShow();
                callback.onSelected(0, "not interested", false);
            }
        }

        @Override
        public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
            this.callback = callback;
        }
    }

    static final class FeedAd extends BaseAd implements TTFeedAd {
        private View adView;
        private VideoAdListener videoListener;
        private TTAppDownloadListener downloadListener;

        FeedAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public String getTitle() {
            return "Ad " + slot.getCodeId();
        }

        @Override
        public String getDescription() {
            return "A plain stand-in ad";
        }

        @Override
        public String getButtonText() {
            return "Open";
        }

        @Override
        public TTImage getIcon() {
            return new TTImage(100, 100, imageUrl());
        }

        @Override
        public List<TTImage> getImageList() {
            int w = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : 690;
            int h = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : 388;
            return Collections.singletonList(new TTImage(w, h, imageUrl()));
        }

        @Override
        public int getImageMode() {
            return IMAGE_MODE_LARGE;
        }

        @Override
        public Bitmap getAdLogo() {
            return Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public View getAdView() {
            if (adView == null) {
                adView = placeholder(context, getTitle());
                whenAttached(adView, new Runnable() {
                    @Override
                    public void run() {
                        if (videoListener != null) {
                            videoListener.onVideoLoad(FeedAd.this);
                            videoListener.onVideoAdStartPlay(FeedAd.this);
                        }
                    }
                });
            }
            return adView;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return new Dislike();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
            registerViewForInteraction(container, Collections.singletonList(clickView), null, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               final AdInteractionListener listener) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    if (v != null) {
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                if (listener != null) {
                                    listener.onAdClicked(clicked, FeedAd.this);
                                }
                            }
                        });
                    }
                }
            }
            if (creativeViews != null) {
                for (View v : creativeViews) {
                    if (v != null && (clickViews == null || !clickViews.contains(v))) {
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                if (listener != null) {
                                    listener.onAdCreativeClick(clicked, FeedAd.this);
                                }
                            }
                        });
                    }
                }
            }
            if (container != null) {
                whenAttached(container, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && !destroyed) {
                            listener.onAdShow(FeedAd.this);
                        }
                    }
                });
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            this.downloadListener = listener;
            if (listener != null) {
                listener.onIdle();
            }
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
            this.videoListener = listener;
        }
    }

    static final class ExpressAd extends BaseAd implements TTNativeExpressAd {
        private View view;
        private ExpressAdInteractionListener listener;
        private ExpressVideoAdListener videoListener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private boolean canInterruptVideoPlay;

        ExpressAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public void render() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !destroyed) {
                        listener.onRenderSuccess(getExpressAdView(), slot.getExpressViewAcceptedWidth(),
                                slot.getExpressViewAcceptedHeight());
                    }
                }
            });
        }

        @Override
        public View getExpressAdView() {
            if (view == null) {
                view = placeholder(context, "Express ad " + slot.getCodeId());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(v, getInteractionType());
                        }
                        openClickTarget(context, slot.getCodeId());
                    }
                });
                whenAttached(view, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && !destroyed) {
                            listener.onAdShow(view, getInteractionType());
                        }
                    }
                });
            }
            return view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
            this.videoListener = listener;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
            this.canInterruptVideoPlay = canInterrupt;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }
    }

    /** A full-screen video: a placeholder over the activity's content for VIDEO_MILLIS. */
    abstract static class VideoAd extends BaseAd {
        private View overlay;
        private final Runnable played = new Runnable() {
            @Override
            public void run() {
                removeOverlay();
                onPlayed();
            }
        };

        VideoAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        abstract void onShown();

        abstract void onClicked();

        abstract void onPlayed();

        /** A skip asked for before the end (the skip button of a rewarded video); others have none. */
        void onSkipAsked(Activity activity) {
        }

        void show(final Activity activity) {
            if (activity == null) {
                return;
            }
            FrameLayout frame = new FrameLayout(activity);
            View video = placeholder(activity, "Video ad " + slot.getCodeId());
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicked();
                }
            });
            frame.addView(video, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (this instanceof RewardAd) {
                View skip = placeholder(activity, "Skip");
                skip.setTag(SKIP_TAG);
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSkipAsked(activity);
                    }
                });
                frame.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
            }
            overlay = frame;
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                content.addView(overlay, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            post(new Runnable() {
                @Override
                public void run() {
                    onShown();
                }
            });
            postDelayed(played, VIDEO_MILLIS);
        }

        /** Ends the video before its end: no completion. */
        void stop() {
            MAIN.removeCallbacks(played);
            removeOverlay();
        }

        private void removeOverlay() {
            if (overlay != null && overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            overlay = null;
        }
    }

    static final class FullScreenAd extends VideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            show(activity);
        }

        @Override
        void onShown() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        void onClicked() {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }

        @Override
        void onPlayed() {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        }
    }

    static final class RewardAd extends VideoAd implements TTRewardVideoAd {
        static final int REWARD_AMOUNT = 1;
        private RewardAdInteractionListener listener;
        private RewardAdInteractionListener playAgainListener;
        private TTAppDownloadListener downloadListener;

        RewardAd(Context context, AdSlot slot) {
            super(context, slot);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
            this.playAgainListener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            this.downloadListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            show(activity);
        }

        @Override
        void onShown() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        void onClicked() {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }

        /**
         * A skip before the end asks, as the SDK's reward screen does, with the SDK's reward tip dialog
         * (its template dialog first, else the plain tip): keep watching goes on, giving up skips
         * (no reward) and closes. The stand-in's ad is no server ad: a plain ad model.
         */
        @Override
        void onSkipAsked(Activity activity) {
            new DialogRewardController(activity, new AdModel2()).show(new RewardExtraCallback() {
                @Override
                public void onNegative() {
                    stop();
                    if (listener != null) {
                        listener.onSkippedVideo();
                        listener.onAdClose();
                    }
                }
            });
        }

        @Override
        void onPlayed() {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, REWARD_AMOUNT, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }
        }
    }

    /** The loader: answers each load on the main thread. */
    static final class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onSplashLoadFail(new CSJAdError(ERROR_CODE_ID_EMPTY, "code id is empty"));
                        return;
                    }
                    // The SDK's own splash load runs first (its splash cache and its ad server, in the
                    // load mode the settings name); an ad it finds has its image loaded by the SDK's
                    // splash image loader, or, when the ad has a video, its video preloaded by the
                    // SDK's splash video loader. Whatever they find, the plain ad answers the listener.
                    final SplashAd ad = new SplashAd(context, slot);
                    SplashLoadController controller = new SplashLoadController(
                            new SplashRequest(new AdSlot2(slot.getCodeId(), SPLASH_SLOT_TYPE), new AdEventTrace(),
                                    String.valueOf(System.currentTimeMillis()), 0),
                            new SplashCallback<SplashAdData, SplashResult>() {
                                private final Runnable answerOnce = postOnce(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSplashLoadSuccess(ad);
                                        listener.onSplashRenderSuccess(ad);
                                    }
                                });

                                @Override
                                public void onAdLoaded(SplashAdData data) {
                                    (VideoPlayInfo.getVideoModel(data.getAdModel()) != null
                                            ? new SplashVideoLoader() : new SplashDirectLoader()).load(
                                            new com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashCallback(
                                                    data.getAdModel(), 0, SPLASH_SLOT_TYPE, null, 0,
                                                    slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()),
                                            new SplashVideoCallback<SplashAdInfo, SplashResult>() {
                                                @Override
                                                public void onSuccess(SplashAdInfo info) {
                                                    answer();
                                                }

                                                @Override
                                                public void onFailure(SplashResult result) {
                                                    answer();
                                                }

                                                @Override
                                                public void onVideoReady(SplashAdInfo info) {
                                                }
                                            });
                                }

                                @Override
                                public void onResult(SplashResult result) {
                                    answer();
                                }

                                private void answer() {
                                    answerOnce.run();
                                }
                            }, SplashLoader.create());
                    controller.load(SdkContext.getSettings().getSplashMode(SPLASH_SLOT_TYPE));
                }
            });
        }

        @Override
        public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                        return;
                    }
                    sdkLoad(slot, NATIVE_LOAD, new Runnable() {
                        @Override
                        public void run() {
                            List<TTFeedAd> ads = new ArrayList<>();
                            for (int i = 0; i < count(slot); i++) {
                                ads.add(new FeedAd(context, slot));
                            }
                            listener.onFeedAdLoad(ads);
                        }
                    });
                }
            });
        }

        @Override
        public void loadNativeAd(final AdSlot slot, final NativeAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                        return;
                    }
                    sdkLoad(slot, NATIVE_LOAD, new Runnable() {
                        @Override
                        public void run() {
                            List<TTNativeAd> ads = new ArrayList<>();
                            for (int i = 0; i < count(slot); i++) {
                                ads.add(new FeedAd(context, slot));
                            }
                            listener.onNativeAdLoad(ads);
                        }
                    });
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, EXPRESS_LOAD, listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, EXPRESS_LOAD, listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, DRAW_LOAD, listener);
        }

        private void loadExpress(final AdSlot slot, final int type, final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                        return;
                    }
                    sdkLoad(slot, type, new Runnable() {
                        @Override
                        public void run() {
                            List<TTNativeExpressAd> ads = new ArrayList<>();
                            for (int i = 0; i < count(slot); i++) {
                                ads.add(new ExpressAd(context, slot));
                            }
                            listener.onNativeExpressAdLoad(ads);
                        }
                    });
                }
            });
        }

        /**
         * The SDK's own feed, express or draw load runs first (AdPreloader: its ad server, its ad
         * controllers for the ads served, their videos preloaded where the settings allow); whatever
         * it finds, {@code answer} then gives the plain ads, once, on the main thread.
         */
        private void sdkLoad(AdSlot slot, int type, final Runnable answer) {
            final Runnable answerOnce = postOnce(answer);
            java.util.function.Function<android.util.SparseArray<Object>, Object> once =
                    new java.util.function.Function<android.util.SparseArray<Object>, Object>() {
                        @Override
                        public Object apply(android.util.SparseArray<Object> call) {
                            answerOnce.run();
                            return null;
                        }
                    };
            AdSlot2 sdkSlot = new AdSlot2(slot.getCodeId(), type);
            if (type == DRAW_LOAD) {
                AdPreloader.getInstance().loadDrawAd(context, sdkSlot, new DrawAdMainThreadProxy(once));
            } else if (type == NATIVE_LOAD) {
                AdPreloader.getInstance().loadNativeAd(context, sdkSlot, new AdLoadMainThreadProxy(once));
            } else {
                AdPreloader.getInstance().loadExpressAd(context, sdkSlot, new AdLoadMainThreadProxy(once));
            }
        }

        @Override
        public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                        return;
                    }
                    FullScreenAd ad = new FullScreenAd(context, slot);
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!hasCodeId(slot)) {
                        listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                        return;
                    }
                    RewardAd ad = new RewardAd(context, slot);
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            });
        }
    }
}
