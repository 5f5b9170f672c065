/*
 * Groups two reward tasks, an open task and a progress task whose target count comes from config,
 * and reports their combined state. Completing either task through the manager re-syncs the
 * group's own completion marks. The group counts as complete exactly when the progress task is,
 * and the open task affects only the incomplete count. The state saves and restores as a JSON
 * object holding one nested object per task.
 */
package com.kwad.components.ad.reward.task.manager;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.RewardTaskCondition;
import com.kwad.components.ad.reward.task.RewardTaskGroup;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardTaskManager extends RewardTaskGroup {
    private final ProgressTask mProgressTask;
    private OpenTask mOpenTask = new OpenTask();

    public RewardTaskManager() {
        // The target count is read once at construction, so later config changes do not reach an
        // existing manager.
        this.mProgressTask = new ProgressTask(ConfigHelper.getTaskTargetCount());
    }

    // The group's state follows the progress task.
    private void updateCompletion() {
        if (this.mProgressTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        return this.mProgressTask.isCompleted();
    }

    @Override
    public final List<RewardTaskCondition> getTasks() {
        // A new list is built on each call, open task first and progress task second, so editing
        // the returned list does not change the manager.
        ArrayList<RewardTaskCondition> arrayList = new ArrayList<>();
        arrayList.add(this.mOpenTask);
        arrayList.add(this.mProgressTask);
        return arrayList;
    }

    @Override
    public final int getIncompleteCount() {
        // Result ranges from 0 to 2. For example, an open task that is done and a progress task
        // that is not give 1, while isCompleted stays false.
        int i = 0;
        for (RewardTaskCondition rewardTaskCondition : getTasks()) {
            if (!rewardTaskCondition.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    public final void completeOpenTask() {
        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 254), NativeStringDecoder.decodeString(new byte[]{}, 198));
        this.mOpenTask.markCompleted();
        // Completing the open task cannot complete the group; this call only keeps the group's
        // marks matching the progress task.
        updateCompletion();
    }

    public final boolean isOpenCompleted() {
        return this.mOpenTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 206), StringDecodeKt.decodeString(new byte[]{}, 60));
        // Completing the progress task makes isCompleted true, and updateCompletion then marks the
        // group itself complete, notifying its observers once.
        this.mProgressTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        try {
            // A missing nested object yields null, which RewardTask.parseJson tolerates by leaving
            // that task unchanged; a null outer object throws here and the catch leaves both tasks
            // as they were.
            this.mOpenTask.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 124)));
            this.mProgressTask.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 171)));
        } catch (Throwable unused) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putObject(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 108), this.mOpenTask);
        JsonUtils.putObject(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 87), this.mProgressTask);
        return jSONObject;
    }

    public static final class OpenTask extends RewardTask {
        public OpenTask() {
            this.mTitle = StringDecodeKt.decodeString(new byte[]{}, 190);
            this.mSubtitle = StringDecodeKt.decodeString(new byte[]{}, 140);
        }
    }

    public static final class ProgressTask extends RewardTask {
        public ProgressTask(int i) {
            // The count is turned into a string before formatting, so a target of 5 fills each
            // placeholder with "5".
            this.mTitle = String.format(StringDecodeKt.decodeString(new byte[]{}, 92), i + "");
            this.mSubtitle = String.format(StringDecodeKt.decodeString(new byte[]{}, 53), i + "");
        }
    }
}
