/*
 * Turns an asynchronous bridge call into a callback on one process-wide Listener. A message
 * carrying the integer field calls onAction with that value; a null message or a missing value
 * calls onDismiss. setListener stores the listener in a static weak reference shared by every
 * handler, so it must be set before calls arrive and held strongly elsewhere. register binds a
 * factory that creates a new handler per call.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 读取消息中的整数值并回调监听器；会话或消息缺失、或没有该值时回调 onDismiss。
 */
public final class VisibilityHandler extends AsyncTask2<JSONObject, JSONObject> {
    /**
     * Static, so the latest setListener call replaces the listener for all sessions. Weak, so a
     * listener with no other strong reference can vanish, and calls then go unreported.
     */
    private static WeakReference<VisibilityHandler.Listener> listenerRef;
    private WeakReference<AdSession> adRef;

    private VisibilityHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public void execute(JSONObject model, RequestContext context) throws Exception {
        VisibilityHandler.Listener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }

        // Only the reference is tested, not the session it holds, so a collected session still
        // reaches the event parsing below.
        if (adRef == null || model == null) {
            if (listener != null) {
                listener.onDismiss();
            }
            return;
        }

        // Integer.MIN_VALUE is the sentinel for a missing or non-numeric value, so a message that
        // actually sends that value is treated as a dismissal.
        int event = model.optInt(StringDecodeKt.decodeString(new byte[]{},218), Integer.MIN_VALUE);
        if (event == Integer.MIN_VALUE) {
            if (listener != null) {
                listener.onDismiss();
            }
            return;
        }
        if (listener != null) {
            listener.onAction(event);
        }
    }

    @Override
    public void onCancel() {
    }

    public static void setListener(VisibilityHandler.Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public interface Listener {
        void onDismiss();

        void onAction(int event);
    }

    public static void register(RequestTask task, final AdSession ad) {
        task.bindListener(StringDecodeKt.decodeString(new byte[]{},32), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new VisibilityHandler(ad);
            }
        });
    }
}
