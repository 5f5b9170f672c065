package com.bytedance.sdk.openadsdk.v;

import android.content.Context;

import com.bytedance.sdk.component.threadpool.uv;
import com.bytedance.sdk.component.net.http.g;
import com.bytedance.sdk.component.net.http.n;
import com.bytedance.sdk.component.net.http.q;
import com.bytedance.sdk.component.net.http.x;
import com.bytedance.sdk.component.x.cy;
import com.bytedance.sdk.component.x.d;
import com.bytedance.sdk.component.x.m.s_2;
import com.bytedance.sdk.component.cache3.vf_2;
import com.bytedance.sdk.component.x.p;
import com.bytedance.sdk.component.x.qv_2;
import com.bytedance.sdk.component.x.s.qv;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.playback.v;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class vf {

    @ATSMethod
    public static Context getContext() {
        return if__2.getContext();
    }

    @ATSMethod
    public static d vf(Context context,p config) {


      return s_2.vf(context,config);
    }

    @ATSMethod
    public static p vf() {
        long maxSize = 5 * 1048576;
        long maxMemory = Runtime.getRuntime().maxMemory();
        //设置最大占用空间为 缓存根据应用程序最大的可用内存设置
        int maxLmtSize = Long.valueOf(maxMemory).intValue() / 16;
        if (maxLmtSize > 10485760){
            maxLmtSize = 10485760;
        }else if (maxLmtSize < maxSize){
            maxLmtSize = (int) maxSize;
        }
        vf_2 pool = new vf_2(maxLmtSize, 0,
                1048576 * 40L, true, true,
                new File(v.x()));
        p _config =new com.bytedance.sdk.component.x.m.cy.vf()
                .vf(pool)
                .vf(uv.vf())
                .vf(new qv_2() {
                    @Override
                    public qv call(cy request) {

                        long start = System.currentTimeMillis();
                        n client = com.bytedance.sdk.openadsdk.core.if_.cy.vf()
                                .s().x();
                        g httpRequest = new g.vf()
                                .vf(request.vf())
                                .vf()
                                .vf(StringDecodeKt.decodeString(new byte[]{},183), NativeStringDecoder.decodeString(new byte[]{-52},255))
                                .s();
                        com.bytedance.sdk.component.x.s.cy performanceConfig = null;
                        boolean  cacheStrategy = request.m();
                        if (cacheStrategy) {
                           performanceConfig = new com.bytedance.sdk.component.x.s.cy();
                        }
                        if (performanceConfig != null) {
                            performanceConfig.vf(start);
                        }
                        q response = null;
                        try {
                            response = client.vf(httpRequest).vf();
                            if (performanceConfig != null) {
                                performanceConfig.s(System.currentTimeMillis());
                            }
                            if (request.qv() != null) {
                                request.qv().vf(3, null);
                            }
                            Map<String, String> map = vf(request,response);
                            byte[] bytes = response.x().qv();
                            map.put(NativeStringDecoder.decodeString(new byte[]{},6), String.valueOf(bytes != null ? bytes.length : 0));

                            qv result = new qv<>(response.m(), bytes, "", map);
                            if (performanceConfig != null) {
                                performanceConfig.m(System.currentTimeMillis());
                            }
                            result.vf(performanceConfig);
                            return result;
                        } catch (Throwable e) {
                            return vf(performanceConfig, e);
                        }finally {

                            com.bytedance.sdk.component.x.m.m.s.vf(response);
                        }
                    }

                    private Map<String, String> vf(cy request, q response) {
                        Map<String, String> hashMap = new HashMap<>();
                        if (request.s()) {
                            x headers = response.uv();
                            for (int i = 0, count = headers.vf(); i < count; i++) {
                                String name = headers.vf(i);
                                String value = headers.s(i);

                                if (name != null) {
                                    hashMap.put(name, value);
                                }
                            }
                        }
                        return hashMap;
                    }

                    private qv vf(com.bytedance.sdk.component.x.s.cy metrics, Throwable e) {
                        com.bytedance.sdk.component.utils.n.s(StringDecodeKt.decodeString(new byte[]{},230), e.getMessage());
                        if (metrics != null) {

                            metrics.m(System.currentTimeMillis());
                        }
                        qv result = new qv<>(0, e, NativeStringDecoder
                                .decodeString(new byte[]{},57));
                        result.vf(metrics);
                        return result;
                    }
                }).vf();
        return _config;
    }


}
