/*
 * Fades in the close button after playback ends, either at once or after a configured delay, and
 * routes a tap on it to one of two paths. onBind reads from the ad info whether the fade should be
 * skipped. onPlayEnd runs the show step directly or posts it to the UI thread, and onUnbind hides
 * the button and cancels any pending post. When the shared reward info marks the close button
 * hidden and the skip flag is set, the button is never shown at all.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.RewardPlayableManager;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayFlow;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class CloseButtonPresenter extends RewardBasePresenter implements View.OnClickListener, EndCardComponent {
    private View closeButton;
    /**
     * Set in onBind from the ad info. Together with closeButtonHidden it suppresses the whole
     * button, not only its fade.
     */
    private boolean skipFade;
    /**
     * The same instance is used for the direct call and for the delayed post, so onUnbind can
     * remove exactly what was posted.
     */
    private final Runnable showCloseRunnable = new Runnable() {
        @Override
        public final void run() {
            // A delayed run may arrive after the activity is gone or finishing. In that case the
            // button is left untouched.
            if (CloseButtonPresenter.this.getActivity() == null || CloseButtonPresenter.this.getActivity().isFinishing()) {
                return;
            }
            CloseButtonPresenter.this.showCloseButton();
        }
    };

    private void showCloseButton() {
        String decoded = StringDecodeKt.decodeString(new byte[]{}, 100);
        // Logs the hidden flag and the skip flag before the decision below.
        CommonUtils.logBoolMessage(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 91)).append(this.rewardAdInfo.closeButtonHidden).append(NativeStringDecoder.decode(new byte[]{}, 113)), this.skipFade, decoded);
        if (this.rewardAdInfo.closeButtonHidden && this.skipFade) {
            return;
        }
        // The alpha is reset to zero before animating, so every show starts fully transparent and
        // reaches opaque over 500 ms.
        this.closeButton.setVisibility(0);
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(500L).start();
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.skipFade = AdInfoHelper.shouldSkipFade(AdTemplateUtils.getAdInfo(((BaseCallerContext) this.rewardAdInfo).mAdTemplate));
    }

    @Override
    public final void onPlayEnd() {
        if (this.rewardAdInfo.endCardShown) {
            return;
        }
        long delay = this.rewardAdInfo.closeButtonDelay;
        // A zero delay shows the button synchronously on the caller's thread. Any other value
        // posts the runnable to run after that delay.
        if (delay == 0) {
            this.showCloseRunnable.run();
        } else {
            HandlerUtils.runOnUiThreadDelay(this.showCloseRunnable, delay);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == this.closeButton) {
            PlayableSource source = this.rewardAdInfo.getPlayableSource();
            // For the three pendant sources and the action-bar source, the tap closes the playable
            // through its manager. A null or any other source ends the page through the play flow.
            if (source == null || !(source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || source.equals(PlayableSource.PENDANT_CLICK_AUTO) || source.equals(PlayableSource.PENDANT_AUTO) || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardPlayFlow.onPageLeave(this.rewardAdInfo);
            } else {
                RewardPlayableManager.getInstance().closePlayable();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View findViewById = findViewById(R.id.ksad_end_close_btn);
        this.closeButton = findViewById;
        // The listener is set once at creation, so whether the button can be tapped depends only
        // on its visibility.
        findViewById.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.closeButton.setVisibility(8);
        // Removing the runnable stops a pending delayed show from making the button visible again
        // after unbind.
        HandlerUtils.removeUiCallback(this.showCloseRunnable);
    }
}
