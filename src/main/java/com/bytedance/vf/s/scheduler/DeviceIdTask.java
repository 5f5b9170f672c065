/*
 * Polls the core config for a key and, once it is non-empty and differs from one fixed placeholder
 * value, stores it as the helper's device id. Otherwise it schedules itself again after its
 * interval.
 */
package com.bytedance.vf.s.scheduler;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.activitystats.device.DebugLog;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class DeviceIdTask extends TimedTask {

    public DeviceIdTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        String deviceId = SdkGlobals.getCoreConfig().getKey();
        if (!TextUtils.isEmpty(deviceId) && !NativeStringDecoder.decodeString(new byte[]{-80}, 20).equals(deviceId)) {
            SdkGlobals.getHelper().setDeviceId(deviceId);
            DebugLog.logInfo(StringDecodeKt.decodeString(new byte[]{}, 117).concat(String.valueOf(deviceId)));
            // Returning here ends the polling; only the failure path reschedules.
            return;
        }

        // no usable value yet, try again after the interval
        schedule(getInterval());
        DebugLog.logInfo(StringDecodeKt.decodeString(new byte[]{}, 138));
    }
}
