/*
 * Builds and runs a reward page made of swipeable video items. buildSwipeItems puts the main ad
 * first in swiperItems, then adds extra ads parsed from the main ad's JSON when checks allow it.
 * createSwipeLayout creates the SwipeRewardLayout and stores it in the inherited apiFunction, and
 * onShow hands the items to that layout. Several lifecycle callbacks cast apiFunction without
 * checking, so they need createSwipeLayout to have run first. Remaining-swipe counts come from
 * ClickConfig limits minus pageOffset, and the reporting methods add the current item's retry
 * count to maps and JSON.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.ConfirmDialogController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogMode;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.SwipeRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperVideoItem;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ClickConfig;
import com.bytedance.sdk.openadsdk.core.config.PlayableState;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.frequency2.FrequencyCap;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeVideoPage extends RewardBaseController {

    /**
     * Items in display order: index 0 is always the main ad and later entries are extra ads;
     * getVideoDuration indexes it with the layout's current index.
     */
    private final List<SwiperVideoItem> swiperItems = new ArrayList<>();
    /**
     * Subtracted from the ClickConfig limits in getRemainingCount and getMaxSwipeCount; nothing
     * shown here changes it from 0, so those counts equal the raw limits.
     */
    private int pageOffset = 0;

    public SwipeVideoPage(TTBaseVideoActivity activity, AdModel2 ad) {
        super(activity, ad);
    }

    @Override
    public void buildSwipeItems() {
        super.buildSwipeItems();
        // The main item is created with the last flag true; the extra items below pass false, so
        // only this one is marked that way.
        SwiperVideoItem mainSwipeItem = new SwiperVideoItem(
                instance, context, rewardTag, isSwipeEnabled(), true);
        mainSwipeItem.setListener(listener);
        swiperItems.add(mainSwipeItem);

        // Without an available playable state, only the main item is kept.
        if (!PlayableState.isAvailable(context)) {
            return;
        }

        try {
            // A malformed string or a bad element throws into the catch, and then no extra is
            // kept, because nothing is added to swiperItems until the whole array has parsed and
            // passed the check below.
            JSONArray arr = new JSONArray(context.getExtraAdsJson());
            List<AdModel2> additionalAds = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                additionalAds.add(AdModelParser.parse(arr.getJSONObject(i)));
            }

            // The main ad goes first so that the check sees the whole set; for example, the main
            // ad plus two extras is a list of three.
            List<AdModel2> allAds = new ArrayList<>();
            allAds.add(context);
            allAds.addAll(additionalAds);

            // The extra ads are only added when the combined list passes the check
            if (!PlayableState.isMixed(allAds)) {
                return;
            }

            // Extras keep their JSON order after the main item, so with two extras swiperItems
            // holds entries at indices 0, 1 and 2.
            for (int i = 0; i < additionalAds.size(); i++) {
                SwiperVideoItem swipeItem = new SwiperVideoItem(
                        instance, additionalAds.get(i), rewardTag, isSwipeEnabled(), false);
                swipeItem.setListener(listener);
                swiperItems.add(swipeItem);
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The cast needs createSwipeLayout to have stored a SwipeRewardLayout in apiFunction;
     * otherwise it fails at runtime.
     */
    public void pauseSwipeLayout() {
        ((SwipeRewardLayout) apiFunction).pause();
    }

    public void resumeSwipeLayout() {
        ((SwipeRewardLayout) apiFunction).resume();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SwipeRewardLayout) apiFunction).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (apiFunction instanceof SwipeRewardLayout) {
            ((SwipeRewardLayout) apiFunction).resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((SwipeRewardLayout) apiFunction).refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((SwipeRewardLayout) apiFunction).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the layout first and then destroys each item; apiFunction must be non-null by
        // this point.
        apiFunction.release();
        if (swiperItems != null) {
            for (DrawVideoItem item : swiperItems) {
                item.destroy();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        ((SwipeRewardLayout) apiFunction).start();
    }

    @Override
    public void onFocusChanged(boolean focused) {
        super.onFocusChanged(focused);
    }

    @Override
    public View createContainerView() {
        // The container gets a fixed numeric id, fills its parent and has a transparent
        // background.
        FrameLayout container = new FrameLayout(instance);
        container.setId(2114387959);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setBackgroundColor(Color.TRANSPARENT);
        return container;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (apiFunction instanceof SwipeRewardLayout) {
            ((SwipeRewardLayout) apiFunction).release();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public RewardLayoutBase createSwipeLayout(boolean forVideo) {
        // Stores the new layout in apiFunction, the field that the lifecycle callbacks cast, and
        // passes the width and height scales as a two-element array.
        SwipeRewardLayout layout = new SwipeRewardLayout(instance, context, forVideo);
        layout.setScales(new float[]{widthScale, heightScale});
        apiFunction = layout;
        return layout;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isAutoPlay() {
        return true;
    }

    @Override
    public int getSwipeCount() {
        return getSwipeCountFor(context);
    }

    /**
     * Ignores its argument and returns a fixed count, so getSwipeCount gives the same value for
     * every ad.
     */
    public static int getSwipeCountFor(AdModel2 ad) {
        return 11;
    }

    @Override
    public int getPageOffset() {
        return pageOffset;
    }

    /**
     * A null ad or a failed status check returns false without reporting; only the frequency-cap
     * case reports, keyed by the ad's extra version turned into a string.
     */
    public static boolean isSwipeAllowed(AdModel2 ad) {
        if (ad == null) return false;
        if (!PlayableState.isStatusOk(ad)) return false;
        // When the cap is reached the rejection is reported before returning
        if (FrequencyCap.isCapReached(String.valueOf(AdRouteUtils.getExtraVersion(ad)))) {
            // The ad's report extra is wrapped in a JSON object; a failed put is only logged, and
            // both reports are still sent.
            JSONObject extra = new JSONObject();
            try {
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 92), ad.getReportExtra());
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            EventReporter.getInstance().reportAdExtra(ad, NativeStringDecoder.decodeString(new byte[]{}, 225), extra);
            AdEventReporter.reportMapUv(ad, AdRouteUtils.getAdTypeName(ad), StringDecodeKt.decode(new byte[]{}, 160), null);
            return false;
        }
        return true;
    }

    @Override
    public int getRemainingCount(boolean isVideo) {
        // Video pages use the adjusted limit through getMaxSwipeCount, and other pages use the
        // plain limit; both subtract pageOffset, so a limit of 5 with pageOffset 2 leaves 3.
        if (isVideo) {
            return getMaxSwipeCount();
        } else {
            return ClickConfig.getMaxTries(context) - pageOffset;
        }
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public int getMaxSwipeCount() {
        return ClickConfig.getAdjustedMaxTries(context) - pageOffset;
    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onShow() {
        // Activates the layout, gives it the items from buildSwipeItems, then updates the activity
        // state; if buildSwipeItems has not run, the layout receives an empty list.
        apiFunction.setActive(true);
        if (getSwipeLayout() != null) {
            getSwipeLayout().setItems(swiperItems);
        }
        instance.updateState(false, true);
    }

    @Override
    public void resetPlayState() {
        // Clears all three playback flags so that no playing, paused or completed state carries
        // over.
        playbackState.setPlaying(false);
        playbackState.setPaused(false);
        playbackState.setCompleted(false);
    }

    /**
     * Reads the retry count of the item at the layout's current index. A null layout, an index
     * outside swiperItems, or a null item, ad or playable state all give 0; for example, index 3
     * with three items returns 0.
     */
    private int getVideoDuration() {
        SwipeRewardLayout layout = (SwipeRewardLayout) apiFunction;
        if (layout == null) {
            return 0;
        }
        int cur = layout.getCurrentIndex();
        if (cur >= 0 && cur < swiperItems.size()) {
            DrawVideoItem item = swiperItems.get(cur);
            if (item == null) {
                return 0;
            }
            AdModel2 ad = item.getAd();
            if (ad == null) {
                return 0;
            }
            PlayableState ps = ad.getPlayableState();
            if (ps == null) {
                return 0;
            }
            return ps.getRetryCount();
        }
        return 0;
    }

    @Override
    public void putVideoDuration(Map<String, Object> map) {
        super.putVideoDuration(map);
        // Added after the parent's entries, so it replaces any parent entry that uses the same
        // key.
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 231), getVideoDuration());
    }

    private SwipeRewardLayout getSwipeLayout() {
        if (!(apiFunction instanceof SwipeRewardLayout)) {
            return null;
        }
        return (SwipeRewardLayout) apiFunction;
    }

    @Override
    public DialogMode.DialogResult createEndCard(RewardExtraCallback callback) {
        // The activity is prepared before the dialog and finished in both the confirm and cancel
        // handlers, so either way of closing pairs with this call.
        instance.prepareDialog();
        ConfirmDialogController dialog = new ConfirmDialogController(instance, context);
        dialog.setStyle(getDialogStyle());
        return dialog.show(new RewardExtraCallback() {
            @Override
            public void onConfirm() {
                // The caller's callback is optional; after a confirm, the activity also dispatches
                // an event with code 0 and an empty payload.
                super.onConfirm();
                if (callback != null) {
                    callback.onConfirm();
                }
                instance.finishDialog();
                instance.getEventDispatcher().dispatch(NativeStringDecoder.decodeString(new byte[]{}, 13), 0, "");
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onCancel();
                }
                instance.finishDialog();
            }

            @Override
            public void onShown() {
                // Only forwards to the caller's callback; showing the dialog does not finish or
                // dispatch anything.
                if (callback != null) {
                    callback.onShown();
                }
            }
        });
    }

    @Override
    public void putVideoDurationInfo(Map<String, Object> map) {
        super.putVideoDurationInfo(map);
        // Puts the same value as putVideoDuration under its own key, after the parent's entries.
        map.put(StringDecodeKt.decode(new byte[]{}, 69), getVideoDuration());
    }

    @Override
    public void fillJsonInfo(JSONObject json) {
        super.fillJsonInfo(json);
        try {
            // A failed put is only logged, and the fields the parent already wrote stay in the
            // object.
            json.put(StringDecodeKt.decode(new byte[]{}, 51), getVideoDuration());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
    }
}
