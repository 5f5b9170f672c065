/*
 * Manages the reward icon and the deep-task count-down around the end of playback. onBind
 * registers a reward-verify listener with the shared verify manager and shows the icon layout,
 * plus the deep-task view when the template has a deep task. onUnbind unregisters the listener and
 * hides all of these views. onPlayEnd branches on three things: whether the end card is shown,
 * whether the template is an install or launch task, and whether the reward is verified. A tap on
 * the icon or its layout goes through the ad event center, and the click report and host
 * notification run from its callback.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.locator.RewardClickReporter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.mvp.BaseCallerContext;

public final class RewardTaskPresenter extends RewardBasePresenter implements View.OnClickListener, EndCardComponent {
    private static final String[] countDownTexts = {};
    private TextView deepTaskCountDown;
    private ViewGroup deepTaskView;
    private ImageView rewardIcon;
    private ViewGroup rewardIconLayout;
    /**
     * Registered in onBind and removed in onUnbind, so it is active from bind to unbind. It
     * changes the count-down text only for templates with a deep task.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (RewardAdInfo.hasDeepTask(((BaseCallerContext) RewardTaskPresenter.this.rewardAdInfo).mAdTemplate)) {
                RewardTaskPresenter.this.setCountDownText();
            }
        }
    };

    private void notifyAdClick() {
        // Unlike the call-button report, this passes null for both string arguments. It still
        // carries the root container's touch coordinates.
        AdLogBuilder logBuilder = new AdLogBuilder().setCardInfo(this.rewardAdInfo.mRootContainer.getTouchCoords()).setRetryCount(41);
        RewardAdInfo rewardAdInfo = this.rewardAdInfo;
        RewardClickReporter.reportClick(rewardAdInfo.mAdTemplate, null, null, logBuilder, rewardAdInfo.mReportExtData);
        // The report is issued before the host listener hears of the click.
        this.rewardAdInfo.rewardAdListener.onAdClicked();
    }

    private void setCountDownText() {
        this.deepTaskCountDown.setText(countDownTexts[2]);
    }

    private void setupRewardListener() {
        RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
        // The icon layout becomes visible at bind time, before playback ends. showRewardIcon later
        // adds click handling and shows the icon image itself.
        this.rewardIconLayout.setVisibility(0);
        this.deepTaskView.setVisibility(RewardAdInfo.hasDeepTask(((BaseCallerContext) this.rewardAdInfo).mAdTemplate) ? 0 : 8);
    }

    private void showRewardIcon() {
        ImageView imageView = this.rewardIcon;
        // Each view is checked for null before it gets a listener and visibility, so a layout
        // lacking either one skips that part.
        if (imageView != null) {
            imageView.setVisibility(0);
            this.rewardIcon.setOnClickListener(this);
        }
        ViewGroup viewGroup = this.rewardIconLayout;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(this);
            this.rewardIconLayout.setVisibility(0);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        setupRewardListener();
    }

    @Override
    public final void onPlayEnd() {
        if (this.rewardAdInfo.endCardShown) {
            // With the end card shown, the deep-task view is hidden only when the ad info calls
            // for a landing page. Otherwise nothing changes.
            if (AdInfoUtils.shouldShowLandingPage(AdTemplateUtils.getAdInfo(this.rewardAdInfo.mAdTemplate))) {
                this.deepTaskView.setVisibility(8);
                return;
            }
            return;
        }
        // For a template that is neither an install nor a launch task, the icon becomes clickable
        // only once the reward is verified. For example, a verified plain ad shows the icon, while
        // an unverified one changes nothing.
        if (!RewardAdInfo.isInstallTask(this.rewardAdInfo.mAdTemplate) && !RewardAdInfo.isLaunchTask(((BaseCallerContext) this.rewardAdInfo).mAdTemplate)) {
            if (!this.rewardAdInfo.isRewardVerified()) {
                return;
            }
            showRewardIcon();
            return;
        }
        // Install and launch tasks never show the icon here. Until the reward is verified, the
        // count-down text is chosen by whether the task has started.
        if (!this.rewardAdInfo.isRewardVerified()) {
            this.deepTaskCountDown.setText(this.rewardAdInfo.taskStarted ? countDownTexts[1] : countDownTexts[0]);
        }
    }

    @Override
    public final void onClick(View view) {
        // Both the icon and its container route to the same click handling.
        if (view == this.rewardIcon || view == this.rewardIconLayout) {
            // The click source differs from the one the call button uses, and auto-download is set
            // to false. Reporting waits for the event-center callback.
            AdEventCenter.handleClick(new AdEventCenter.AdRewardBuilder(view.getContext()).setAdTemplate(((BaseCallerContext) this.rewardAdInfo).mAdTemplate).setApkDownloadHelper(this.rewardAdInfo.mApkDownloadHelper).setAutoDownload(false).setClickSource(2).setAdClickListener(new AdEventCenter.AdClickListener() {
                @Override
                public final void onAdClicked() {
                    RewardTaskPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        this.rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        this.deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        this.deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Unregistering first keeps the verify listener from setting count-down text after unbind.
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        this.rewardIconLayout.setVisibility(8);
        this.rewardIcon.setVisibility(8);
        this.deepTaskView.setVisibility(8);
    }
}
