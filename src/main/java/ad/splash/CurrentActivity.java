/*
 * Resolves the Activity for ad work by asking AdManager first and falling back to the
 * ProxyActivity singleton.
 */
package ad.splash;

import android.app.Activity;

import ad.overlay.AdManager;
import oOoOO00O.oOOOOoo0.o0ooo.o0ooo.proxy.ProxyActivity;

/**
 * 获取当前Activity的实用类
 *
 */
public class CurrentActivity {

    /**
     * 获取当前Activity
     *
     * @return 获取当前Activity
     */
    public static Activity getActivity() {
        Activity activity = AdManager.getInstance().getActivity();
        // Only a null from AdManager selects the fallback, which may itself return null.
        if(activity == null) {
            activity = ProxyActivity.getInstance();
        }
        return activity;
    }

}
