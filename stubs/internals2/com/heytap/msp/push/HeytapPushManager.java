/*
 * Stands for com.heytap.msp.push.HeytapPushManager of the Heytap push SDK (not on Maven Central; it talks to
 * the phone maker's push service). Written from its one caller, app.push.heytap.HeytapPushService:
 * init does nothing; no push service is reached.
 */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context ctx, boolean needLog) {
    }
}
