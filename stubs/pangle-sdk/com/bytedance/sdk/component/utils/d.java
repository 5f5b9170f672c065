// Stand-in for the Pangle SDK's own missing internals: the hook through which the network
// utilities ask an implementation about the phone's mobile network (written from its one
// implementation, openadsdk.pa.cy).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface d {
    boolean vf(Context context, TelephonyManager manager);
}
