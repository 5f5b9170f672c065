/*
 * Forwards an event id and its values to the result handler as one request array that carries the
 * event as its action and Void as its result type. Whether the values are copied in directly or
 * nested under key -99999979 depends on CallbackSerializer.canPassDirectly for the plugin version.
 * Event 8001 is dropped when flag -999903 is true and a pending callback is set.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.core.SdkConstants;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class EventDispatcher {

    private final Function<SparseArray<Object>, Object> resultHandler;
    private PendingCallback pendingCallback;

    public EventDispatcher(Function<SparseArray<Object>, Object> resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void dispatch(int event, SparseArray<Object> values) {
        // An absent flag reads as false, so by default no event is dropped.
        boolean ignore = new PluginValueSetBuilder(values).build().booleanValue(-999903);
        if (ignore && event == 8001 && pendingCallback != null) {
            return;
        }
        // With a null handler the event is silently discarded.
        if (resultHandler != null) {
            // the values are passed either as they are or wrapped under a single key
            SparseArray<Object> serialized = CallbackSerializer.canPassDirectly(SdkConstants.pluginVersion)
                    ? RequestBuilder.from(values).action(event).resultType(Void.class).build()
                    : RequestBuilder.create().action(event).resultType(Void.class).put(-99999979, values).build();
            resultHandler.apply(serialized);
        }
    }
}
