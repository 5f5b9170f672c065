/*
 * Builds the configuration and client object for a component that caches data in memory and on
 * disk and fetches it over HTTP. vf() sizes the cache from the heap limit and points disk storage
 * at the directory from v.x(). It also uses the shared ThreadPool executor and installs a qv_2
 * callback that performs each GET request. That callback times the request when asked and collects
 * headers when asked. It turns both success and failure into a qv result instead of throwing.
 * vf(Context, p) then hands such a configuration to s_2.vf.
 */
package com.bytedance.sdk.openadsdk.v;

import android.content.Context;

import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.x.cy;
import com.bytedance.sdk.component.x.d;
import com.bytedance.sdk.component.x.m.s_2;
import com.bytedance.sdk.component.cache3.CacheConfig;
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
        // 5 MiB (5242880 bytes), the lower bound for the size computed below.
        long maxSize = 5 * 1048576;
        long maxMemory = Runtime.getRuntime().maxMemory();
        //设置最大占用空间为 缓存根据应用程序最大的可用内存设置
        int maxLmtSize = Long.valueOf(maxMemory).intValue() / 16;
        // Worked numbers: a 256 MiB heap gives 16 MiB, which is clamped down to 10 MiB (10485760).
        // A 64 MiB heap gives 4 MiB, which is raised to 5 MiB. If maxMemory reports
        // Long.MAX_VALUE, intValue yields -1, -1/16 is 0, and the floor again gives 5 MiB.
        if (maxLmtSize > 10485760){
            maxLmtSize = 10485760;
        }else if (maxLmtSize < maxSize){
            maxLmtSize = (int) maxSize;
        }
        // The first argument is the clamped size and the third is 40 MiB (41943040 bytes); files
        // live under the directory returned by v.x().
        CacheConfig pool = new CacheConfig(maxLmtSize, 0,
                1048576 * 40L, true, true,
                new File(v.x()));
        p _config =new com.bytedance.sdk.component.x.m.cy.vf()
                .vf(pool)
                .vf(ThreadPool.getExecutor())
                .vf(new qv_2() {
                    @Override
                    public qv call(cy request) {

                        // Captured before the client lookup and request building, so the recorded
                        // start includes that setup time.
                        long start = System.currentTimeMillis();
                        RequestConfig client = com.bytedance.sdk.openadsdk.core.if_.cy.vf()
                                .s().x();
                        Request2 httpRequest = new Request2.Builder()
                                .url(request.vf())
                                .get()
                                .addHeader(StringDecodeKt.decodeString(new byte[]{},183), NativeStringDecoder.decodeString(new byte[]{-52},255))
                                .build();
                        com.bytedance.sdk.component.x.s.cy performanceConfig = null;
                        // Timing is recorded only when request.m() is true. Otherwise
                        // performanceConfig stays null, every timing step below is skipped, and
                        // the result carries null.
                        boolean  cacheStrategy = request.m();
                        if (cacheStrategy) {
                           performanceConfig = new com.bytedance.sdk.component.x.s.cy();
                        }
                        if (performanceConfig != null) {
                            performanceConfig.vf(start);
                        }
                        NetResponse response = null;
                        // Any exception from execute, from reading the body or from a null body
                        // goes to the catch and becomes an error result.
                        try {
                            response = client.newCall(httpRequest).execute();
                            if (performanceConfig != null) {
                                performanceConfig.s(System.currentTimeMillis());
                            }
                            if (request.qv() != null) {
                                request.qv().vf(3, null);
                            }
                            Map<String, String> map = vf(request,response);
                            byte[] bytes = response.body().bytes();
                            // The body length is stored in the header map under a fixed key, as 0
                            // when bytes() returns null; this entry is added even when header
                            // copying was off.
                            map.put(NativeStringDecoder.decodeString(new byte[]{},6), String.valueOf(bytes != null ? bytes.length : 0));

                            qv result = new qv<>(response.code(), bytes, "", map);
                            if (performanceConfig != null) {
                                performanceConfig.m(System.currentTimeMillis());
                            }
                            result.vf(performanceConfig);
                            return result;
                        } catch (Throwable e) {
                            return vf(performanceConfig, e);
                        }finally {

                            // Runs on both the success and error paths; response is still null
                            // here when execute threw.
                            com.bytedance.sdk.component.x.m.m.s.vf(response);
                        }
                    }

                    private Map<String, String> vf(cy request, NetResponse response) {
                        Map<String, String> hashMap = new HashMap<>();
                        // Headers are copied only when request.s() is true, otherwise the map
                        // stays empty. Entries with a null name are dropped, and a repeated name
                        // keeps its last value.
                        if (request.s()) {
                            Headers2 headers = response.headers();
                            for (int i = 0, count = headers.size(); i < count; i++) {
                                String name = headers.name(i);
                                String value = headers.value(i);

                                if (name != null) {
                                    hashMap.put(name, value);
                                }
                            }
                        }
                        return hashMap;
                    }

                    private qv vf(com.bytedance.sdk.component.x.s.cy metrics, Throwable e) {
                        // Logs the exception message, then stamps the end time so that, when
                        // timing was on, a failed call still has a completed timing record.
                        com.bytedance.sdk.component.utils.n.s(StringDecodeKt.decodeString(new byte[]{},230), e.getMessage());
                        if (metrics != null) {

                            metrics.m(System.currentTimeMillis());
                        }
                        // Status 0 marks the failure, and the throwable itself is carried in the
                        // result in place of a body.
                        qv result = new qv<>(0, e, NativeStringDecoder
                                .decodeString(new byte[]{},57));
                        result.vf(metrics);
                        return result;
                    }
                }).vf();
        return _config;
    }


}
