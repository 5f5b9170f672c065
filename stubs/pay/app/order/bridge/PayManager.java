/* Stand-in for the pay service SDK (app.order.bridge fee/order classes, not in this tree and not
 * rebuilt): called members only. It never takes a payment: no channel loads its fee info, no order
 * is recorded, so every payment answers unpaid. */
package app.order.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void orderPay(HashMap<String, Object> order) {
    }

    /** No order passes the validity check here. */
    public HashMap<String, String> getOrderTempInfo() {
        return new HashMap<>();
    }

    // the app's and activities' life (AdLifecycleService): nothing to follow with no payment taken
    public void init(Context context) {
    }

    public void applicationAttachBaseContext(Application app, Context base) {
    }

    public void applicationOnCreate(Application app) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
    }
}
