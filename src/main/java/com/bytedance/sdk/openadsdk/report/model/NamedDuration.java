/*
 * Reports one named duration as JSON, adding the shared fields of its base payload after the name
 * and duration.
 */
package com.bytedance.sdk.openadsdk.report.model;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class NamedDuration extends BaseVideoPayload {

    private String name;
    private long duration;

    public NamedDuration(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // One try covers all three steps, so a failed put also skips the base fields.
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 163), name);
            json.put(StringDecodeKt.decode(new byte[]{}, 181), duration);
            fillBaseFields(json);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }
}
