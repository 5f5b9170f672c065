// Stand-in for com.bytedance.activitystats.report.CollectorManager, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.report;

import android.content.Context;

import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.monitor.core.CollectorType;

import java.util.EnumMap;
import java.util.Map;

/** Holds the report builder of each {@link CollectorType}. */
public class CollectorManager {
    private static volatile CollectorManager instance;
    private final Map<CollectorType, BaseCollector> collectors = new EnumMap<>(CollectorType.class);

    private CollectorManager(Context context) {
        ActivityTracker tracker = new ActivityTracker(context);
        BatteryMonitor battery = new BatteryMonitor(context);
        BaseCollector main = new ActivityStatsReporter(context, tracker, battery);
        collectors.put(CollectorType.ACTIVITY_STATS, main);
        collectors.put(CollectorType.CRASH, main);
        collectors.put(CollectorType.ANR, main);
        collectors.put(CollectorType.SECONDARY_ACTIVITY, new SecondaryActivityReporter(context, tracker, battery));
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (CollectorManager.class) {
                if (instance == null) {
                    instance = new CollectorManager(context);
                }
            }
        }
    }

    public static CollectorManager getInstance() {
        return instance;
    }

    public ExceptionReport collect(CollectorType type, ExceptionReport base) {
        BaseCollector collector = collectors.get(type);
        return collector == null ? base : collector.collect(base);
    }
}
