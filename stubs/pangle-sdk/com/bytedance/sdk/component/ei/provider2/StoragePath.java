// Stand-in for the Pangle SDK's content-provider authority of the event log (other processes hand
// their events to the main one through it), a part of the SDK that this tree lacks; written from
// its callers.
package com.bytedance.sdk.component.ei.provider2;

import com.bytedance.sdk.component.event.api.Client;

public class StoragePath {
    public static String getStoragePath(Client client) {
        return "content://" + (client == null || client.getContext() == null ? "" : client.getContext().getPackageName());
    }
}
