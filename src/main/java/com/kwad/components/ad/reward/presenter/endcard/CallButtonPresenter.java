/*
 * Shows one call-to-action button when playback ends, unless the end card is already displayed,
 * and reports that button's impression and its clicks. onCreate looks up both buttons. onPlayEnd
 * picks one of them by the shared reward info's screen orientation and hides the other, and
 * onUnbind hides both. A tap is handed to the ad event center, and the click report and the host
 * notification are sent only when that center calls back. onCreate must run before the other
 * callbacks, because they use the button fields without null checks.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.locator.RewardClickReporter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdTextUtils;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.natives.codec.strings.NativeStringDecoder;

public final class CallButtonPresenter extends RewardBasePresenter implements View.OnClickListener, EndCardComponent {
    private TextView leftCallButton;
    private TextView rightCallButton;

    /**
     * Builds the click report from the ad template, the touch coordinates held by the root
     * container and the shared report extras. It is reached only through the event-center callback
     * in onClick.
     */
    private void reportCallClick() {
        RewardClickReporter.reportClick(((BaseCallerContext) this.rewardAdInfo).mAdTemplate, NativeStringDecoder.decode(new byte[]{}, 89), NativeStringDecoder.decode(new byte[]{}, 163), new AdLogBuilder().setCardInfo(this.rewardAdInfo.mRootContainer.getTouchCoords()).setRetryCount(39), this.rewardAdInfo.mReportExtData);
    }

    private void showCallButtons() {
        // The label is read from the ad template each time the buttons are shown, so both
        // orientations get the same text.
        final String callText = AdTextUtils.getCallButtonText(((BaseCallerContext) this.rewardAdInfo).mAdTemplate);
        // Portrait uses the left button, landscape the right one
        if (this.rewardAdInfo.mScreenOrientation == 1) {
            this.rightCallButton.setVisibility(8);
            this.leftCallButton.setText(callText);
            this.leftCallButton.setVisibility(0);
            this.leftCallButton.setOnClickListener(this);
        } else {
            this.leftCallButton.setVisibility(8);
            this.rightCallButton.setText(callText);
            this.rightCallButton.setVisibility(0);
            this.rightCallButton.setOnClickListener(this);
        }
        // The impression is reported once per call, after the chosen button is visible. Every play
        // end that reaches this point reports again.
        reportCallImpression();
    }

    private void reportCallImpression() {
        RewardAdInfo rewardAdInfo = this.rewardAdInfo;
        AdLog.reportAction(rewardAdInfo.mAdTemplate, 17, rewardAdInfo.mReportExtData);
    }

    private void notifyAdClick() {
        // Runs after reportCallClick in the callback, so the report is issued before the host
        // listener hears of the click.
        this.rewardAdInfo.rewardAdListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onPlayEnd() {
        // When the end card is already displayed, both buttons stay hidden and no impression is
        // reported.
        if (this.rewardAdInfo.endCardShown) {
            return;
        }
        showCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // Only the two call buttons are given this listener, and only the visible one at a time,
        // so other views are ignored here.
        if (view == this.leftCallButton || view == this.rightCallButton) {
            // Auto-download is set to false. Reporting and notifying wait for the event center to
            // call onAdClicked, so a click the center does not confirm sends nothing.
            AdEventCenter.handleClick(new AdEventCenter.AdRewardBuilder(view.getContext()).setAdTemplate(((BaseCallerContext) this.rewardAdInfo).mAdTemplate).setApkDownloadHelper(this.rewardAdInfo.mApkDownloadHelper).setAutoDownload(false).setClickSource(1).setAdClickListener(new AdEventCenter.AdClickListener() {
                @Override
                public final void onAdClicked() {
                    CallButtonPresenter.this.reportCallClick();
                    CallButtonPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Neither button remains visible after unbind. Click listeners that were set earlier are
        // not cleared.
        this.leftCallButton.setVisibility(8);
        this.rightCallButton.setVisibility(8);
    }
}
