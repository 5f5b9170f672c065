/*
 * Stands for Kuaishou's device fingerprint SDK (com.yxcorp.kuaishou.addfp.KWEGIDDFP), outside code not in this
 * tree: it is not present here, so it signs nothing (null: no signature).
 */
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String content) {
        return null;
    }
}
