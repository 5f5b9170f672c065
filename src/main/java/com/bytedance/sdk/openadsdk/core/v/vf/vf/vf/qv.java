package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.device2.fb;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.bridge.args.builder.ArgsBuilder;
import app.codec.strings.StringDecodeKt;

public class qv extends vf {

    public qv(yr model, Context context, String key, com.bytedance.sdk.openadsdk.core.fc.m.m.m fetcher, String reqId) {
        this.vf_4 = model;
        this.s_3 = context;
        this.m = key;
        this.qv_3 = fetcher;
        this.cy = reqId;
    }

    @Override
    public boolean m(int type) {
        return this.v_3 != null &&
                com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(this.v_3, type) == 2;
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.fc.vf.s qv(final Map<String,Object> map) {
        final int requestType = com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf.m(map);
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(m, m, hs.u(vf_4), requestType);
        map.put(StringDecodeKt.decodeString(new byte[]{}, 169), 2);

        if (this.vf_4 != null && !TextUtils.isEmpty(this.vf_4.ic())){
            map.put(NativeStringDecoder.decode(new byte[]{}, 25), (long)Double.parseDouble(this.vf_4.ic()));
        }

        if (!m(requestType)) {
            this.vf(map, true);
            return null;
        }

        com.bytedance.sdk.openadsdk.core.fc.vf.s callback = new com.bytedance.sdk.openadsdk.core.fc.vf.s() {
            @Override
            public void vf(boolean ok) {

            }

            @Override
            public void vf() {
                if (map == null) {
                    return;
                }
                com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(0, requestType);
                qv.this.qv_3.vf(qv.this.s(requestType));
                map.remove(NativeStringDecoder.decode(new byte[]{}, 29));
                if (!qv.this.vf((com.bytedance.sdk.openadsdk.core.bz.qv) null, (com.bytedance.sdk.openadsdk.core.fc.vf.s) null, map)) {
                    qv.this.vf(map, true);
                }
            }
        };
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(map, callback);
        return callback;
    }

    @Override
    public void s(boolean ok, int errorCode) {
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(ok,com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(vf_4, x),errorCode);
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.fc.vf.cy vf(final Map<String, Object> profile, final fb<String, Object> params) {
        final int requestType = com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf.m(params);

        return new com.bytedance.sdk.openadsdk.core.fc.vf.cy() {
            @Override
            public void onItemClick() {
                if (qv.this.uv_3 || qv.this.vf_4.ka()) {
                    com.bytedance.sdk.openadsdk.core.fc.m.s.s.s(1, requestType);
                    params.remove(StringDecodeKt.decodeString(new byte[]{}, 94));
                    qv.this.v_3.apply(ArgsBuilder.create(
                            17, Void.class)
                            .vf(0, params).s()
                    );
                    return;
                }
                com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf launcher = new com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf(qv.this.vf_4, qv.this.s_3, qv.this.m, hs.s(qv.this.m));
                launcher.m(true);
                launcher.vf(new HashMap());
            }
        };
    }
}
