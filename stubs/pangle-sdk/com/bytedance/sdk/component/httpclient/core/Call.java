// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import java.io.IOException;

public final class Call {
    private final okhttp3.Call real;
    private final EventListener listener;

    Call(okhttp3.Call real, EventListener listener) {
        this.real = real;
        this.listener = listener;
    }

    public Request request() {
        return new Request(real.request());
    }

    public Response execute() throws IOException {
        try {
            return new Response(real.execute());
        } catch (IOException e) {
            if (listener != null) {
                listener.callFailed(this, e);
            }
            throw e;
        }
    }

    public void enqueue(final Callback callback) {
        final Call self = this;
        real.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (listener != null) {
                    listener.callFailed(self, e);
                }
                callback.onFailure(self, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                callback.onResponse(self, new Response(response));
            }
        });
    }

    public void cancel() {
        real.cancel();
    }

    public boolean isCanceled() {
        return real.isCanceled();
    }
}
