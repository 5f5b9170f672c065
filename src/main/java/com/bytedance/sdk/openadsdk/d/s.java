/*
 * Runs a watchdog: vf(int) checks on a single-thread schedule whether the last timestamp from
 * vf(long) is older than qv, and if so shuts down and calls s_3.s.
 */
package com.bytedance.sdk.openadsdk.d;

import com.bytedance.sdk.component.threadpool.m_2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

public class s {
    private ei s_3;
    private ScheduledExecutorService vf = null;
    /**
     * Starts at 0, so call vf(long) before vf(int); otherwise the first check, which runs with no
     * delay, sees a huge gap and fires at once.
     */
    private long m = 0;
    private int qv = 700;
    
    
    public s(ei callback, int timeoutMillis)
    {
        this.s_3 = callback;
        this.qv = timeoutMillis;
    }
    
    public boolean s()
    {
        return vf != null ? vf.isShutdown() : true;
    }

    /**
     * 设置最后活动时间
     * 用于超时检查
     */
    public void vf(long timestamp) {
        this.m = timestamp;
    }

    /**
     * 启动超时监控
     */
    public void vf(int checkIntervalMills) {
        // 创建定时任务执行器
        vf =
                m_2.vf(
                        1, new com.bytedance.sdk.component.threadpool.NamedThreadFactory(
                                NativeStringDecoder.decodeString(new byte[]{}, 58)));

        // checkIntervalMills must be positive, or scheduleAtFixedRate throws
        // IllegalArgumentException.
        vf.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Example: with qv 700, a last time of 1000 and now 1800, the gap is 800 > 700 and
                // the callback fires; at now 1700 the gap is 700 and nothing happens.
                if (currentTime - m > qv) {
                    // 超时未更新活动时间，触发超时回调
                    vf.shutdown();
                    if (s_3 != null) {
                        s_3.s(0,
                                StringDecodeKt.decodeString(new byte[]{}, 157));
                    }
                }
            }
        }, 0, checkIntervalMills, TimeUnit.MILLISECONDS);
    }

    public void vf()
    {
        if (vf != null) {
            vf.shutdown();
        }
    }
}
