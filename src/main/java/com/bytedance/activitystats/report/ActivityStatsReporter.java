/*
 * Builds an activity-stats report: the base collector fills the shared fields first. A device-info
 * entry is then merged from core config, helper parameters and custom parameters. The current
 * process name is stored under a key decoded at runtime, and a signature is attached last.
 */
package com.bytedance.activitystats.report;

import android.content.Context;

import com.bytedance.activitystats.device.ExtraUtils;
import com.bytedance.activitystats.device.ProcessInfo;
import com.bytedance.activitystats.params.DeviceInfo;
import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.monitor.core.CollectorType;
import com.bytedance.monitor.core.SdkGlobals;
import com.natives.codec.strings.NativeStringDecoder;

public class ActivityStatsReporter extends BaseCollector {

    /**
     * Hands the ACTIVITY_STATS collector type, the context, the tracker and the battery monitor to
     * the base constructor.
     */
    public ActivityStatsReporter(Context context, ActivityTracker tracker, BatteryMonitor batteryMonitor) {
        super(CollectorType.ACTIVITY_STATS, context, tracker, batteryMonitor);
    }

    @Override
    public ExceptionReport collect(ExceptionReport base) {
        ExceptionReport report = super.collect(base);
        DeviceInfo deviceInfo = DeviceInfo.collect(context);
        // The two merges and the custom-parameter put run in a fixed order on one DeviceInfo
        // before it is added to the report.
        deviceInfo.mergeParams(SdkGlobals.getCoreConfig().getConfigParams());
        deviceInfo.mergeParams(SdkGlobals.getHelper().getHelperParams());
        deviceInfo.putParam(BaseCollector.getCustomParams());
        report.putEntry(deviceInfo);
        report.put(NativeStringDecoder.decode(new byte[]{}, 255), ProcessInfo.getProcessName(context));
        // Runs after every entry has been added, and is given the device info plus the type field
        // held by the base class.
        ExtraUtils.attachSignature(report, deviceInfo, type);
        return report;
    }
}
