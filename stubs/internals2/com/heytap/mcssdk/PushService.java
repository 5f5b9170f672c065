/*
 * Stands for com.heytap.mcssdk.PushService of the Heytap push SDK (not on Maven Central). Written from its one
 * caller, app.push.heytap.HeytapPushService: asking for the notification permission goes nowhere (no push
 * service on this machine).
 */
package com.heytap.mcssdk;

public class PushService {
    private static final PushService INSTANCE = new PushService();

    public static PushService getInstance() {
        return INSTANCE;
    }

    public void requestNotificationPermission() {
    }
}
