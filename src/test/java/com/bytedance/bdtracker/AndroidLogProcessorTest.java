package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bytedance.applog.log.LogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The AppLog log processor writes each record to the Android log at the priority of its level. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLogProcessorTest {

    @Test
    public void levelsMapToLogPriorities() {
        ShadowLog.clear();
        AndroidLogProcessor processor = new AndroidLogProcessor(new AppLogEvent("app-1", "started"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type); // the start record is verbose
        assertTrue(logs.get(0).msg.contains("started"));

        IllegalStateException error = new IllegalStateException("boom");
        processor.onLog(LogInfo.builder().level(2).message("info").build());
        processor.onLog(LogInfo.builder().level(3).message("warn").throwable(error).build());
        processor.onLog(LogInfo.builder().level(4).message("error").build());
        processor.onLog(LogInfo.builder().level(5).message("init").build());

        logs = ShadowLog.getLogs();
        assertEquals(5, logs.size());
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals(Log.WARN, logs.get(2).type);
        assertSame(error, logs.get(2).throwable);
        assertEquals(Log.ERROR, logs.get(3).type);
        assertEquals(Log.ERROR, logs.get(4).type);
    }
}
