/*
 * Runs an install-and-wait reward flow for an app-download ad. onBind creates an
 * ApkRewardTaskGroup shared as rewardInfo.taskGroup, registers lifecycle, reward-verify and
 * package listeners, and builds the side area and the card. When AppPackageMonitor reports the
 * ad's package, the click task completes. The background and foreground callbacks then time how
 * long the user stays away. On return handleBackgroundChange may complete the timer task, fire
 * reward verification and show a toast. onUnbind removes all three listeners and releases the web
 * and area presenters.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCardController;
import com.kwad.components.ad.reward.apkinfo.ApkInfoWebPresenter;
import com.kwad.components.ad.reward.apkinfo.CardWebPresenter;
import com.kwad.components.ad.reward.apkinfo.InstallTextCallback;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.taskgroup.ApkRewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppPackageListener;
import com.kwad.sdk.app.AppPackageMonitor;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.jsbridge.callback.JsBridgeListener;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.ActionTriggerListener;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSFrameLayout;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class ApkInfoPlayPresenter extends RewardPresenter implements ApkInfoCardController.DownloadCallback, AppPackageListener, JsBridgeListener, ActionTriggerListener {
    /**
     * Read in onBind; onPackageChanged compares its package name with the reported one.
     */
    private AdInfo mAdInfo;
    /**
     * Task group created per bind and shared as rewardInfo.taskGroup; its click and timer tasks
     * decide the reward.
     */
    private ApkRewardTaskGroup apkDownloadHelper;
    private ViewGroup apkInfoCardContainer;
    /**
     * Defaults to 15 but is replaced from RewardConfig on bind; it is compared in milliseconds, so
     * 15 means 15000 ms.
     */
    private int minWatchSeconds = 15;
    private ApkInfoCardController cardPresenter;

    @Nullable
    private ViewGroup apkInfoAreaContainer;
    @Nullable
    private ApkInfoCardController areaPresenter;

    private CardWebPresenter cardWebPresenter;
    @Nullable
    private ApkInfoWebPresenter apkInfoWebPresenter;
    /**
     * Set only after a rewarded toast, so the rewarded toast shows at most once while the
     * not-rewarded toast can repeat.
     */
    private boolean hasShownToast = false;
    /**
     * -1 means no start time yet. It is set to now when the app goes to the background after the
     * click task, or on a package change while in the background, and it is never reset.
     */
    private long backgroundTimeMillis = -1;
    private static float sCardRatio = 0.4548105F;
    /**
     * The card is reset only when the card reward is enabled for this template; the area is reset
     * whenever it exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {

        @Override
        public final void onRewardVerify() {
            if (cardPresenter != null && RewardAdInfo.isApkInfoCardRewardEnabled(rewardInfo.mAdTemplate)) {
                cardPresenter.resetCardController();
            }
            if (areaPresenter != null) {
                areaPresenter.resetCardController();
            }
        }
    };
    /**
     * Going to the background passes foreground=false and coming back passes true.
     */
    private ActivityLifecycleListener backgroundListener = new ActivityCallback() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            setBackgroundState(ApkInfoPlayPresenter.this, false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            setBackgroundState(ApkInfoPlayPresenter.this, true);
        }
    };

    /**
     * The install check is rerun before reading isClickTaskCompleted. Click task done and
     * foreground: judge the time away, maybe reward, and toast. Done and background: record the
     * start time. Not done and foreground: toast not rewarded. Not done and background: do
     * nothing.
     */
    private void handleBackgroundChange(boolean foreground) {
        ApkRewardTaskGroup.handleInstallCheck(apkDownloadHelper, getContext(), rewardInfo.mAdTemplate);
        if (apkDownloadHelper.isClickTaskCompleted()) {
            if (foreground) {
                boolean isWatchedLongEnough = isWatchedLongEnough();
                if (isWatchedLongEnough) {
                    ApkRewardTaskGroup taskGroup = apkDownloadHelper;
                    if (taskGroup != null) {
                        taskGroup.completeTimerTask();
                        // notifyRewardVerify also reaches mRewardVerifyListener, which resets the
                        // controllers, before the host's listener on rewardInfo is called.
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        rewardInfo.rewardVerifyListener.onRewardVerify();
                    }
                }
                showRewardToast(isWatchedLongEnough);
                return;
            }
            // Going to background: start timing how long the user stays away
            backgroundTimeMillis = System.currentTimeMillis();
            return;
        }
        if (foreground) {
            showRewardToast(false);
        }
    }

    /**
     * Returns at once after a rewarded toast has been shown, and picks the message by the rewarded
     * flag.
     */
    private void showRewardToast(boolean rewarded) {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 130), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 193)).append(hasShownToast).append(StringDecodeKt.decodeString(new byte[]{}, 108)).append(rewarded).toString());
        if (hasShownToast) {
            return;
        }
        ToastUtil.showToast(getContext(), rewarded ? NativeStringDecoder.decodeString(new byte[]{}, 220) : StringDecodeKt.decodeString(new byte[]{}, 236), 0);
        if (rewarded) {
            hasShownToast = true;
        }
    }

    /**
     * clicked true reports type 1, false reports 153, both with click area 1.
     */
    private void reportRewardClick(boolean clicked) {
        rewardInfo.reportRewardAction(1, getContext(), clicked ? 1 : 153, 1);
    }

    /**
     * Both accessors return the same rewardInfo; the install-text callback uses them.
     */
    public static RewardAdInfo getAdPresenter(ApkInfoPlayPresenter apkInfoPlayPresenter) {
        return apkInfoPlayPresenter.rewardInfo;
    }

    public static ApkInfoCardController getCardPresenter(ApkInfoPlayPresenter apkInfoPlayPresenter) {
        return apkInfoPlayPresenter.cardPresenter;
    }

    public static RewardAdInfo getPresenterRef(ApkInfoPlayPresenter apkInfoPlayPresenter) {
        return apkInfoPlayPresenter.rewardInfo;
    }

    public static ApkInfoCardController getAreaPresenter(ApkInfoPlayPresenter apkInfoPlayPresenter) {
        return apkInfoPlayPresenter.areaPresenter;
    }

    /**
     * Returns false while no start time is recorded; otherwise true only if the elapsed time
     * strictly exceeds minWatchSeconds*1000.
     */
    private boolean isWatchedLongEnough() {
        boolean watchedLongEnough;
        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 251), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 189)).append(backgroundTimeMillis).toString());
        if (backgroundTimeMillis < 0) {
            return false;
        }
        // With 15 seconds, 16000 ms away gives true, and exactly 15000 ms gives false.
        if (System.currentTimeMillis() - backgroundTimeMillis > (long) (minWatchSeconds * 1000)) {
            watchedLongEnough = true;
        } else {
            watchedLongEnough = false;
        }
        return watchedLongEnough;
    }

    /**
     * Same type mapping as reportRewardClick, but sent through reportRewardEvent instead of
     * reportRewardAction.
     */
    @Override
    public final void onActionTriggered(final boolean clicked, final int type) {
        int actionType;
        if (clicked) {
            actionType = 1;
        } else {
            actionType = 153;
        }
        rewardInfo.reportRewardEvent(1, getContext(), actionType, 1);
    }

    /**
     * Only apk-download ads are reported, as a non-card click.
     */
    @Override
    public final void onAdViewClick(final View view) {
        if (AdTemplateHelper.isApkDownloadAd(rewardInfo.mAdTemplate)) {
            reportRewardClick(false);
        }
    }

    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // On an unsupported device the card and its web presenter are never built.
        if (!DeviceUtils.isSupported()) {
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 68), NativeStringDecoder.decodeString(new byte[]{}, 19));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        int containerId = R.id.ksad_reward_apk_info_card_native_container;
        apkInfoCardContainer = (ViewGroup) findViewById(containerId);
        apkInfoCardContainer.setClickable(true);
        new ClickBinder(apkInfoCardContainer, this);
        KSFrameLayout cardRootLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRootLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float dimension = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        // Reads the card height once it has been laid out; the value is not used
        cardRootLayout.post(new Task() {
            @Override
            public final void doTask() {
                cardRootLayout.getHeight();
            }
        });
        apkInfoCardContainer = (ViewGroup) findViewById(containerId);
        cardPresenter = new ApkInfoCardController(apkInfoCardContainer);
        // Both card presenters get rewardInfo's download helper, so they work with one download.
        cardPresenter.setDownloadHelper(rewardInfo.mApkDownloadHelper);
        cardPresenter.setCallback(this);
        cardPresenter.bindData(rewardInfo.mAdTemplate, false);
        cardWebPresenter = new CardWebPresenter((KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5), apkInfoCardContainer, rewardInfo.mApkDownloadHelper, this);
        // Install text produced by the web card is forwarded with its state to the native card
        // controller, and the ad's status is logged.
        cardWebPresenter.setInstallTextCallback(new InstallTextCallback() {
            @Override
            public final void onInstallTextChange(String text, int state) {
                CommonUtils.logIntMessageVoid(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 106)), AdTemplateUtils.getAdInfo(getAdPresenter(ApkInfoPlayPresenter.this).mAdTemplate).status, StringDecodeKt.decodeString(new byte[]{}, 214));
                getCardPresenter(ApkInfoPlayPresenter.this).setInstallText(text, state);
            }
        });
        cardWebPresenter.bindData(rewardInfo.mAdTemplate, adBaseFrameLayout);
    }

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 64));
        // Returning here registers nothing, so no timing or reward logic runs for this ad.
        if (!RewardAdInfo.isApkInfoEnabled(rewardInfo.mAdTemplate)) {
            return;
        }
        mAdInfo = AdTemplateUtils.getAdInfo(rewardInfo.mAdTemplate);
        // Read on every bind, so a config change applies to the next bind.
        minWatchSeconds = RewardConfig.getMinWatchSeconds();
        ActivityLifecycleManager.init();
        ActivityLifecycleManager.addListener(backgroundListener);
        RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        apkDownloadHelper = RewardTaskFactory.createTaskGroup();
        rewardInfo.taskGroup = apkDownloadHelper;
        // Runs once right after creation so the group reflects the install state before any
        // lifecycle event.
        ApkRewardTaskGroup.handleInstallCheck(apkDownloadHelper, getContext(), rewardInfo.mAdTemplate);
        AdBaseFrameLayout adBaseFrameLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        apkInfoAreaContainer = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        // The side area is optional, starts hidden and shares rewardInfo's download helper.
        if (apkInfoAreaContainer != null) {
            apkInfoAreaContainer.setVisibility(View.GONE);
            areaPresenter = new ApkInfoCardController(apkInfoAreaContainer);
            areaPresenter.setDownloadHelper(rewardInfo.mApkDownloadHelper);
            areaPresenter.setCallback(this);
            areaPresenter.bindData(rewardInfo.mAdTemplate, false);
            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            apkInfoWebPresenter = new ApkInfoWebPresenter((KsAdWebView) findViewById(R.id.ksad_right_area_webview), apkInfoAreaContainer, rewardInfo.mApkDownloadHelper, this);
            apkInfoWebPresenter.bindData(rewardInfo.mAdTemplate, adBaseFrameLayout);
        }
        // Package events are listened for before the card is built.
        AppPackageMonitor.getInstance().addListener(this);
        initApkInfoCard(adBaseFrameLayout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 163), NativeStringDecoder.decodeString(new byte[]{}, 94));
        // Lifecycle, verify and package listeners are all removed, so no later event reaches this
        // presenter.
        ActivityLifecycleManager.init();
        ActivityLifecycleManager.removeListener(backgroundListener);
        RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        AppPackageMonitor.getInstance().removeListener(this);
        if (cardWebPresenter != null) {
            cardWebPresenter.release();
            cardWebPresenter = null;
        }
        if (areaPresenter != null) {
            areaPresenter.release();
        }
        // onPackageChanged also checks this field, so a cleared group stops it from completing a
        // task.
        rewardInfo.taskGroup = null;
    }

    /**
     * Static bridge the lifecycle callback uses to reach the private handler.
     */
    public static void setBackgroundState(ApkInfoPlayPresenter apkInfoPlayPresenter, boolean foreground) {
        apkInfoPlayPresenter.handleBackgroundChange(foreground);
    }

    /**
     * A card click is reported with clicked=true.
     */
    @Override
    public final void onCardClick(View view) {
        reportRewardClick(true);
    }

    @Override
    public final void onJsBridgeAttach(@Nullable TemplateInfo templateInfo) {

    }

    /**
     * Acts only when the reported package is the ad's, a task group exists and the feature is
     * enabled. It completes the click task, and if the app is in the background it starts timing
     * now. For example, a change at t=0 while backgrounded and a return at t=16000 with 15 seconds
     * passes isWatchedLongEnough.
     */
    @Override
    public final void onPackageChanged(String packageName) {
        if (!TextUtils.equals(AdInfoUtils.getAppPackageName(mAdInfo), packageName) || rewardInfo.taskGroup == null || !RewardAdInfo.isApkInfoEnabled(rewardInfo.mAdTemplate)) {
            return;
        }
        rewardInfo.taskGroup.completeClickTask();
        ActivityLifecycleManager.init();
        if (!ActivityLifecycleManager.isAppOnForeground()) {
            backgroundTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * A removal changes nothing; task state stays as it was.
     */
    @Override
    public final void onPackageRemoved(String packageName) {

    }
}
