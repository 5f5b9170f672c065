/*
 * Posts an exposure event for the ad model when execute runs. Nothing is posted when reporting is
 * disabled in the SDK settings, when no listener is set, or when the listener's check returns
 * true. Without an EmptyView it adds a flag to its own params and posts a playable report task
 * with the event tag and value. With an EmptyView it hands a fixed event name to that view
 * instead, and execute returns 0 on every path.
 */
package com.bytedance.sdk.openadsdk.core.viewcheck.report;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.viewcheck.AdPluginHost;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.ooOO0o00;

public class ExposureReporter extends BaseReporter {
    public ShouldReport listener;
    private String eventTag;
    private EmptyView emptyView;
    /**
     * Created by the two-argument constructor. The no-argument constructor leaves it null until
     * addParams adopts a caller's map.
     */
    private Map<String, Object> params;
    private Double value;

    public interface ShouldReport {
        boolean check();
    }

    public void setListener(ShouldReport shouldReport) {
        this.listener = shouldReport;
    }

    public ExposureReporter() {
    }

    public ExposureReporter(AdModel2 adModel2, Context context) {
        this.instance = adModel2;
        this.context = context;
        this.params = new HashMap();
    }

    public void setEventTag(String str) {
        this.eventTag = str;
    }

    public void setEmptyView(EmptyView emptyView2) {
        this.emptyView = emptyView2;
    }

    public void addParams(Map<String, Object> map) {
        if (this.params == null) {
            this.params = map;
        } else {
            this.params.putAll(map);
        }
    }

    public void setValue(Double d) {
        this.value = d;
    }

    @Override
    public int execute(Map<String, Object> map, AdPluginHost adPluginHost) {
        if (!SdkContext.getSettings().isReportEnabled()) {
            return 0;
        }
        if (this.listener == null) {
            return 0;
        }
        // A true result suppresses the report.
        if (this.listener.check()) {
            return 0;
        }
        EmptyView emptyView2 = this.emptyView;
        if (emptyView2 == null) {
            this.params.put(ooOO0o00.ooOO0o00(new byte[]{}, 83), 1);
            AdEventReporter.postPlayableReportTask(this.instance, this.eventTag, this.params, this.value);
        } else {
            emptyView2.sendEvent(ooOO0o00.ooOO0o00(new byte[]{}, 122));
        }
        return 0;
    }
}
