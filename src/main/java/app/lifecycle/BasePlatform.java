/*
 * Abstract base for a platform integration. Subclasses must supply type, availability, init state,
 * bind, pay, permission requests, login state, refresh, report and session data, activity results
 * and release. Optional hooks for SDK init, events, order queries, activity lifecycle, config,
 * params, auth and share default to doing nothing. Asynchronous results reach callers through
 * ReportCallback with a ReportData.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import app.ads.bridge.SdkManager;

public abstract class BasePlatform {

    public abstract int getType();

    public abstract boolean isAvailable();

    public abstract boolean isInitialized();

    /**
     * The default never runs the runnable; a subclass whose callers wait on it must invoke it
     * itself.
     */
    public void initSdk(Context context, Runnable runnable) {

    };

    public abstract void requestBind(ReportCallback callback);


    public void reportEvent(String key, String value) {

    }


    public abstract ReportData getReportData();

    public abstract void requestPay(HashMap<String, String> param, ReportCallback callback);

    public abstract void release();

    public void queryOrder(HashMap<String, String> data, ReportCallback callback) {
    }

    public abstract void pay(ReportCallback callback, int amount);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public void logout() {

    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityRestarted(Activity activity) {

    }

    public void onActivityBackPressed(Activity activity) {

    }

    public void onActivityNewIntent(Activity activity) {

    }

    public void onActivityConfigChanged(Activity activity, Configuration configuration) {
    }

    public void applyConfig(HashMap<String, String> attr) {

    }

    /**
     * Defaults to null, so callers must handle a missing map.
     */
    public HashMap<String, String> getExtraParams() {
        return null;
    }

    public void onParamsUpdated(HashMap<String, String> map) {

    }

    public void onIntentReceived(Activity activity, Intent intent) {

    }

    public void showToast(String msg) {
        // Uses the context held by SdkManager's shared instance. Toast.makeText needs a thread
        // with a Looper, normally the main thread.
        Toast.makeText(SdkManager.sharedInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public String getOpenId() {
        // Defaults to null when a subclass has no id.
        return null;
    }

    public void requestPermission(int callbackId, ReportCallback callback) {
    }

    public Boolean isFeatureSupported() {
        // Boxed Boolean, but the default is false rather than null.
        return false;
    }

    public abstract void requestPermissions(int requestCode, String[] permissions, String title, String message, ReportCallback callback);

    public abstract boolean isLoggedIn();

    public abstract void requestRefresh(ReportCallback callback);

    public void requestAuth(String type, String data, ReportCallback callback) {
    }

    public void requestShare(HashMap<String, String> params, ReportCallback callback) {
    }

    public abstract ReportData getSessionData();
}
