/*
 * Parses a page request into LaunchParams and then does one of two things. It either ends reward
 * playback through RewardPlayFlow or opens the ad's web page through AdWebViewActivityProxy. The
 * context, ad template and reward info are captured at construction and cleared in onDestroy, so a
 * call after that passes nulls on.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.presenter.RewardPlayFlow;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import strcodec.runtime.text.decode.core.StringDecoder;

import org.json.JSONObject;

public final class LaunchPageJsHandler implements WebViewHandler {

    private Context mContext;
    private AdTemplate mAdTemplate;
    private RewardAdInfo presenter;

    /**
     * rewardInfo must be non-null, since its mAdTemplate is read immediately.
     */
    public LaunchPageJsHandler(Context context, RewardAdInfo rewardInfo) {
        this.mContext = context;
        this.mAdTemplate = rewardInfo.mAdTemplate;
        this.presenter = rewardInfo;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 117);
    }

    @Override
    public final void onDestroy() {
        this.presenter = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // Parse and dispatch errors are logged and swallowed, and the callback is never answered.
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            LaunchParams params = new LaunchParams();
            params.parseJson(jsonObject);
            launchPage(params);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    private void launchPage(LaunchParams params) {
        // If parsing leaves openPresenter unset it stays false, which takes the web-page branch.
        if (params.openPresenter) {
            RewardPlayFlow.finishPlayback(presenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class LaunchParams extends ResponseModel {
        public boolean openPresenter;
    }
}
