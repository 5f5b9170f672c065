// Stand-in for com.bytedance.bdtracker.AppLogEvent, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

/** An AppLog event: the app id and its status text. */
public class AppLogEvent {
    public String appId;
    public String status;

    public AppLogEvent(String appId, String status) {
        this.appId = appId;
        this.status = status;
    }
}
