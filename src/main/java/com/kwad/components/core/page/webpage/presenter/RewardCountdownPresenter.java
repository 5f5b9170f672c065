/*
 * Shows a minutes-and-seconds countdown on the landing page, and when it reaches zero asks the
 * RewardVerifyComponent to verify the reward. onCreate looks up the tip views, and every other
 * method writes to them, so it must run before onBind. onBind registers a lifecycle listener,
 * reads the length from config, and either shows an already-verified message or starts a
 * self-rescheduling UI-thread runnable. The listener's paused flag is shared with that runnable
 * and holds ticks while the activity is paused. onUnbind unregisters the listener and cancels the
 * pending tick.
 */
package com.kwad.components.core.page.webpage.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardVerifyComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import protect.strings.runtime.codec.internal.StringDecoder;

/**
 * 激励广告倒计时Presenter
 */
public final class RewardCountdownPresenter extends LandingPagePresenter {
    private LinearLayout rewardTipLayout;
    private TextView descTextView;
    private TextView minuteTextView;
    private TextView colonTextView;
    private TextView secondTextView;

    private int remainingSeconds;
    private boolean paused = false;
    private boolean rewardVerified = false;

    /**
     * Each run either waits, finishes, or shows the value and reschedules. Starting from 3, the
     * views show 3 (from showRewardTip), then 3, 2 and 1 at one-second steps, then the finished
     * state.
     */
    private Runnable countdownTask = new Runnable() {

        @Override
        public final void run() {
            // While paused it polls every 500 ms without decrementing, so paused time is not
            // counted down.
            if (paused) {
                HandlerUtils.runOnUiThreadDelay(this, 500);
                return;
            }

            if (remainingSeconds <= 0) {
                descTextView.setText(StringDecoder.decode(new byte[]{}, 121));
                minuteTextView.setVisibility(View.GONE);
                colonTextView.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);

                // 校验激励
                RewardVerifyComponent rewardVerifyComponent = ComponentProvider.getComponent(RewardVerifyComponent.class);
                // Verification is requested only if the component is registered and rewardVerified
                // is false.
                if (rewardVerifyComponent != null && !rewardVerified) {
                    rewardVerifyComponent.notifyRewardVerify();
                }
            } else {
                refreshTimeViews();
                HandlerUtils.runOnUiThreadDelay(this, 1000);
            }

            // Runs after both branches. After the zero branch nothing is rescheduled, so the
            // countdown stops with remainingSeconds at -1.
            --remainingSeconds;
        }
    };

    private void showRewardTip() {
        this.rewardTipLayout.setVisibility(View.VISIBLE);
        // If the template records that reward verification was already called, no countdown is
        // started at all.
        if (this.mPageContext.mAdTemplate.mRewardVerifyCalled) {
            // 已经校验激励
            this.descTextView.setText(NativeStringDecoder.decodeString(new byte[]{}, 46));
            this.minuteTextView.setVisibility(View.GONE);
            this.colonTextView.setVisibility(View.GONE);
            this.secondTextView.setVisibility(View.GONE);
        } else {
            refreshTimeViews();
            // The first tick is delayed one second because the starting value is already on
            // screen.
            HandlerUtils.runOnUiThreadDelay(this.countdownTask, 1000);
        }
    }

    private void refreshTimeViews() {
        this.minuteTextView.setText(formatMinutes());
        this.secondTextView.setText(formatSeconds());
    }

    /**
     * Integer division gives whole minutes, and values under 10 get a prefix string before the
     * number. Example: 125 seconds gives minutes 2, prefixed, and seconds 125 % 60 = 5, also
     * prefixed.
     */
    private String formatMinutes() {
        StringBuilder minuteText = new StringBuilder();
        int minutes = this.remainingSeconds / 60;
        if (minutes >= 10) {
            minuteText.append(minutes);
        } else {
            minuteText.append(StringDecoder.decode(new byte[]{}, 104)).append(minutes);
        }
        return minuteText.toString();
    }

    private String formatSeconds() {
        StringBuilder secondText = new StringBuilder();
        int seconds = this.remainingSeconds % 60;
        if (seconds >= 10) {
            secondText.append(seconds);
        } else {
            secondText.append(NativeStringDecoder.decodeString(new byte[]{}, 41)).append(seconds);
        }
        return secondText.toString();
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Registered here and unregistered in onUnbind, so the listener lives only while the
        // presenter is bound.
        ActivityLifecycleManager.getInstance().registerListener(lifecycleListener);
        this.remainingSeconds = ConfigHelper.getLandingPageRewardSeconds();
        showRewardTip();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardTipLayout = (LinearLayout) this.findViewById(R.id.ksad_reward_land_page_open_tip);
        this.descTextView = (TextView) this.findViewById(R.id.ksad_reward_land_page_open_desc);
        this.minuteTextView = (TextView) this.findViewById(R.id.ksad_reward_land_page_open_minute);
        this.colonTextView = (TextView) this.findViewById(R.id.ksad_reward_land_page_open_colon);
        this.secondTextView = (TextView) this.findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ActivityLifecycleManager.getInstance().unregisterListener(lifecycleListener);
        // Removes the pending tick, including a paused poll, so the runnable stops touching views
        // after unbind.
        HandlerUtils.removeCallbacks(this.countdownTask);
    }

    /**
     * The callbacks do not check which activity changed, so a pause or resume of any activity the
     * manager reports flips the flag.
     */
    private final ActivityLifecycleListener lifecycleListener = new ActivityCallback() {
        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            paused = false;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            paused = true;
        }
    };
}
