/*
 * Process-wide singleton holding the current reward status and passing each change to weakly held
 * StatusUpdateHandler listeners. setStatus and updateStatus store the status. The first completed
 * status triggers the extra-reward callback and a completion log. getStatus lazily creates a
 * status with value 0. onResume writes a preference flag once per completion, and reset clears
 * status, flags and caller context between ads. Listeners survive reset.
 */
package com.kwad.components.ad.reward.status;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.StatusUpdateHandler;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.PrefsHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class StatusManager {
    @Nullable
    private RewardStatus mStatus;
    /**
     * Set by setCallerContext and cleared by reset; isNeoScan dereferences it, so it must be set
     * before a completed status arrives.
     */
    private RewardAdInfo mCallerContext;

    /**
     * Guards the completion report so it fires once until reset; mResumed does the same for the
     * resume flag.
     */
    private volatile boolean mReported = false;
    private volatile boolean mResumed = false;

    private static volatile StatusManager sInstance = null;

    /**
     * Copy-on-write lets updateStatus remove cleared references while iterating; with weak
     * references, a listener freed elsewhere is pruned on the next update.
     */
    private List<WeakReference<StatusUpdateHandler>> mListeners =
            new CopyOnWriteArrayList<>();

    private StatusManager() {
    }

    public static StatusManager getInstance() {
        // Double-checked locking; volatile on sInstance makes the created instance visible to
        // other threads.
        if (sInstance == null) {
            synchronized (StatusManager.class) {
                if (sInstance == null) {
                    sInstance = new StatusManager();
                }
            }
        }
        return sInstance;
    }

    private synchronized boolean isCompleted() {
        return mStatus != null && mStatus.status == RewardStatus.STATUS_COMPLETED;
    }

    /**
     * True only when the global config exists and its neoPageType equals 1.
     */
    private boolean isNeoScan() {
        AdGlobalConfigInfo adGlobalConfigInfo = mCallerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void updateStatus(AdTemplate adTemplate, RewardStatus rewardStatus) {
        if (adTemplate == null) {
            return;
        }
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 217),
                NativeStringDecoder.decode(new byte[]{}, 233) + rewardStatus.toJson().toString());
        this.mStatus = rewardStatus;
        // Example: two completed updates in a row; the first sets mReported and dispatches, the
        // second skips until reset clears the flag.
        if (mStatus.status == RewardStatus.STATUS_COMPLETED
            && !mReported) {
            mReported = true;
            RewardStatusUtils.dispatchExtraReward(mStatus, RewardListenerHolder.getListener(adTemplate.getUniqueId()));
            AdLog.reportRewardComplete(adTemplate, isNeoScan());
        }

        // 发布状态变更事件
        for (WeakReference<StatusUpdateHandler> listener : mListeners) {
            // Cleared references are dropped; live listeners receive getStatus(), which is the
            // status stored just above.
            if (listener.get() == null) {
                mListeners.remove(listener);
            } else {
                ResponseModel status = getStatus();
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 145),
                        StringDecodeKt.decode(new byte[]{}, 123) + status.toJson().toString());
                listener.get().onStatusUpdate(status);
            }
        }
    }

    public final synchronized void setStatus(AdTemplate adTemplate, int i) {
        Logger2.d(NativeStringDecoder.decode(new byte[]{}, 126),
                NativeStringDecoder.decode(new byte[]{}, 62) + i);
        // When the caller context ignores STATUS_NONE, such requests return before touching the
        // stored status.
        if (mCallerContext != null && mCallerContext.ignoresNoneStatus() && i == RewardStatus.STATUS_NONE) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 244),
                    StringDecodeKt.decode(new byte[]{}, 102));
            return;
        }
        // Going through getStatus creates a status if none exists, mutates that same object in
        // place, then republishes it via updateStatus.
        StatusManager statusManager = getInstance();
        RewardStatus rewardStatus = statusManager.getStatus();
        rewardStatus.setStatus(i);
        statusManager.updateStatus(adTemplate, rewardStatus);
    }

    @NonNull
    public final synchronized RewardStatus getStatus() {
        // Lazy creation means callers never get null; a new status always starts with value 0.
        if (mStatus == null) {
            mStatus = RewardStatusUtils.createStatus();
            mStatus.status = 0;
        }
        Logger2.d(StringDecodeKt.decode(new byte[]{}, 183),
                NativeStringDecoder.decode(new byte[]{}, 63) + mStatus.status);
        return mStatus;
    }

    public final synchronized void reset() {
        // Clears per-ad state so the next ad starts fresh; the listener list is kept.
        this.mStatus = null;
        this.mResumed = false;
        this.mReported = false;
        this.mCallerContext = null;
    }

    public final void onResume(Context context) {
        boolean isCompleted = isCompleted();
        String TAG = NativeStringDecoder.decode(new byte[]{}, 96);
        CommonUtils.logBoolMessage(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 240)).append(isCompleted)
                .append(NativeStringDecoder.decode(new byte[]{}, 196)), mResumed, TAG);
        // The flag is written on the first resume after the status becomes completed; later
        // resumes skip until reset.
        if (!mResumed && isCompleted) {
            mResumed = true;
            PrefsHelper.putFlag(context, StringDecodeKt.decode(new byte[]{}, 232));
        }
    }

    public final void setCallerContext(RewardAdInfo rewardAdInfo) {
        this.mCallerContext = rewardAdInfo;
    }

    public final void addListener(StatusUpdateHandler listener) {
        Logger2.d(StringDecodeKt.decode(new byte[]{}, 48),
                NativeStringDecoder.decode(new byte[]{}, 115) + listener);
        if (listener != null) {
            // Null is ignored; adding the same listener twice creates two entries, so it is
            // notified twice per update.
            mListeners.add(new WeakReference<>(listener));
        }
    }

}
