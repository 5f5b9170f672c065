/*
 * Abstract contract for an analytics backend. EventManager creates subclasses by reflection and
 * keeps an instance only when init returns true. It then forwards activity lifecycle calls, named
 * events and payment reports to each kept instance.
 */
package analytics.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class EventListener2 {

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract boolean init(Context context);

    public abstract void event(Context context, String eventName);

    public abstract void event(Context context, String eventName, String attribute);

    public abstract void event(Context context, String id, HashMap<String, String> attrMap);

    /**
     * Unlike the other hooks, this one has an empty default body, so subclasses may leave it out.
     */
    public void trackEvent(Context context, String id, HashMap<String, String> attrMap) {
    }

    public abstract void pay(double orderID, double amountInYuan, int purchaseID);

    public abstract void pay(double orderID, String orderTitle, int purchaseID, double payMoneyShouldBe, int status);
}
