// Stand-in for the Pangle SDK event-log client settings (a Client with its key and its batch
// settings), a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.event.api;

import android.content.Context;

public class ClientConfig extends Client {
    private int batchSize = 10;
    private long idleDelay = 200;

    public ClientConfig(Context context, String key, ClientState state) {
        super(context, key, state);
    }

    public String getKey() {
        return getClientKey();
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public long getIdleDelay() {
        return idleDelay;
    }

    public String getConfigInfo() {
        return getKey() + ":" + batchSize;
    }
}
