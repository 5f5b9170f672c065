/*
 * Extends JsDeviceInfoHandler to intercept one kind of action and to stamp ad logs with a play
 * position. handleAction first tries handleSpecialAction; everything it does not claim goes to the
 * superclass. That method claims action type 140 when the intercept switch is on and a payload
 * field equals 18. It then schedules the reward info's onActionTriggered after 1.5 seconds. Ad
 * logs go out through RewardActionReporter.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.locator.RewardActionReporter;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;

import com.strcipher.runtime.text.StringCipher;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayDurationJsHandler extends JsDeviceInfoHandler {
    private String callerId;
    private WeakReference<RewardAdInfo> rewardPresenter;
    /**
     * Fallback log timestamp, used only when it is positive and no reward info is reachable.
     */
    private long startDuration = -1;

    public PlayDurationJsHandler(RewardAdInfo rewardAdInfo,
                                 String callerId, long startDuration, WebViewContext webViewContext) {
        super(webViewContext);
        this.callerId = callerId;
        this.startDuration = startDuration;
        // With a null rewardAdInfo the reference stays null. Interception then never happens, and
        // logs fall back to startDuration.
        if (rewardAdInfo != null) {
            this.rewardPresenter = new WeakReference<>(rewardAdInfo);
        }
    }

    @Override
    public final void reportAdLog(boolean isComplete, AdTemplate adTemplate,
                        @Nullable JSONObject impExtDataJson, @Nullable AdLogBuilder adLogBuilder) {
        // impExtDataJson is not forwarded; null is passed in its place.
        RewardActionReporter.reportAction(isComplete, adTemplate, null, adLogBuilder);
    }

    /**
     * 判断数据中指定字段的值是否为18
     */
    private static boolean isTargetAction(String payload) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // A missing field reads as 0 and a malformed payload lands in the catch, so both
            // return false.
            int value = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 79));
            return value == 18;
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    /**
     * 类型140且开关打开时，延迟1.5秒交给奖励页处理，不再走默认流程
     */
    private boolean handleSpecialAction(JsDeviceInfoHandler.ActionData jsBridgeData) {
        if (jsBridgeData.getActionType() == 140 && ConfigHelper.isActionInterceptEnabled()
                && isTargetAction(jsBridgeData.getPayload())) {
            // If the reward info has been collected, the action is not claimed and falls through
            // to the default flow.
            if (rewardPresenter != null && rewardPresenter.get() != null) {
                // Held strongly by the posted task until it runs 1500 ms later, with the callerId
                // given at construction.
                final RewardAdInfo rewardInfo = rewardPresenter.get();
                HandlerUtils.runOnUiThreadDelay(new Task() {
                    @Override
                    public void doTask() {
                        rewardInfo.onActionTriggered(callerId);
                    }
                }, 1500);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleAction(@NonNull JsDeviceInfoHandler.ActionData jsBridgeData) {
        if (!handleSpecialAction(jsBridgeData)) {
            super.handleAction(jsBridgeData);
        }
    }

    @Override
    public final void fillAdLog(AdLogBuilder adLogBuilder) {
        super.fillAdLog(adLogBuilder);
        if (rewardPresenter != null && rewardPresenter.get() != null) {
            // The live play duration wins whenever reward info is reachable, even if startDuration
            // is 5000. With no reward info and startDuration 0, the timestamp is left as the
            // superclass set it.
            adLogBuilder.setTimestamp(rewardPresenter.get().videoPlayModule.getPlayDuration());
        } else if (startDuration > 0) {
            adLogBuilder.setTimestamp(startDuration);
        }
    }
}
