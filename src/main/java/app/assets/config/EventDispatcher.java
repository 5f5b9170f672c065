package app.assets.config;

import android.content.Context;

import java.util.Map;

/** Hands the ad layer's analytics events (name and values) on to the app's event log. */
public final class EventDispatcher {
    private static final String TAG = "EventDispatcher";

    private EventDispatcher() {
    }

    public static void dispatch(Context context, String eventName, Map eventData) {
        AppLog2.debug(TAG, eventName + " " + eventData);
    }
}
