/*
 * Base type for a feedback action bound to an ad and an Android context. perform() checks for
 * missing ad data, the enabled flag and connectivity, then delegates to the subclass's canRun().
 * On success it raises the shared static ActionState flags executed and finished.
 * shouldShowPrompt() is separate: it decides from the ad's download mode and the current network
 * state whether a confirmation prompt is needed. Both methods read context and adInfo, so the
 * setters must run first.
 */
package com.bytedance.sdk.openadsdk.core.feedback.action;

import android.content.Context;

import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ConfigInfo;

import app.codec.strings.StringDecodeKt;

public abstract class AdAction {
    public int reportCode;
    public AdModel2 adInfo;
    public Context context;
    public boolean enabled = true;

    /**
     * Subclass hook that does the real work; its result becomes perform's result and decides
     * whether the shared flags are set.
     */
    public abstract boolean canRun();

    /**
     * Missing ad or context returns true without calling canRun, so callers treat it as handled.
     * False comes only from a disabled action or a failing canRun.
     */
    public boolean perform() {
        if (adInfo == null || context == null) {
            return true;
        }

        if (!enabled) {
            return false;
        }

        // Network state 0 shows a toast but does not stop the action: canRun still runs, and any
        // failure while building or showing the toast is swallowed.
        if (AppStateUtils.getNetworkState(context) == 0) {
            try {
                String text = ResourceText.getString(context, StringDecodeKt.decode(new byte[]{}, 125));
                ToastUtils.show(context, text, 0);
            } catch (Throwable e) {

            }
        }

        boolean result = canRun();
        if (result) {
            // Static flags shared by every action; they are only set here, never cleared.
            ActionState.executed = true;
            ActionState.finished = true;
        }
        return result;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdInfo(AdModel2 adInfo) {
        this.adInfo = adInfo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getReportCode() {
        return reportCode;
    }

    // Decides per download mode whether a confirmation prompt is needed.
    public boolean shouldShowPrompt() {
        int networkState = AppStateUtils.getNetworkState(context);
        if (adInfo == null) {
            return false;
        }

        int downloadMode = AdConfig2.getDownloadMode(adInfo);
        switch (downloadMode) {
            case -1: {
                return !GlobalConfig.getInstance().isNetworkAllowed(networkState);
            }
            case 0: {
                return false;
            }
            case 2: {
                return networkState != 4;
            }
            case 3: {
                return true;
            }
            // Unknown size (no config info, or size of 0 or less) falls back to 100 MiB, which is
            // 104,857,600 bytes. With a limit of 50 MiB, an unsized ad on a disallowed network
            // therefore prompts.
            default: {
                if (GlobalConfig.getInstance().isNetworkAllowed(networkState)) {
                    return false;
                }
                ConfigInfo info = adInfo.getConfigInfo();
                long targetByte = 100 * 1024 * 1024;
                if (info != null) {
                    long size = info.getSize();
                    if (size > 0) {
                        targetByte = size;
                    }
                }
                return targetByte > AdConfig2.getSizeLimit(adInfo);
            }
        }
    }
}
