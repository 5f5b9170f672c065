/*
 * Receives a JSON payload from the web page, parses it into FraudVerifyParams and writes a fraud
 * status and code onto the RewardAdInfo held through a weak reference. The reference is read once
 * per call. No result is ever sent back through the callback, and destroying the handler releases
 * nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyJsHandler implements WebViewHandler {

    /**
     * Weak, so this handler does not keep the reward info alive. It may be null, or cleared by the
     * time a call arrives.
     */
    private WeakReference<RewardAdInfo> presenterRef;

    public FraudVerifyJsHandler(WeakReference<RewardAdInfo> presenterRef) {
        this.presenterRef = presenterRef;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 17);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        RewardAdInfo rewardInfo = null;
        if (presenterRef != null) {
            rewardInfo = presenterRef.get();
        }
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            FraudVerifyParams params = new FraudVerifyParams();
            params.parseJson(jsonObject);
            // Status is 3 when the parsed data reports fraud and 2 otherwise. Any exception here
            // or earlier is only logged. One thrown between these two assignments leaves the new
            // status set and the old code in place.
            rewardInfo.fraudStatus = params.fraudData.isFraud() ? 3 : 2;
            rewardInfo.fraudCode = params.fraudData.getCode();
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    @KsJson
    public static class FraudVerifyParams extends ResponseModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudData;
    }
}
