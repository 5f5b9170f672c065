package ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the network adapters (Pangle, GDT, Baidu, Kuaishou): {@link AdManager2} starts each
 * network through {@link #loadAdSource}, then loads, opens and closes that network's ads through it.
 */
public abstract class BaseAdAdapter {
    private Activity activity;

    public abstract String getName();

    public abstract void checkAD(AdItem ad);

    public abstract void loadAdSource(ParamStore paramStore);

    public abstract void loadAD(AdItem ad);

    public abstract void openAD(AdItem ad, AdHost host);

    public void closeAD(AdItem ad) {
    }

    public void clearTimeOutAd(AdItem ad) {
    }

    public void openSplash(String codeId, String appId, String appLogo, String splashType) {
    }

    public boolean init(Activity activity) {
        this.activity = activity;
        return true;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void dispatchTouchEvent(MotionEvent ev) {
    }
}
