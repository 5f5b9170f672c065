/*
 * Builds a secondary-activity report: base collector fields first, then a value of 1 and a fixed
 * string under runtime-decoded keys. Extra parameters follow, then a device-info entry merged from
 * core config, helper and custom parameters, with the signature attached last.
 */
package com.bytedance.activitystats.report;

import android.content.Context;

import com.bytedance.activitystats.device.ExtraUtils;
import com.bytedance.activitystats.params.DeviceInfo;
import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.monitor.core.CollectorType;
import com.bytedance.monitor.core.SdkGlobals;

import app.codec.strings.StringDecodeKt;

public class SecondaryActivityReporter extends BaseCollector {

    /**
     * Passes the SECONDARY_ACTIVITY collector type to the base constructor, with the same context,
     * tracker and battery monitor.
     */
    public SecondaryActivityReporter(Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        super(CollectorType.SECONDARY_ACTIVITY, context, tracker, batteryMonitor);
    }

    @Override
    public ExceptionReport collect(ExceptionReport base) {
        ExceptionReport report = super.collect(base);
        // The key and the string value below are decoded at runtime from an empty byte array and a
        // numeric argument.
        report.put(StringDecodeKt.decodeString(new byte[]{}, 245), 1);
        report.put(StringDecodeKt.decodeString(new byte[]{}, 138), StringDecodeKt.decodeString(new byte[]{}, 89));
        // Extra parameters go into the report before the device-info entry is built and added.
        addExtraParams(report);
        DeviceInfo deviceInfo = DeviceInfo.collect(context);
        deviceInfo.mergeParams(SdkGlobals.getCoreConfig().getConfigParams());
        deviceInfo.mergeParams(SdkGlobals.getHelper().getHelperParams());
        deviceInfo.putParam(BaseCollector.getCustomParams());
        report.putEntry(deviceInfo);
        // Runs after every entry has been added, and is given the device info plus the inherited
        // type.
        ExtraUtils.attachSignature(report, deviceInfo, type);
        return report;
    }
}
