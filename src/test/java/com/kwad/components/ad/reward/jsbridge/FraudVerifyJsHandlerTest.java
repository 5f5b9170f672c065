package com.kwad.components.ad.reward.jsbridge;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/** The reward page's fraud check answer (a reward JS handler) sets the reward's fraud status. */
@RunWith(RobolectricTestRunner.class)
public class FraudVerifyJsHandlerTest {
    private static final WebViewCallback NO_ANSWER = new WebViewCallback() {
        @Override
        public void onSuccess(JsonModel data) {
        }

        @Override
        public void onError(int code, String msg) {
        }
    };

    private static String pageCall(boolean fraud) {
        FraudVerifyJsHandler.FraudVerifyParams params = new FraudVerifyJsHandler.FraudVerifyParams();
        params.fraudData = new RewardFraudVerifyRespInfo.FraudDataInfo();
        params.fraudData.fraud = fraud;
        return params.toJson().toString();
    }

    @Test
    public void aFraudAnswerMarksTheRewardAndACleanOneClearsIt() {
        RewardAdInfo reward = new RewardAdInfo();
        FraudVerifyJsHandler handler = new FraudVerifyJsHandler(new WeakReference<>(reward));

        handler.handleJsCall(pageCall(true), NO_ANSWER);
        assertEquals(3, reward.fraudStatus);

        handler.handleJsCall(pageCall(false), NO_ANSWER);
        assertEquals(2, reward.fraudStatus);
    }
}
