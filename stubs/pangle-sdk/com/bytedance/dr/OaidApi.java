// Stand-in for com.bytedance.dr.OaidApi, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.dr;

import android.content.Context;

/** One way of reading the device's advertising id (OAID) on some vendors' devices. */
public interface OaidApi {
    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    /** What a provider answers. */
    class Result {
        public String id;
        public String oaid;
        public boolean limited;
    }
}
