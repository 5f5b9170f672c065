/*
 * Stands for the Kuaishou ad SDK's bridge to the device makers' OAID SDK (com.kwad.sdk.oaid.OADIDSDKHelper), a device
 * part not in this tree: that SDK is not present here, so it is not supported and gives no OAID.
 */
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper {
    private OADIDSDKHelper() {
    }

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
