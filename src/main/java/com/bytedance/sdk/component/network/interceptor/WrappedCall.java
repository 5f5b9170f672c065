package com.bytedance.sdk.component.network.interceptor;

import com.bytedance.sdk.component.httpclient.core.Call;
import com.bytedance.sdk.component.httpclient.core.Callback;
import com.bytedance.sdk.component.httpclient.core.Response;
import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.client.adapter.ResponseAdapter;

import java.io.IOException;

/** A call of the client seen as a {@link Call2}. */
public class WrappedCall implements Call2 {
    private final Call call;

    public WrappedCall(Call call) {
        this.call = call;
    }

    @Override
    public NetResponse execute() throws IOException {
        return new ResponseAdapter(call.execute());
    }

    @Override
    public void enqueue(final Callback2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (callback != null) {
                    callback.onFailure(WrappedCall.this, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(WrappedCall.this, new ResponseAdapter(response));
                }
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Call2 copy() {
        return this;
    }
}
