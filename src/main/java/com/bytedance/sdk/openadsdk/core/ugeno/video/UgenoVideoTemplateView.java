/*
 * Loads ads for a native template, renders them as a scrolling list, plays the video of whichever
 * item is attached, and shows a recurring toast tip while the list is visible. loadData requests
 * ads, either through PlayableManager or AdRequester, and its listener retries against the
 * inherited pendingCount until that counter runs out. applyAdList then turns the models into
 * items, and TemplateLoader fetches the template before renderWithData draws it. Attach and detach
 * callbacks start and stop the VideoWidget found by an id built from the item's hash code. A
 * main-looper handler drives the tip with two message codes, and exposure, play-duration reporting
 * and hiding the view cancel those messages.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.load.AdListCallback;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;
import com.bytedance.sdk.openadsdk.core.request.AdRequester;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.AdItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.render.NativeUGenoView;
import com.bytedance.sdk.openadsdk.core.ugeno.render.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.render.TipEventHandler;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.natives.codec.strings.oooo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import oOoOO00O.o0000o.o0ooo.ooOO0o00.ooOO0o00;

import org.json.JSONException;
import org.json.JSONObject;

public class UgenoVideoTemplateView extends NativeUGenoView implements ThreadHandle.Callback2 {

    /**
     * Video widget of the most recently attached item. It stays null until onItemAttached finds
     * one, and controlVideo only logs while it is null.
     */
    private VideoWidget videoComponent;
    private AdListCallback adListener;
    /**
     * Last value passed to setMuted. It is reapplied to each newly attached video widget, so the
     * mute state carries over when the user moves between items.
     */
    private boolean muted = false;
    /**
     * Bound to the main looper with this view as callback, so queued tip messages reach handleMsg
     * on the UI thread, where toasts can be shown.
     */
    private final Handler tipHandler = new ThreadHandle(Looper.getMainLooper(), this);
    /**
     * Guards reportPlayDuration so its event is sent at most once per view instance.
     */
    private boolean firstReport = true;
    /**
     * Set when the first tip actually shows and cleared when the view is hidden. The repeating
     * message keeps rescheduling itself only while this is true.
     */
    private AtomicBoolean tipShown = new AtomicBoolean();
    /**
     * Captured when the view is constructed. It becomes the start value of the play-duration
     * event.
     */
    private long startTimeMillis = System.currentTimeMillis();


    public UgenoVideoTemplateView(Context context, ViewGroup parent, AdEventTracker loadCallback, AdModel2 adModel, String adId, int shownCount) {
        super(context, parent, loadCallback, adModel, adId, shownCount);
    }

    /**
     * Stacks two images, each stretched to full width with 10dp top, left and right margins, in a
     * vertical LinearLayout. The layout sits inside a ScrollView that fills container.
     */
    public void buildOverlayView() {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView topImg = new ImageView(context);
        ResourceText.loadImage(context, oooo.ooOO0o00(new byte[]{}, 68), topImg);
        topImg.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dipToPx converts the margins so the spacing keeps the same physical size on screens of
        // any density.
        layoutParams.topMargin = ScreenUtils2.dipToPx(context, 10);
        layoutParams.leftMargin = ScreenUtils2.dipToPx(context, 10);
        layoutParams.rightMargin = ScreenUtils2.dipToPx(context, 10);
        linearLayout.addView(topImg, layoutParams);

        ImageView bottomImg = new ImageView(context);
        bottomImg.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourceText.loadImage(context, ooOO0o00.ooOO0o00(new byte[]{}, 218), bottomImg);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = ScreenUtils2.dipToPx(context, 10);
        layoutParams1.leftMargin = ScreenUtils2.dipToPx(context, 10);
        layoutParams1.rightMargin = ScreenUtils2.dipToPx(context, 10);
        linearLayout.addView(bottomImg, layoutParams1);
        // The inner layout wraps its content height, so the ScrollView can scroll once both images
        // together are taller than the container.
        scrollView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Queues only the first tip, 5000 ms later, and only when NativePageChecker allows tips for
     * this model. The repeats are scheduled afterwards by handleMsg.
     */
    public void scheduleTip() {
        if (NativePageChecker.shouldShowTip(this.adModel)) {
            tipHandler.sendEmptyMessageDelayed(10081, 5000);
        }
    }

    @Override
    public void reportExposure() {
        // After the base report, this clears PlayableManager's state for the model and drops
        // pending tip messages, so no tip appears after exposure.
        super.reportExposure();
        PlayableManager.getInstance().clear(this.adModel);
        cancelTimers();
    }

    /**
     * Removes only the repeating message. A first tip that is still queued will fire.
     */
    public void cancelTipHide() {
        tipHandler.removeMessages(10082);
    }

    public void cancelTimers() {
        if (tipHandler != null) {
            tipHandler.removeMessages(10081);
            tipHandler.removeMessages(10082);
        }
    }

    /**
     * Always cancels the tip timers. The event itself is sent only on the first call, carrying the
     * construction time and the current time; later calls only cancel timers.
     */
    public void reportPlayDuration() {
        cancelTimers();
        if (firstReport) {
            firstReport = false;
            JSONObject extra = new JSONObject();
            try {
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 34), startTimeMillis);
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 77), System.currentTimeMillis());
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            // The extra object is built before the call and captured by the callback, which nests
            // it under one key when the event parameters are filled.
            AdEventReporter.sendEventWithCallback(adModel, oooo.ooOO0o00(new byte[]{}, 158), ooOO0o00.ooOO0o00(new byte[]{}, 151), new JsonCallback() {
                @Override
                public void fillParams(JSONObject object) throws JSONException {
                    object.put(ooOO0o00.ooOO0o00(new byte[]{}, 35), extra);
                }
            });
        }
    }

    /**
     * Requires a non-empty list, because get(0) would throw on an empty one; loadData calls this
     * only when the size is above zero. shownCount and totalCount both become the list size.
     * retryCount becomes the remaining count and is later matched against item indices in
     * onItemShow.
     */
    private void applyAdList(@NonNull List<AdModel2> adModels) {
        shownCount = adModels.size();
        totalCount = adModels.size();
        retryCount = getRemainingCount();
        final AdModel2 adModel = adModels.get(0);
        if (adModel != null) {
            this.renderData = adModel.getRenderData();
        }
        this.components = convertToComponents(adModels);
        // The template arrives asynchronously. Rendering waits for it, using the components
        // converted just above.
        TemplateLoader.load(this.dataSource, new TemplateLoader.Callback() {
            @Override
            public void onResult(JSONObject response) {
                if (response == null) {
                    // A null template response reports error -1 and, when a render listener is
                    // set, fails the render with -1. Nothing is drawn in that case.
                    getAdInfo(UgenoVideoTemplateView.this).reportError(-1, oooo.ooOO0o00(new byte[]{}, 202));
                    if (getDataCallback(UgenoVideoTemplateView.this) != null) {
                        getEmptyCallback(UgenoVideoTemplateView.this).onRenderFail(-1);
                        return;
                    }
                    return;
                }
                applyAdDataFrom(UgenoVideoTemplateView.this, response, getAdList(UgenoVideoTemplateView.this));
            }
        });
    }

    /**
     * Stores the flag even when no video is attached yet, so the next attached widget picks it up.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoComponent != null) {
            videoComponent.setMute(muted);
        }
    }

    /**
     * Replaces components with a one-item list: the ad's own JSON with page info stored under an
     * added key. The item id is the hash code of a fixed string, so every call produces the same
     * id.
     */
    @Override
    public List<AdItem> createComponents() {
        components = new ArrayList<>();
        JSONObject adItemJson = adModel.toJson();
        JSONObject pageInfo = NativePageChecker.getPageInfo();
        try {
            adItemJson.put(oooo.ooOO0o00(new byte[]{}, 117), pageInfo);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        components.add(new AdItem(adItemJson, oooo.ooOO0o00(new byte[]{}, 246).hashCode()));
        return components;
    }

    /**
     * Sets adCount, builds a listener and starts one request. Every retry path decrements the same
     * pendingCount and calls loadData again. For example, with pendingCount 2 and three empty
     * successes in a row, two retries run and the third empty result fails the render with -2, so
     * at most pendingCount + 1 requests are made.
     */
    @Override
    public void loadData() {
        try {
            adCount = NativePageChecker.getAdCount(this.adModel);
            JSONObject templateInfo = this.adModel.getRenderData();
            adListener = new AdListCallback() {
                @Override
                public void onLoad(boolean success, List<AdModel2> resultList, boolean isCache) {
                    if (success) {
                        // A successful load with at least one model moves on to rendering. A
                        // successful but empty load counts as a retry case below.
                        if (resultList != null && resultList.size() > 0) {
                            applyAdListFrom(UgenoVideoTemplateView.this, resultList);
                            return;
                        }
                        // Once the counter is exhausted, an empty result fails the render with -2
                        // without reporting an error to the tracker.
                        if (getPendingCount(UgenoVideoTemplateView.this).get() <= 0) {
                            if (getListCallback(UgenoVideoTemplateView.this) != null) {
                                getFailCallback(UgenoVideoTemplateView.this).onRenderFail(-2);
                            }
                            return;
                        }
                        getLoadRetryCounter(UgenoVideoTemplateView.this).get();
                        // Each retry uses up one unit of the shared counter before the request is
                        // issued again.
                        getEmptyRetryCounter(UgenoVideoTemplateView.this).decrementAndGet();
                        loadData();
                        return;
                    }
                    // A failed request with no retries left reports error -3 to the tracker and
                    // fails the render with -3.
                    if (getErrorRetryCounter(UgenoVideoTemplateView.this).get() <= 0) {
                        getAdModel(UgenoVideoTemplateView.this).reportError(-3,
                                ooOO0o00.ooOO0o00(new byte[]{}, 70));
                        if (getErrorCallback(UgenoVideoTemplateView.this) != null) {
                            getResultCallback(UgenoVideoTemplateView.this).onRenderFail(-3);
                            return;
                        }
                        return;
                    }
                    getRetryCounter(UgenoVideoTemplateView.this).get();
                    getNullRetryCounter(UgenoVideoTemplateView.this).decrementAndGet();
                    loadData();
                }
            };
            // True only when the model, its template config and the config's params all exist and
            // one params flag equals 1. A missing flag defaults to 0.
            boolean shouldLoadFromPlayable = adModel != null
                    && adModel.getTemplateConfig() != null
                    && adModel.getTemplateConfig().getParams() != null
                    && adModel.getTemplateConfig().getParams().optInt(oooo.ooOO0o00(new byte[]{}, 27), 0) == 1;
            // Falls back to AdRequester when the flag is off or PlayableManager's tryLoad returns
            // false. Both paths report to the same adListener.
            if (!(shouldLoadFromPlayable && PlayableManager.getInstance().tryLoad(this.adModel, adListener))) {
                AdModel2 targetModel = this.adModel;
                AdRequester.loadAds(targetModel, templateInfo, adListener, targetModel.getAdSlot());
            }
        } catch (Exception e) {
            // 还有剩余次数时重试加载
            if (pendingCount.get() <= 0) {
                // An exception thrown while starting the request uses the same counter. Once it is
                // exhausted, the exception message is reported with code -3.
                this.loadCallback.reportError(-3, e.getMessage());
                if (this.renderListener != null) {
                    this.renderListener.onRenderFail(-3);
                }
            } else {
                pendingCount.get();
                pendingCount.decrementAndGet();
                loadData();
            }
        }
    }

    /**
     * Looks up the child whose id is a fixed prefix plus the hash code stored in the item's data,
     * and stops it if it is a video. A missing key gives optInt 0, so the id then ends in "0".
     */
    @Override
    public void onItemDetached(BaseWidget<View> widget) {
        if (widget == null) return;
        JSONObject widgetData = widget.getRawData();
        if (widgetData == null) return;
        int itemHashCode = widgetData.optInt(ooOO0o00.ooOO0o00(new byte[]{}, 210));
        BaseWidget<View> item = widget.findChildById(oooo.ooOO0o00(new byte[]{}, 46).concat(String.valueOf(itemHashCode)));
        if (item instanceof VideoWidget) {
            ((VideoWidget) item).stop();
        }
    }

    /**
     * Uses the same id lookup as detach. A video child found here becomes the current
     * videoComponent, takes the stored mute state and starts playing.
     */
    @Override
    public void onItemAttached(BaseWidget<View> widget) {
        if (widget == null) return;
        JSONObject widgetData = widget.getRawData();
        if (widgetData == null) return;
        int itemHashCode = widgetData.optInt(oooo.ooOO0o00(new byte[]{}, 152));
        BaseWidget<View> item = widget.findChildById(ooOO0o00.ooOO0o00(new byte[]{}, 232).concat(String.valueOf(itemHashCode)));
        if (item instanceof VideoWidget) {
            videoComponent = (VideoWidget) item;
            videoComponent.setMute(muted);
            videoComponent.start();
        }
    }

    @Override
    public void onItemRecycled(BaseWidget<View> widget) {
    }

    @Override
    public void onTouchEvent(float x, float y, float xRawOffset, float yRawOffset, int direction) {

    }

    /**
     * When the item data has a given key, the ad model is parsed from a nested object; otherwise
     * it is parsed from the data itself. A click is handled only if parsing returns a model.
     */
    @Override
    public void onItemClick(BaseWidget widget) {
        if (null == widget) {
            return;
        }
        AdModel2 adModel = null;
        if (widget.getRawData().has(oooo.ooOO0o00(new byte[]{}, 104))) {
            adModel = AdModelParser.parse(widget.getRawData().optJSONObject(ooOO0o00.ooOO0o00(new byte[]{}, 27)));
        } else {
            adModel = AdModelParser.parse(widget.getRawData());
        }
        if (null != adModel) {
            handleClick(adModel, widget);
        }
    }

    /**
     * Reports each item once: visibilityMap, keyed by the hash of the item data, records what has
     * been shown, so scrolling back to an item sends nothing. The extra timestamped event goes out
     * only after onPageChanged has set clickCount to 1.
     */
    @Override
    public void onItemShow(BaseWidget widget, int index, View wrapper, AdItem adItem) {
        if (adItem != null && adItem.getData() != null) {
            int adHashCode = adItem.getData().hashCode();
            // True when the map has no entry for this hash or its entry is false.
            if (visibilityMap.get(adHashCode) == null || !visibilityMap.containsKey(adHashCode) || !visibilityMap.get(adHashCode)) {
                reportEvent(adItem.getData());
                // The item whose index equals retryCount, as set in applyAdList, also gets
                // postTask.
                if (index == retryCount) {
                    postTask(widget);
                }
                visibilityMap.put(adHashCode, true);
                JSONObject extra = new JSONObject();
                try {
                    extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 0), System.currentTimeMillis());
                    extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 194), 1);
                } catch (JSONException ignored) {
                    LogUtils.logException(ignored);
                }
                if (clickCount.get() == 1) {
                    AdEventReporter.sendEventJson(adModel, adId, oooo.ooOO0o00(new byte[]{}, 58), extra);
                }
            }
        }
    }

    /**
     * Visibility drives the tip only when tips are enabled for this model.
     */
    @Override
    public void onVisibilityChanged(RecyclerView recyclerView, int visibility) {
        if (NativePageChecker.shouldShowTip(this.adModel)) {
            handleVisibility(visibility);
        }
    }

    /**
     * Visible with no tip shown yet queues the first tip 5 s later. Hidden notifies onTipHide if a
     * tip was showing, clears the flag, and drops both pending messages.
     */
    public void handleVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (!tipShown.get()) {
                tipHandler.sendEmptyMessageDelayed(10081, 5000);
            }
        } else {
            if (tipShown.get()) {
                TipEventHandler handler = this.eventHandler;
                if (handler != null) {
                    handler.onTipHide();
                }
                tipShown.set(false);
            }
            tipHandler.removeMessages(10081);
            tipHandler.removeMessages(10082);
        }
    }

    /**
     * Any non-zero page total sets clickCount to 1. Nothing here resets it, so later shows keep
     * sending the extra event.
     */
    @Override
    public void onPageChanged(int index, int total) {
        if (total > 0) {
            clickCount.set(1);
        }
    }

    // 10081 首次展示提示，10082 在提示展示期间每 6 秒重复一次
    @Override
    public void handleMsg(Message msg) {
        // The first-tip message does nothing without an eventHandler, and then no repeat is
        // scheduled. The repeat message removes itself once tipShown is false, which ends the
        // cycle.
        switch (msg.what) {
            case 10081:
                if (this.eventHandler != null) {
                    this.eventHandler.onTipShow();
                    tipShown.set(true);
                    showTip(ResourceText.getString(context, oooo.ooOO0o00(new byte[]{}, 251)));
                    tipHandler.sendEmptyMessageDelayed(10082, 6000);
                    return;
                }
                break;
            case 10082:
                if (tipShown.get()) {
                    showTip(ResourceText.getString(context, ooOO0o00.ooOO0o00(new byte[]{}, 9)));
                    tipHandler.sendEmptyMessageDelayed(10082, 6000);
                    break;
                } else {
                    tipHandler.removeMessages(10082);
                    break;
                }
        }
    }

    /**
     * Skips the toast unless container exists and is shown on screen, so a hidden view never pops
     * tips.
     */
    public void showTip(String content) {
        if (this.container != null && this.container.isShown()) {
            ToastUtils.showToast(this.context, content, 0, 49, 0, 60);
        }
    }

    @Override
    public void onPositionUpdate(float currentPosition) {

    }

    @Override
    public void onVideoStatusChanged(int status) {

    }

    @Override
    public void onVideoStopped() {

    }

    @Override
    public int getVideoProgress() {
        return 0;
    }

    @Override
    public void onVideoReleased() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoReset() {

    }

    @Override
    public int getVideoState() {
        return 0;
    }

    @Override
    public void onVideoClosed() {

    }


    /**
     * Acts on the most recently attached video: state 2 plays it, state 3 pauses it, and any other
     * state is ignored.
     */
    @Override
    public void controlVideo(int state) {
        if (videoComponent == null) {
            LogUtils.log(oooo.ooOO0o00(new byte[]{}, 253), ooOO0o00.ooOO0o00(new byte[]{}, 100));
            return;
        }
        switch (state) {
            case 2:
                videoComponent.play();
                break;
            case 3:
                videoComponent.pause();
                break;
        }
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public long getActualPlayDuration() {
        return 0;
    }

    @Override
    public void onVideoPaused() {

    }

    @Override
    public void setPauseFromExpressView(boolean isPause) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoResumed() {

    }

    @Override
    public void onMuteChanged(boolean mute) {

    }

    @Override
    public void onVideoError(int code, String errorCode) {

    }

    /**
     * The static helpers let the anonymous callbacks above reach private and inherited members.
     * This one forwards to renderWithData.
     */
    public static void applyAdDataFrom(UgenoVideoTemplateView ugenoVideoTemplateView, JSONObject data, List list) {
        ugenoVideoTemplateView.renderWithData(data, list);
    }

    /**
     * Passes a raw List to applyAdList, so the element type is not checked at compile time.
     */
    public static void applyAdListFrom(UgenoVideoTemplateView ugenoVideoTemplateView, List list) {
        ugenoVideoTemplateView.applyAdList(list);
    }

    /**
     * Every AtomicInteger getter below returns the same pendingCount, so a decrement through any
     * of them uses up the one shared retry budget.
     */
    public static AtomicInteger getRetryCounter(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }

    public static AtomicInteger getEmptyRetryCounter(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }

    public static List getAdList(UgenoVideoTemplateView ugenoAdListView) {
        return ugenoAdListView.components;
    }

    /**
     * Every RenderListener getter here returns the same renderListener field.
     */
    public static RenderListener getErrorCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    public static AtomicInteger getNullRetryCounter(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }

    public static RenderListener getEmptyCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    public static RenderListener getFailCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    /**
     * Both getAdInfo and getAdModel return loadCallback, the tracker that receives error reports.
     */
    public static AdEventTracker getAdInfo(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.loadCallback;
    }

    public static RenderListener getDataCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    public static AtomicInteger getLoadRetryCounter(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }

    public static RenderListener getListCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    public static AdEventTracker getAdModel(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.loadCallback;
    }

    public static RenderListener getResultCallback(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.renderListener;
    }

    public static AtomicInteger getPendingCount(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }

    public static AtomicInteger getErrorRetryCounter(UgenoVideoTemplateView ugenoVideoTemplateView) {
        return ugenoVideoTemplateView.pendingCount;
    }
}
