/*
 * Stands for Kuaishou's device fingerprint SDK (com.yxcorp.kuaishou.addfp.KWEGIDDFP), outside code not in this
 * tree: it is not present here, so it signs nothing (null: no signature), keeps no policy or egid, and an egid
 * request fails at once.
 */
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    public static final int ERROR_NOT_PRESENT = -1;
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    private KWEGIDDFP() {
    }

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static String doSign(Context context, String content) {
        return null;
    }

    public static void handlePolicy(org.json.JSONObject policy) {
    }

    public void getEGidByCallback(Context context, boolean forceRefresh, ResponseDfpCallback callback) {
        if (callback != null) {
            callback.onFailed(ERROR_NOT_PRESENT, "device fingerprint sdk not present");
        }
    }

    public void setEgid(Context context, String egid) {
    }
}
