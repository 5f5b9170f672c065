/*
 * Writes one crash report for a thread and throwable through the shared file log writer in
 * LogAdapter.delegate, adding the level, count and hashed ad model that were set beforehand. Every
 * setter and logCrash first re-reads that delegate and does nothing while it is null, so values
 * set before a writer exists are dropped. The setters return the same singleton so they can be
 * chained before logCrash.
 */
package com.bytedance.sdk.openadsdk.core.log;

import com.bytedance.sdk.component.FileLogWriter;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class CrashLogger
{
    /**
     * Created eagerly, so every caller shares one level, count and model.
     */
    private static CrashLogger instance = new CrashLogger();
    private             int level;
    private             int count;
    private             AdModel2 logInfo;
    /**
     * Refreshed from LogAdapter.delegate by initLogAdapter on each public call rather than cached
     * once.
     */
    private volatile FileLogWriter logAdapter;

    private String getInfoJson(){
        if (logInfo != null){
            // Yields the hash of the model's JSON, or an empty string when no model has been set.
            return HashUtils2.hash(logInfo.toJson()).toString();
        }
        return "";
    }

    private boolean initLogAdapter(){
        logAdapter = LogAdapter.delegate;
        return logAdapter != null;
    }

    public static CrashLogger getInstance(){
        return instance;
    }

    public CrashLogger setInfo(AdModel2 info){
        if (initLogAdapter()){
            this.logInfo = info;
        }
        return this;
    }

    public CrashLogger setLevel(int level){
        if (initLogAdapter()){
            this.level = level;
        }
        return this;
    }

    public CrashLogger setCount(int count){
        if (initLogAdapter()){
            this.count = count;
        }
        return this;
    }
    public void logCrash(Thread thread, Throwable e) {
        if (initLogAdapter()){
            String traceId = "";
            if (thread != null){
                // The thread name and id are joined into one id that tags every line of the
                // report; with a null thread the id stays empty.
                traceId = thread.getName()+NativeStringDecoder.decodeString(new byte[] {}, 143)+thread.getId();
            }
            // The report is written in a fixed order: an opening line, the level, the count, the
            // model hash, the throwable, and a closing line.
            logAdapter.log(traceId,NativeStringDecoder.decodeString(new byte[] {}, 213));
            logAdapter.log(traceId,StringDecodeKt.decodeString(new byte[] {}, 135)+level);
            logAdapter.log(traceId,NativeStringDecoder.decodeString(new byte[] {}, 116)+count);
            logAdapter.log(traceId,getInfoJson());
            logAdapter.logThrowable(traceId,e);
            logAdapter.log(traceId,NativeStringDecoder.decodeString(new byte[] {}, 232));
            // Flushes straight after the closing line, reaching the writer through the static
            // delegate rather than the cached field.
            LogAdapter.delegate.getWriter().flush();
        }
    }
}
