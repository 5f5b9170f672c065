// Stand-in for the Pangle SDK's own missing internals: the base of an ad's landing/download controller
// (written from its subclass AdLandingRouter: the members it overrides or calls). AdClickController
// implements the same controller under other names (init/bindActivity/destroy/registerListener/
// handleAdClick) on a base that is missing too. Here every hook does nothing: no landing session is
// opened (no session id) and no landing page is opened by the base.
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.frequency.listener.AdDownloadListener;
import com.bytedance.sdk.openadsdk.core.frequency.view.model.ViewOption;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public abstract class ReportGate {
    public String getSessionId() {
        return null;
    }

    public boolean tryOpenLanding(Context context, AdModel2 ad, String slotKey) {
        return false;
    }

    public void setMode(int mode) {
    }

    public AdActionController getLandingHelper() {
        return null;
    }

    public void release() {
    }

    public void onShow(boolean shown) {
    }

    public void onPrepared(boolean prepared) {
    }

    public void onClick() {
    }

    public void setFromCache(boolean fromCache) {
    }

    public void notifyShown() {
    }

    public boolean isAdReady() {
        return false;
    }

    public void onRenderResult(JSONObject data, boolean fromUser) {
    }

    public Map<String, Object> getExtraParams() {
        return Collections.emptyMap();
    }

    public void setViewOption(int index, ViewOption option) {
    }

    public void attachActivity(Activity activity) {
    }

    public void updateAdModel(AdModel2 model, boolean refresh) {
    }

    public void setDownloadListener(AdDownloadListener listener) {
    }

    public void setDownloadListener(AdDownloadListener listener, boolean updateUi) {
    }
}
