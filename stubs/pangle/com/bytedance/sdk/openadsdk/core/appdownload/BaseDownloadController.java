// Stand-in for the Pangle SDK's own missing internals: the base of an ad's click/download controller
// (written from its subclass AdClickController: the members it overrides or calls). AdLandingRouter's base
// ReportGate is the same controller under other names. Here the base itself does nothing: it starts no
// download, names no click scene (0) and keeps no listener.
package com.bytedance.sdk.openadsdk.core.appdownload;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.download.monitor.callback.MonitorCallback;
import com.bytedance.sdk.openadsdk.core.frequency.listener.AdDownloadListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public abstract class BaseDownloadController {
    public abstract boolean isLiteMode();

    public int getClickScene() {
        return 0;
    }

    public void executeDownload(JSONObject extra, boolean waitExecuteReward) {
    }

    public Map<String, Object> getExtraParams() {
        return Collections.emptyMap();
    }

    public void init(boolean interactive) {
    }

    public void setLoaded(boolean loaded) {
    }

    public void bindActivity(Activity activity) {
    }

    public void click(AdModel2 ad, boolean openApp) {
    }

    public void destroy() {
    }

    public void addListener(AdDownloadListener listener) {
    }

    public void registerListener(AdDownloadListener listener, boolean uiNeedUpdate) {
    }

    public void registerMonitorCallback(int id, MonitorCallback callback) {
    }

    public void prepare() {
    }

    public void setMode(int mode) {
    }

    // (for its subclass AdDownloadBridge) the controller's session id for the host's page (none, as
    // ReportGate's getSessionId), the landing open (no, as ReportGate's tryOpenLanding), its parameters (none)
    // and the hooks AdDownloadBridge overrides
    public String getAdStatus() {
        return null;
    }

    public boolean openIfPossible(android.content.Context context, AdModel2 ad, String slotId) {
        return false;
    }

    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    public void onStop() {
    }

    public void onMessage(android.os.Message msg) {
    }

    public void dispatchExtra(AdModel2 ad, boolean isFinished) {
    }

    public void setClickable(boolean clickable) {
    }

    public void setIntValue(int value) {
    }

    public void handleJson(JSONObject json, boolean isFinished) {
    }

    // (for its subclass AppDownloadController) its names for the session id (getDownloadId) and the
    // page-ready query (isReady, which its subclasses answer as isLiteMode), and the hooks it overrides
    public String getDownloadId() {
        return getAdStatus();
    }

    public boolean isReady() {
        return isLiteMode();
    }

    public void onAction(JSONObject payload, boolean flag) {
    }

    public void markPending(boolean pending) {
    }

    public void resumeDownload() {
    }
}
