/*
 * Runs a "reward again" flow for a rewarded ad. On request it either loads a follow-up reward ad
 * at once behind a loading spinner, or first shows a confirmation dialog and loads after the user
 * confirms; once that ad is shown it marks itself finished. The host supplies the activity,
 * material meta and source info, and gets callbacks for dialog show and cancel, loading-view
 * changes and reward-again availability. The requesting flag keeps loads from overlapping, while
 * refreshRewardAgainState and onAdClose call another process through a binder. State survives
 * through toJson and fromJson.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.adapter.listener.reward.impl.RewardLoadListenerAdapter;
import com.bytedance.sdk.openadsdk.api.model.ad.InteractionAdItem;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.IRemoteCallService;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAgainVideoAd;
import com.bytedance.sdk.openadsdk.core.component.reward.business.loading.dialog.PlayableDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.business.loading.dialog.PlayableDialogImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.load.RewardAgainLoader;
import com.bytedance.sdk.openadsdk.core.component.reward.load.RewardLoadListenerWrapper;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.BinderPool;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class RewardAdController implements AdSettingEntry {
    /**
     * Every UI update, event report and config lookup goes through this host, so the controller
     * holds no activity of its own.
     */
    private final AdSettingEntry.Keyframe2 host;
    /**
     * True while a follow-up load is in flight. Failure paths clear it, but a successful show
     * leaves it true, so later start calls are refused.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Set only after a follow-up ad has been shown, and read through isFinished.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean rewardVerified = new AtomicBoolean(false);
    private int rewardCount;
    /**
     * Picks the branch in refreshRewardAgainState and is handed on to the next ad.
     */
    private boolean rewardReady;
    /**
     * The current reward-again round. A loaded ad receives rewardStep + 1, so step 0 gives the
     * next ad step 1.
     */
    private int rewardStep = 0;
    private PlayableDialog rewardDialog;
    /**
     * Gates startRewardAgain. It is rewritten by refreshRewardAgainState, by readBundleState from
     * the remote answer, and by fromJson.
     */
    private boolean canReward = true;
    /**
     * These start empty, but readBundleState may replace them with null when a key is absent from
     * the Bundle.
     */
    private String rewardUserId = "";
    private String rewardScene = "";
    private String rewardExtra = "";
    private String rewardSession = "";
    private String rewardCustomData = "";

    public RewardAdController(AdSettingEntry.Keyframe2 host) {
        this.host = host;
    }

    /**
     * Returns false when the config disables the dialog, so the caller knows nothing was shown.
     * Returns true without a new dialog while a load runs. Otherwise it builds a fresh dialog,
     * seeds it with user id, scene and custom data, notifies the host and returns what start()
     * reports.
     */
    private boolean showRewardDialog() {
        if (!ExtraConfig.isRewardDialogEnabled(this.host.getMaterialMeta())) {
            return false;
        }
        if (requesting.get()) {
            return true;
        }
        RewardExtraCallback callback = new RewardExtraCallback() {
            @Override
            public void onConfirm() {
                // A confirm during a running load is ignored, so repeated taps cannot start a
                // second load.
                if (requesting.get()) {
                    return;
                }
                // The dialog is only paused here: onError releases it and onAdClose starts it
                // again.
                if (rewardDialog != null) {
                    rewardDialog.onPause();
                }
                requestRewardVerify();
                AdEventReporter.reportStringValue(host.getMaterialMeta(), NativeStringDecoder.decodeString(new byte[]{}, 30),
                        StringDecodeKt.decodeString(new byte[]{}, 105), StringDecodeKt.decodeString(new byte[]{}, 170));
            }

            @Override
            public void onCancel() {
                // A cancel is likewise dropped while a load is running, so the host is not told of
                // a cancel mid-load.
                if (requesting.get()) {
                    return;
                }
                AdEventReporter.reportStringValue(host.getMaterialMeta(), StringDecodeKt.decodeString(new byte[]{}, 169),
                        StringDecodeKt.decodeString(new byte[]{}, 247), (String) null);
                host.onRewardDialogCancel();
            }
        };
        rewardDialog = new PlayableDialogImpl(host.getActivity(), host.getMaterialMeta());
        rewardDialog.setRewardUserId(rewardUserId);
        rewardDialog.setRewardScene(rewardScene);
        rewardDialog.setRewardCustomData(rewardCustomData);
        this.host.onRewardDialogShow();
        return rewardDialog.setCallback(callback).start();
    }

    /**
     * Marks a load as running, resolves a slot id, fetches the cached AdSlot2 and asks
     * RewardAgainLoader for a follow-up ad at the current step. Results come back through the
     * listener and are posted to the UI thread before touching views.
     */
    private void requestRewardVerify() {
        try {
            requesting.set(true);
            String adSlotId = ExtraConfig.getRewardAgainSlotId(this.host.getMaterialMeta());
            // If config yields no slot id, the reward count as text is used instead: a count of 3
            // gives "3".
            if (TextUtils.isEmpty(adSlotId)) {
                adSlotId = String.valueOf(rewardCount);
            }
            if (TextUtils.isEmpty(adSlotId)) {
                adSlotId = String.valueOf(AdRouteUtils.getAdSlotId(this.host.getMaterialMeta()));
            }
            AdSlot2 adSlot = RewardCacheManager.getInstance().getAdSlot(adSlotId);
            String scene = ExtraConfig.getRewardAgainScene(this.host.getMaterialMeta());
            RewardAgainLoader.getInstance().loadRewardAgainAd(adSlot, scene, rewardStep, new RewardLoadListenerWrapper(
                    new RewardLoadListenerAdapter(null) {
                        @Override
                        public void onAdLoaded(InteractionAdItem adItem) {
                            // The loader may call back on any thread; the ad show and the view
                            // changes must run on the UI thread.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a RewardAgainVideoAd can be set up and shown. Any other
                                    // item counts as a failure: a toast appears and requesting is
                                    // cleared so the user can try again.
                                    if (adItem instanceof RewardAgainVideoAd) {
                                        RewardAgainVideoAd rewardAd = (RewardAgainVideoAd) adItem;
                                        rewardAd.setRewardAgain(true);
                                        rewardAd.setRewardCount(rewardCount);
                                        rewardAd.setRewardStep(rewardStep + 1);
                                        rewardAd.setSourceInfo(host.getSourceInfo());
                                        // User id and scene are copied only when both are
                                        // non-empty, so a half-filled pair never reaches the next
                                        // ad.
                                        if (!TextUtils.isEmpty(rewardUserId) && !TextUtils.isEmpty(rewardScene)) {
                                            rewardAd.setRewardScene(rewardScene);
                                            rewardAd.setRewardUserId(rewardUserId);
                                        }
                                        rewardAd.setRewardReady(rewardReady);
                                        rewardAd.show(host.getActivity());
                                        host.onRewardAgainStart();
                                        // Marking finished while leaving requesting true ends this
                                        // controller's part in the chain.
                                        finished.set(true);
                                    } else {
                                        showToast(NativeStringDecoder.decodeString(new byte[]{}, 114));
                                        requesting.set(false);
                                    }
                                    // Runs on both branches, so the spinner added by
                                    // startRewardAgain is reset whether or not the ad was usable.
                                    host.setLoadingView(8, null);
                                }
                            });
                        }

                        @Override
                        public void onCached(InteractionAdItem adItem) {
                        }

                        @Override
                        public void onError(final int errorCode, final String errorMsg) {
                            // On a load error it toasts, clears requesting for a retry and
                            // releases any dialog, then resets the loading view.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(StringDecodeKt.decodeString(new byte[]{}, 247));
                                    requesting.set(false);
                                    if (rewardDialog != null) {
                                        rewardDialog.onRelease();
                                    }
                                    host.setLoadingView(8, null);
                                }
                            });
                        }

                        @Override
                        public void onCached() {
                        }
                    }));
        } catch (Throwable e) {
            // Catches synchronous failures in slot lookup or the loader call, so requesting does
            // not stay stuck at true.
            requesting.set(false);
            showToast(NativeStringDecoder.decodeString(new byte[]{}, 211));
        }
    }

    /**
     * Does nothing without a host activity. It posts to the UI thread, so any thread may call it.
     */
    private void showToast(String toast) {
        if (host == null || host.getActivity() == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(host.getActivity(), toast, 0);
            }
        });
    }

    /**
     * Runs on the pool thread with the remote answer. The verify flag becomes canReward, and user
     * id, scene and custom data are stored. Only a true flag notifies the host, on the UI thread.
     * A null Bundle throws here, and the caller's catch swallows it.
     */
    private void readBundleState(Bundle result) {
        boolean rewardVerify = result.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 1));
        this.rewardUserId = result.getString(NativeStringDecoder.decodeString(new byte[]{}, 102));
        this.rewardScene = result.getString(NativeStringDecoder.decodeString(new byte[]{}, 207));
        this.rewardCustomData = result.getString(StringDecodeKt.decodeString(new byte[]{}, 136));
        canReward = rewardVerify;
        if (rewardVerify) {
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    host.updateRewardAgain(true, rewardUserId, rewardScene);
                }
            });
        }
    }

    /**
     * Returns false when the host lacks an activity or material meta, when a load is running, or
     * when canReward is false. Scenes 1 and 3 show a spinner, start loading and report different
     * events. Scene 2 hands off to the dialog and returns its result.
     */
    @Override
    public boolean startRewardAgain(int scene) {
        if (host == null || host.getActivity() == null || host.getMaterialMeta() == null) {
            return false;
        }
        if (requesting.get()) {
            return false;
        }
        if (!canReward) {
            return false;
        }
        switch (scene) {
            case 1:
                host.setLoadingView(0, createLoadingBar(host.getActivity()));
                requestRewardVerify();
                AdEventReporter.reportStringValue(host.getMaterialMeta(), NativeStringDecoder.decodeString(new byte[]{}, 149),
                        NativeStringDecoder.decodeString(new byte[]{}, 18), StringDecodeKt.decodeString(new byte[]{}, 154));
                return true;
            case 2:
                return showRewardDialog();
            case 3:
                host.setLoadingView(0, createLoadingBar(host.getActivity()));
                requestRewardVerify();
                AdEventReporter.reportStringValue(host.getMaterialMeta(), StringDecodeKt.decodeString(new byte[]{}, 152),
                        StringDecodeKt.decodeString(new byte[]{}, 201), NativeStringDecoder.decodeString(new byte[]{}, 142));
                return true;
        }
        // Any other scene value starts nothing yet still returns true.
        return true;
    }

    @Override
    public void refreshRewardAgainState() {
        if (host == null || host.getActivity() == null || host.getMaterialMeta() == null) {
            return;
        }
        if (!ExtraConfig.isRewardAgainEnabled(host.getMaterialMeta())) {
            return;
        }
        if (rewardReady) {
            canReward = false;
            this.host.updateRewardAgain(false, rewardUserId, rewardScene);
            // Computed before posting, so the remote query uses the step as it was when the
            // refresh began.
            final int nextStep = rewardStep + 1;
            // Asks the other process for the next step's state and applies the answer
            ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 159)) {
                @Override
                public void run() {
                    try {
                        IRemoteCallService repo = IRemoteCallService.Stub.asInterface(BinderPool.getInstance(SdkContext.getContext())
                                .queryBinder(5));
                        Bundle request = new Bundle();
                        request.putInt(NativeStringDecoder.decodeString(new byte[]{}, 176), nextStep);
                        Bundle response = repo.call(ExtraConfig.getProcessKey(host.getSourceInfo()), NativeStringDecoder.decodeString(new byte[]{}, 75), request);
                        // Any failure in the binder lookup, the remote call or the Bundle read is
                        // swallowed, leaving canReward false.
                        readBundleState(response);
                    } catch (Throwable e) {
                    }
                }
            }, 5);
        } else {
            // Without rewardReady, only the first round may offer reward again.
            boolean currentState = rewardStep == 0;
            this.host.updateRewardAgain(currentState, null, null);
            canReward = currentState;
        }
    }

    @Override
    public void onAdClose() {
        if (rewardDialog != null) {
            rewardDialog.start();
        }
        notifyRewardClose();
    }

    private void notifyRewardClose() {
        // Fire-and-forget on a pool thread: the remote call carries no Bundle and its result and
        // errors are ignored.
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 42)) {
            @Override
            public void run() {
                try {
                    IRemoteCallService.Stub.asInterface(BinderPool.getInstance(SdkContext.getContext())
                            .queryBinder(5)).call(ExtraConfig.getProcessKey(host.getSourceInfo()), NativeStringDecoder.decodeString(new byte[]{}, 73), null);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    @Override
    public String toJson() {
        JSONObject bundle = new JSONObject();
        try {
            bundle.put(NativeStringDecoder.decodeString(new byte[]{}, 24), rewardVerified.get());
            bundle.put(NativeStringDecoder.decodeString(new byte[]{}, 194), rewardCount);
            bundle.put(StringDecodeKt.decodeString(new byte[]{}, 233), rewardStep);
            bundle.put(NativeStringDecoder.decodeString(new byte[]{}, 140), rewardReady);
            bundle.put(StringDecodeKt.decodeString(new byte[]{}, 178), canReward);
            bundle.put(StringDecodeKt.decodeString(new byte[]{}, 232), rewardUserId);
            bundle.put(NativeStringDecoder.decodeString(new byte[]{}, 36), rewardScene);
            bundle.put(StringDecodeKt.decodeString(new byte[]{}, 65), rewardExtra);
            bundle.put(StringDecodeKt.decodeString(new byte[]{}, 156), rewardSession);
        } catch (Exception ignored) {
        }
        return bundle.toString();
    }

    @Override
    public void fromJson(String data) {
        try {
            JSONObject bundle = new JSONObject(data);
            rewardVerified.set(bundle.getBoolean(StringDecodeKt.decodeString(new byte[]{}, 141)));
            rewardCount = bundle.optInt(NativeStringDecoder.decodeString(new byte[]{}, 134));
            rewardStep = bundle.optInt(NativeStringDecoder.decodeString(new byte[]{}, 117));
            rewardReady = bundle.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 1));
            canReward = bundle.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 84));
            rewardUserId = bundle.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
            rewardScene = bundle.optString(StringDecodeKt.decodeString(new byte[]{}, 242));
            rewardExtra = bundle.optString(StringDecodeKt.decodeString(new byte[]{}, 106));
            rewardSession = bundle.optString(StringDecodeKt.decodeString(new byte[]{}, 140));
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    @Override
    public boolean isRewardDialogShowing() {
        if (rewardDialog == null) {
            return false;
        }
        return rewardDialog.isShowing();
    }

    /**
     * Builds a 240 by 240 pixel spinner centered in a FrameLayout, with a colored, slightly
     * rounded background and 10dp padding converted to pixels.
     */
    private TTProgressBar createLoadingBar(Context context) {
        TTProgressBar loadingBar = new TTProgressBar(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(240, 240);
        layoutParams.gravity = Gravity.CENTER;
        loadingBar.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 185)));
        gradientDrawable.setCornerRadius(ScreenUtils2.dipToPx(context, 2.0F));
        loadingBar.setBackground(gradientDrawable);
        int padding = ScreenUtils2.dipToPx(context, 10.0F);
        loadingBar.setPadding(padding, padding, padding, padding);
        loadingBar.setIndeterminateDrawable(ResourceText.getDrawable(context, NativeStringDecoder.decodeString(new byte[]{}, 94)));
        return loadingBar;
    }

    @Override
    public void setRewardCount(int count) {
        rewardCount = count;
    }

    @Override
    public void setRewardStep(int step) {
        rewardStep = step;
    }

    @Override
    public void setRewardVerified(boolean verify) {
        rewardVerified.set(verify);
    }

    @Override
    public boolean isRewardVerified() {
        return rewardVerified.get();
    }

    @Override
    public void setRewardExtra(String json) {
        rewardExtra = json;
    }

    @Override
    public String getRewardExtra() {
        return rewardExtra;
    }


    @Override
    public void setRewardSession(String session) {
        rewardSession = session;
    }

    @Override
    public void setRewardReady(boolean ready) {
        this.rewardReady = ready;
    }

    @Override
    public String getRewardSession() {
        return rewardSession;
    }
}
