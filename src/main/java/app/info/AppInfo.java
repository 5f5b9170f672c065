/*
 * Declares an application-info service that is set up from a Context, answers queries about the
 * app, device, network and session, and starts actions that need an Activity. Network and loading
 * state are exposed as LiveData for observers, and the nested helper only forwards a token lookup.
 */
package app.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Application info
 */
public interface AppInfo {

    /**
     * Init With Context
     */
    void init(Context context);

    void reset();

    /**
     * App Package Name
     */
    String getPackageName();

    /**
     * App Name
     */
    String getAppName();

    String getVersionName();

    int getVersionCode();

    /**
     * App Channel
     */
    String getChannel();

    /**
     * App ID
     */
    String getAppId();

    String getSecret();

    /**
     * Device ID
     */
    String getDeviceId();

    /**
     * OAID
     */
    String getOaid();

    String getDeviceModel();

    int getNetworkType();

    /**
     * This is read-only LiveData, unlike getLoadingState, whose MutableLiveData return type lets
     * callers post values.
     */
    LiveData<Boolean> getNetworkState();

    String getToken();

    String getUserId();

    String getAccessToken();

    String getSessionId();

    /**
     * Takes only a fallback value and no key.
     */
    String getConfig(String defaultValue);

    String getStringPref(String defaultValue);

    /**
     * App Version Name
     */
    String getAppVersion();

    void clearCache();

    void recordEvent(String event);

    void setThemeMode(int mode);

    void requestPermission(Activity activity);

    MutableLiveData<Boolean> getLoadingState();

    void showSplash(Activity activity);

    void checkUpdate(Activity activity);


    final class AppInfoHelper {
        public static String fetchToken(AppInfo info) {
            // Calls getToken on the given instance; a null instance throws NullPointerException.
            return info.getToken();
        }
    }
}
