// Stand-in for the Pangle SDK's setting of how many stored events one query reads, a part of the
// SDK that this tree lacks; written from its callers: the count asked for.
package com.bytedance.sdk.component.events.core.dispatch;

import android.content.Context;

import com.bytedance.sdk.component.event.api.Client;

public class EventQueryLimit {
    public static long resolveQueryLimit(int count, Context context, Client client) {
        return count;
    }
}
