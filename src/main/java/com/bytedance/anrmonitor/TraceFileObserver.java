/*
 * Watches a path through Android's FileObserver and calls AnrReporter.report with code 200 when a
 * file whose name contains a decoded fragment is closed after writing. armed makes it fire once
 * per burst of events. onEvent clears it before reporting, and an ObserverDelayTask thread sets it
 * again after 5000 ms.
 */
package com.bytedance.anrmonitor;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import com.bytedance.sdk.component.threadpool.proxy.ProxyThread;

/**
 *
 * 监听文件写入完成事件并上报
 */
public class TraceFileObserver extends FileObserver{

    private final AnrReporter anrMonitor;
    private volatile boolean armed = true;
    private final int delay=5000;

    public TraceFileObserver(AnrReporter anrMonitor,String path,int mask)
    {
        super(path,mask);
        // super must run first in Java, so this check happens after FileObserver is built; either
        // failure throws IllegalArgumentException.
        if(anrMonitor == null || TextUtils.isEmpty(path))
        {
            throw new IllegalArgumentException(NativeStringDecoder.decode(new byte[]{}, 255));
        }
        this.anrMonitor=anrMonitor;
    }
    @Override
    public void onEvent(int event, String path) {
        if(armed && event == FileObserver.CLOSE_WRITE && !TextUtils.isEmpty(path) && path.contains(NativeStringDecoder.decode(new byte[]{}, 252)) && anrMonitor!=null)
        {
            armed=false;
            // The path is a decoded prefix joined to the event's path, and 80 is passed as
            // processId.
            anrMonitor.report(200,NativeStringDecoder.decode(new byte[]{}, 11).concat(path),80);
            new ObserverDelayTask(delay).start();
        }
    }

    public final class ObserverDelayTask extends ProxyThread {

        private int delay;
        public ObserverDelayTask(int delay) {
            super(NativeStringDecoder.decode(new byte[]{}, 208));
            this.delay=delay;
        }

        @Override
        public void run() {
            // SystemClock.sleep ignores interrupts, so the full delay passes before the observer
            // is armed again.
            SystemClock.sleep(delay);
            armed=true;
        }
    }
}
