/*
 * Holds the timed tasks and starts them together. runAll starts each one in turn and swallows its
 * errors, so one failing start does not keep later tasks from starting.
 */
package com.bytedance.vf.s.scheduler;

import android.content.Context;
import android.os.Handler;

import com.bytedance.activitystats.device.DebugLog;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
    private List<TimedTask> tasks = new ArrayList<>(3);

    private TaskScheduler(Handler handler, Context  context) {
        // The only task registered: DeviceIdTask with delay 0 and interval 15000.
        tasks.add(new DeviceIdTask(handler, 0, 15000));
    }

    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }

    public void runAll() {
        DebugLog.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 22) + tasks.size());
        for (TimedTask task : tasks) {
            try {
                task.start();
            } catch (Throwable e) {
            }
        }
    }

}
