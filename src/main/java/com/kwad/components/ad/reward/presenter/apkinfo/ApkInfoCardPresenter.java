/*
 * Sets up the app-download info views of a reward ad when the card feature is enabled, and reports
 * clicks on them. On bind it creates a task manager, publishes it on rewardInfo and registers a
 * reward-verify listener. It then wires an optional side area and the inflated card, each with a
 * native controller and a web presenter bound to the same ad template. The click callbacks funnel
 * into reportClick. Unbind releases the web and area presenters, removes the listener and clears
 * the shared task manager.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCardController;
import com.kwad.components.ad.reward.apkinfo.ApkInfoWebPresenter;
import com.kwad.components.ad.reward.apkinfo.CardWebPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.manager.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.common.ui.ViewUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.jsbridge.callback.JsBridgeListener;
import com.kwad.sdk.core.webview.handler.template.TemplateInfo;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.widget.ActionTriggerListener;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSFrameLayout;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ApkInfoCardPresenter extends RewardPresenter implements ApkInfoCardController.DownloadCallback, JsBridgeListener, ActionTriggerListener {
    /**
     * Card container from the inflated stub; stays null when bind returns early or the device
     * check fails.
     */
    private ViewGroup apkInfoCardContainer;
    /**
     * Created on each bind and also stored as rewardInfo.taskManager, so other code reading
     * rewardInfo gets this same instance.
     */
    private RewardTaskManager apkDownloadHelper;

    private ApkInfoCardController cardPresenter;

    /**
     * Null when the layout has no side-area view; every use is guarded for that case.
     */
    @Nullable
    private ViewGroup apkInfoAreaContainer;
    @Nullable
    private ApkInfoCardController areaPresenter;

    private CardWebPresenter cardWebPresenter;
    @Nullable
    private ApkInfoWebPresenter apkInfoWebPresenter;

    /**
     * Once the reward is verified both controllers are reset; the null checks cover a card never
     * built and an absent area.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {

        @Override
        public final void onRewardVerify() {
            if (cardPresenter != null) {
                cardPresenter.resetCardController();
            }
            if (areaPresenter != null) {
                areaPresenter.resetCardController();
            }
        }
        };

    /**
     * Static accessors hand the private controllers to code outside this class.
     */
    public static ApkInfoCardController getCardPresenter(ApkInfoCardPresenter apkInfoCardPresenter) {
        return apkInfoCardPresenter.cardPresenter;
    }

    public static ApkInfoCardController getAreaPresenter(ApkInfoCardPresenter apkInfoCardPresenter) {
        return apkInfoCardPresenter.areaPresenter;
    }

    /**
     * The type argument is ignored; clicked true reports area type 1, false reports 153, always
     * with click area 1.
     */
    @Override
    public final void onActionTriggered(final boolean clicked, final int type) {
        reportClick(clicked, 1);
    }

    /**
     * Only apk-download ads report here, and as a non-card click, so handleCardClick reports it
     * only if the view is one of the two containers.
     */
    @Override
    public final void onAdViewClick(final View view) {
        if (AdTemplateHelper.isApkDownloadAd(rewardInfo.mAdTemplate)) {
            handleCardClick(view, false);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        final AdBaseFrameLayout adBaseFrameLayout;
        Logger2.d(
                NativeStringDecoder.decodeString(new byte[]{}, 134),
                StringDecodeKt.decodeString(new byte[]{}, 139));
        // Returning here leaves every field null and registers no listener; onUnbind relies on its
        // null checks for this path.
        if (!RewardAdInfo.isCardEnabled(rewardInfo.mAdTemplate)) {
            return;
        }
        // The manager is created and published before any view is wired.
        apkDownloadHelper = RewardTaskFactory.createTaskManager();
        rewardInfo.taskManager = apkDownloadHelper;
        RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        adBaseFrameLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        apkInfoAreaContainer = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        // The side area is optional; it starts hidden but is already clickable and bound, with
        // false as the bindData flag.
        if (apkInfoAreaContainer != null) {
            apkInfoAreaContainer.setClickable(true);
            apkInfoAreaContainer.setVisibility(View.GONE);
            new ClickBinder(apkInfoAreaContainer, this);
            areaPresenter = new ApkInfoCardController(apkInfoAreaContainer);
            areaPresenter.setCallback(this);
            areaPresenter.bindData(rewardInfo.mAdTemplate, false);
            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            apkInfoWebPresenter = new ApkInfoWebPresenter((KsAdWebView) findViewById(R.id.ksad_right_area_webview), apkInfoAreaContainer, null, this);
            apkInfoWebPresenter.bindData(rewardInfo.mAdTemplate, adBaseFrameLayout);
        }
        initApkInfoCard(adBaseFrameLayout);
    }

    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // On an unsupported device no card is built and cardPresenter stays null.
        if (!DeviceUtils.isSupported()) {
            Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 59), StringDecodeKt.decodeString(new byte[]{}, 60));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        KSFrameLayout cardRootLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRootLayout.setRadius((getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius)));
        // The card is shorter when the ad has no install steps to show
        if (AdTemplateHelper.getApkStepList(rewardInfo.mAdTemplate).size() == 0) {
            // Both branches zero the ratio and then set a fixed height: an ad with 0 steps gets
            // 136dp, one with 3 steps gets 155dp.
            cardRootLayout.setRatio(0);
            ViewUtils.setViewHeight(cardRootLayout, ViewUtils.dip2px(getContext(), 136F));
        } else {
            cardRootLayout.setRatio(0);
            ViewUtils.setViewHeight(cardRootLayout, ViewUtils.dip2px(getContext(), (float) 155));
        }
        apkInfoCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        apkInfoCardContainer.setClickable(true);
        new ClickBinder(apkInfoCardContainer, this);
        cardPresenter = new ApkInfoCardController(apkInfoCardContainer);
        cardPresenter.setCallback(this);
        // The card binds with true, where the side area binds with false.
        cardPresenter.bindData(rewardInfo.mAdTemplate, true);
        cardWebPresenter = new CardWebPresenter((KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5), apkInfoCardContainer, null, this);
        cardWebPresenter.bindData(rewardInfo.mAdTemplate, adBaseFrameLayout);
    }

    @Override
    public final void onCardClick(View view) {
        handleCardClick(view, true);
    }

    /**
     * Maps the clicked flag to an area type, e.g. onActionTriggered(false, x) becomes
     * reportRewardAction(1, context, 153, 1) and a card click becomes (1, context, 1, 2).
     */
    private void reportClick(boolean clicked, int clickArea) {
        int rewardAreaType;
        if (clicked) {
            rewardAreaType = 1;
        } else {
            rewardAreaType = 153;
        }
        rewardInfo.reportRewardAction(1, getContext(), rewardAreaType, clickArea);

    }

    @Override
    public final void onJsBridgeAttach(@Nullable TemplateInfo templateInfo) {
    }

    /**
     * Releases the card web presenter and drops it, releases the area controller, removes the
     * verify listener and clears rewardInfo.taskManager so nothing keeps this bind's manager.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 5), StringDecodeKt.decodeString(new byte[]{}, 39));
        if (cardWebPresenter != null) {
            cardWebPresenter.release();
            cardWebPresenter = null;
        }
        if (areaPresenter != null) {
            areaPresenter.release();
        }
        RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        rewardInfo.taskManager = null;
    }

    /**
     * Reports click area 2 only for the card container or the side-area container; clicks on any
     * other view are ignored.
     */
    private void handleCardClick(View view, boolean clicked) {
        int viewId = view.getId();
        if (viewId == R.id.ksad_reward_apk_info_card_native_container || viewId == R.id.ksad_activity_apk_info_area_native) {
            reportClick(clicked, 2);
        }
    }
}
