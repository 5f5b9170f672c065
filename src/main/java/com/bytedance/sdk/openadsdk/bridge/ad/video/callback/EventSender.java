/*
 * Puts an event number and its EventInfo into a SparseArray under keys 0 and 1, adds call id
 * 122101 and Void.class under the negative keys, and passes the array to the handler once for each
 * send.
 */
package com.bytedance.sdk.openadsdk.bridge.ad.video.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.plugin.model.event.data.EventInfo;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class EventSender {

    private final Function<SparseArray<Object>, Object> handler;

    /**
     * A null handler falls back to PluginValueSetBuilder.DEFAULT_HANDLER, as in AdEventReporter.
     */
    public EventSender(Function<SparseArray<Object>, Object> handler) {
        if (handler == null) {
            handler = PluginValueSetBuilder.DEFAULT_HANDLER;
        }
        this.handler = handler;
    }

    public void send(int event, EventInfo eventInfo) {
        SparseArray<Object> arg = new SparseArray<>(4);
        arg.put(0, event);
        arg.put(1, eventInfo);

        // Call id and expected return type
        arg.put(-99999987, 122101);
        arg.put(-99999985, Void.class);

        handler.apply(arg);
    }
}
