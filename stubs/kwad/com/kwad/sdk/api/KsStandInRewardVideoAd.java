/*
 * Part of the Kuaishou ad service stand-in: a rewarded video. Showing it "plays" the video through
 * at once (start, end, reward verified), a tap is a click, closing the dialog dismisses the page.
 * The screen is the SDK's reward screen layout (its root presenter the SDK's RewardHostPresenter) with its end-card parts (the SDK's CallButtonPresenter and
 * RewardTaskPresenter), its playable page part (PlayableWebPresenter; an ad with a playable url gets the SDK's
 * PlayableController, which loads nothing here), its play part (RewardPlayPresenter, which asks for the scene's aggregated ads) and its coupon part (CouponDialogPresenter, which offers an order ad's coupon at the end), bound to the screen's state (RewardAdInfo), told through RewardVerifyManager when the
 * reward is met and told when the video has played to its end; then the end card's close button (CloseButtonPresenter)
 * shows, whose click leaves the page through the SDK's RewardPlayFlow (the screen's RewardAdInfo.closePage dismisses
 * it), and for an ad with a playable page the playable tips (PlayablePreTipsPresenter), whose click asks for the page; a download ad's app card
 * (the SDK's ApkInfoCardPresenter with its ApkInfoCardController) shows from the start, its click the screen's click;
 * a download ad with a reward video task shows the app-use card instead (the SDK's ApkInfoPlayPresenter), whose app task is
 * done when the installed app was used long enough (the app left for the task's countdown, then back); at the
 * video's end the play-end parts are told (RewardAdInfo.notifyPlayEnd): the SDK's RewardTailFramePresenter shows the
 * tail frame over the video, whose tap is the app's click.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.coupon.CouponDialogPresenter;
import com.kwad.components.ad.reward.presenter.PlayablePreTipsPresenter;
import com.kwad.components.ad.reward.presenter.PlayableWebPresenter;
import com.kwad.components.ad.reward.presenter.RewardHostPresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.ad.reward.presenter.apkinfo.ApkInfoCardPresenter;
import com.kwad.components.ad.reward.presenter.apkinfo.ApkInfoPlayPresenter;
import com.kwad.components.ad.reward.presenter.playend.RewardTailFramePresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.components.ad.reward.presenter.endcard.CallButtonPresenter;
import com.kwad.components.ad.reward.presenter.endcard.CloseButtonPresenter;
import com.kwad.components.ad.reward.presenter.endcard.EndCardComponent;
import com.kwad.components.ad.reward.presenter.endcard.RewardTaskPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.Presenter;

public class KsStandInRewardVideoAd extends KsStandInDialogAd implements KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private Presenter screenPresenter;
    private RewardAdInfo rewardAdInfo;
    private EndCardComponent[] endCard;
    private CouponDialogPresenter coupon;
    private PlayablePreTipsPresenter playableTips;

    public KsStandInRewardVideoAd(KsScene scene) {
        super(scene);
        // a rewarded ad carries its reward info: reward time 0 s, met as soon as the video starts
        AdTemplateUtils.getAdInfo(adTemplate).adRewardInfo = new AdInfo.AdRewardInfo();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showDialog(activity, "Kuaishou rewarded video (placeholder)");
    }

    @Override
    protected View screen(Activity activity, View creative) {
        AdBaseFrameLayout root = (AdBaseFrameLayout) LayoutInflater.from(activity).inflate(R.layout.ksad_reward_screen, null);
        root.addView(creative, 0);
        rewardAdInfo = new RewardAdInfo();
        rewardAdInfo.mContext = activity;
        rewardAdInfo.mAdTemplate = adTemplate;
        rewardAdInfo.mRootContainer = root;
        rewardAdInfo.mScreenOrientation =
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
        rewardAdInfo.rewardAdListener = listener;
        rewardAdInfo.mAdInteractionListener = listener;
        if (!TextUtils.isEmpty(AdInfoUtils.getPlayableUrl(AdTemplateUtils.getAdInfo(adTemplate)))) {
            rewardAdInfo.playableController = new PlayableController();
        }
        RewardHostPresenter host = new RewardHostPresenter();
        screenPresenter = host;
        screenPresenter.addPresenter(new RewardPlayPresenter());
        screenPresenter.addPresenter(new PlayableWebPresenter());
        playableTips = new PlayablePreTipsPresenter(host);
        screenPresenter.addPresenter(playableTips);
        screenPresenter.addPresenter(new ApkInfoCardPresenter());
        screenPresenter.addPresenter(new ApkInfoPlayPresenter());
        screenPresenter.addPresenter(new RewardTailFramePresenter());
        CallButtonPresenter callButton = new CallButtonPresenter();
        RewardTaskPresenter rewardTask = new RewardTaskPresenter();
        CloseButtonPresenter closeButton = new CloseButtonPresenter();
        endCard = new EndCardComponent[] {callButton, rewardTask, closeButton};
        screenPresenter.addPresenter(callButton);
        screenPresenter.addPresenter(rewardTask);
        screenPresenter.addPresenter(closeButton);
        coupon = new CouponDialogPresenter();
        screenPresenter.addPresenter(coupon);
        screenPresenter.create(root);
        screenPresenter.bind(rewardAdInfo);
        return root;
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }
        if (rewardAdInfo != null) {
            rewardAdInfo.pageCloser = dialog::dismiss;
            rewardAdInfo.playStarted = true;
            rewardAdInfo.isRewardReady = true;
            rewardAdInfo.videoController.onRewardVerify();
            rewardAdInfo.notifyPlayEnd();
            for (EndCardComponent part : endCard) {
                part.onPlayEnd();
            }
            coupon.showDialog();
            if (rewardAdInfo.playableController != null) {
                playableTips.showTips(false);
            }
        }
    }

    @Override
    protected void onClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    protected void onClose() {
        if (screenPresenter != null) {
            screenPresenter.unbind();
            screenPresenter.destroy();
            screenPresenter = null;
        }
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
