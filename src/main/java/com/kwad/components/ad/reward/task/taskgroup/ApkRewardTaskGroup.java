/*
 * Keeps the view, click and timer conditions of an app-install reward. Each complete or reset call
 * changes one task and then recomputes the group state from all three. handleInstallCheck sets the
 * click task from whether the advertised package is installed. isCompleted and getTasks consider a
 * subset of the tasks. JSON output writes all three tasks, while parsing restores only the view
 * and timer tasks.
 */
package com.kwad.components.ad.reward.task.taskgroup;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskCondition;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.stringcodec.runtime.bytes.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ApkRewardTaskGroup extends com.kwad.components.ad.reward.task.RewardTaskGroup {
    private ViewTask viewTask         = new ViewTask();
    private ClickTask clickTask       = new ClickTask();
    /**
     * The timer length is read from the reward config once, when the group is created.
     */
    private final TimerTask timerTask = new TimerTask(com.kwad.components.ad.reward.config.RewardConfig.getTaskCountdown());

    // Completes the click task when the advertised app is already installed, resets it otherwise.
    public static void handleInstallCheck(ApkRewardTaskGroup taskGroup, Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        String packageName = AdInfoUtils.getAppPackageName(adInfo);

        // An installed package completes the click task; a missing one resets it and recomputes
        // the group state.
        boolean isInstalled = PackageUtils.isAppInstalled(context, packageName);

        if (isInstalled) {
            taskGroup.completeClickTask();
        } else {
            taskGroup.fallbackToClick();
        }
    }

    // The group counts as completed only when every task is completed.
    private void updateCompletion() {
        // The inherited group state needs all three tasks, while isCompleted ignores the view
        // task. With click and timer done but view not done, this marks the group incomplete yet
        // isCompleted returns true.
        if (!viewTask.isCompleted() || !clickTask.isCompleted() || !timerTask.isCompleted()) {
            markIncomplete();
        } else {
            markCompleted();
        }
    }

    private void fallbackToClick() {
        Logger.d(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 62));
        clickTask.markIncomplete();
        updateCompletion();
    }

    @Override
    public final boolean isCompleted() {
        return clickTask.isCompleted() && timerTask.isCompleted();
    }

    @Override
    public final List<RewardTaskCondition> getTasks() {
        ArrayList<RewardTaskCondition> list = new ArrayList<>();
        list.add(viewTask);
        list.add(timerTask);
        return list;
    }

    @Override
    public final int getIncompleteCount() {
        // Counts over getTasks only, so the result is 0, 1 or 2; for example, view done and timer
        // pending gives 1.
        int count = 0;
        for (RewardTaskCondition task : getTasks()) {
            if (!task.isCompleted()) count++;
        }
        return count;
    }

    public final void completeViewTask() {
        Logger.d(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 25));
        viewTask.markCompleted();
        updateCompletion();
    }

    public final boolean isViewTaskCompleted() {
        return viewTask.isCompleted();
    }

    public final void completeClickTask() {
        Logger.d(StringDecodeKt.decodeString(new byte[]{}, 228), StringDecodeKt.decodeString(new byte[]{}, 187));
        clickTask.markCompleted();
        updateCompletion();
    }

    public final void completeTimerTask() {
        Logger.d(StringDecodeKt.decodeString(new byte[]{}, 45), StringDecodeKt.decodeString(new byte[]{}, 171));
        timerTask.markCompleted();
        updateCompletion();
    }

    public final boolean isClickTaskCompleted() {
        Logger.d(StringDecodeKt.decodeString(new byte[]{}, 171), StringDecodeKt.decodeString(new byte[]{}, 22));
        return clickTask.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        try {
            JSONObject viewJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 124));
            viewTask.parseJson(viewJson);
            JSONObject timerJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 29));
            timerTask.parseJson(timerJson);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final JSONObject toJson() {
        // Writes all three tasks, each under its own key.
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 156), viewTask);
        JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 107), clickTask);
        JsonUtils.putObject(json, StringDecoder.decode(new byte[]{}, 35), timerTask);
        return json;
    }

    public static final class TimerTask extends RewardTask {
        /**
         * Both texts embed the countdown as a string; for example a countdown of 30 fills "30"
         * into each format.
         */
        public TimerTask(final int i) {
            mTitle = String.format(StringDecoder.decode(new byte[]{}, 231), "" + i);
            mSubtitle = String.format(StringDecoder.decode(new byte[]{}, 216), "" + i);
        }
    }

    public static final class ClickTask extends RewardTask {
        public ClickTask() {
            mTitle = StringDecodeKt.decodeString(new byte[]{}, 82);
        }
    }

    public static final class ViewTask extends RewardTask {
        public ViewTask() {
            mTitle = StringDecodeKt.decodeString(new byte[]{}, 132);
            mSubtitle = StringDecodeKt.decodeString(new byte[]{}, 52);
        }
    }
}
