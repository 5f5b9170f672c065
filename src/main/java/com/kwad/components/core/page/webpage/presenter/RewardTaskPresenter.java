/*
 * Shows a task bar with a count taken from the ad info and counts it down once per second on the
 * UI thread. Each new remaining count, and finally the finished state, is published to the
 * RewardTaskManager singleton. Pausing is decided by that manager, not by this presenter. onCreate
 * looks up the views, onBind seeds the count and starts the bar, and onUnbind cancels the pending
 * tick.
 */
package com.kwad.components.core.page.webpage.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.rewardtask.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import protect.strings.runtime.codec.internal.StringDecoder;

/**
 * 激励广告落地页任务栏Presenter
 */
public final class RewardTaskPresenter extends LandingPagePresenter {
    private int remainingCount;
    private View taskLayout;
    private TextView taskTextView;

    /**
     * Example with a count of 2: the bar first shows 2. One second later it shows 2 and stores 1,
     * then shows 1 and stores 0. Next it shows the final text, hides the bar 500 ms later, and
     * marks the countdown finished.
     */
    private Runnable countdownTask = new Runnable() {

        @Override
        public final void run() {
            // While the manager reports a pause, the tick polls every 500 ms and leaves the count
            // unchanged.
            if (RewardTaskManager.getInstance().isCountdownPaused()) {
                HandlerUtils.runOnUiThreadDelay(this, 500);
                return;
            }

            if (remainingCount > 0) {
                taskTextView.setText(String.format(StringDecoder.decode(new byte[]{}, 197), remainingCount));
                // The count is decremented after it is displayed, so the manager always holds the
                // number of ticks still to go.
                remainingCount--;
                // 同步剩余的任务次数
                RewardTaskManager.getInstance().setRemainingCount(remainingCount);

                HandlerUtils.runOnUiThreadDelay(this, 1000);
            } else {
                taskTextView.setText(NativeStringDecoder.decodeString(new byte[]{}, 243));
                // Hiding is delayed 500 ms so the final text stays visible briefly.
                HandlerUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        taskLayout.setVisibility(View.GONE);
                    }
                }, 500);
                // 通知倒计时已结束
                RewardTaskManager.getInstance().setCountdownFinished(true);
            }
        }
    };

    private void showTaskText() {
        // If either view was not found, no countdown starts. The manager then keeps the count from
        // onBind and is never told the countdown finished.
        if (taskLayout != null && taskTextView != null) {
            // 显示任务栏
            taskTextView.setText(String.format(StringDecoder.decode(new byte[]{}, 215), remainingCount));
            taskLayout.setVisibility(View.VISIBLE);

            HandlerUtils.runOnUiThreadDelay(countdownTask, 1000);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // 获取任务时间
        remainingCount = AdInfoUtils.getRewardTaskThresholdTime(AdTemplateUtils.getAdInfo(this.mPageContext.mAdTemplate));
        // Seeds the manager before the first tick, so it has a count even while the first second
        // is pending.
        RewardTaskManager.getInstance().setRemainingCount(remainingCount);
        showTaskText();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.taskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        this.taskTextView = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        HandlerUtils.removeCallbacks(this.countdownTask);
    }
}
