// Stand-in for the Pangle SDK event-log model type LogEvent (an event's source: its creation time, its
// sequence number and its report JSON), a part of the SDK that this tree lacks; written from its callers
// (ReportEvent implements it, ResponseData keeps one as its parent).
package com.bytedance.sdk.component.eventlog.core.model.base;

import org.json.JSONObject;

public interface LogEvent {
    long getSequence();

    long getCreateTime();

    JSONObject toReportJson(String extraValue);
}
