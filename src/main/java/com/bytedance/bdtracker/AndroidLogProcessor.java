/*
 * Sends SDK log records to Android logcat, choosing the priority from each record's level. The
 * constructor at once emits a level-1 record built from an event's app id, the current thread name
 * and its status. Level 2 maps to info, 3 to warn, 4 and 5 to error, and any other value to debug.
 * Only the warn and error calls also pass the record's throwable.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class AndroidLogProcessor implements ILogProcessor {
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARN = 3;
    private static final int LEVEL_ERROR = 4;
    private static final int LEVEL_INIT = 5;

    public AndroidLogProcessor(AppLogEvent event) {
        // The message is a decoded prefix followed by event.status. Level 1 has no case in onLog,
        // so this record is written at debug priority.
        onLog(LogInfo.builder().appId(event.appId).level(LEVEL_VERBOSE).thread(Thread.currentThread().getName())
                .message(LogMessageBuilder.create(StringDecodeKt.decodeString(new byte[] {} , 177)).append(event.status).toString()).build());
    }

    @Override
    public void onLog(LogInfo info) {
        switch (info.getLevel()) {
            case LEVEL_INFO:
                Log.i(NativeStringDecoder.decodeString(new byte[] {} , 243), info.toLiteString());
                break;
            case LEVEL_WARN:
                Log.w(NativeStringDecoder.decodeString(new byte[] {} , 207), info.toLiteString(), info.getThrowable());
                break;
            case LEVEL_ERROR:
            // LEVEL_INIT falls through to share error priority with LEVEL_ERROR.
            case LEVEL_INIT:
                Log.e(StringDecodeKt.decodeString(new byte[] {} , 219), info.toLiteString(), info.getThrowable());
                break;
            // This branch catches LEVEL_VERBOSE and any level outside 2 to 5.
            default:
                Log.d(StringDecodeKt.decodeString(new byte[] {} , 100), info.toLiteString());
        }
    }
}
