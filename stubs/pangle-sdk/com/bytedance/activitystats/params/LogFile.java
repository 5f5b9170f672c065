// Stand-in for com.bytedance.activitystats.params.LogFile, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.activitystats.params;

import org.json.JSONObject;

/** A parsed monitor log file. */
public class LogFile {
    private JSONObject data;
    private String message;
    private String params;
    private boolean success;

    public void setData(JSONObject data) { this.data = data; }
    public JSONObject getData() { return data; }
    public void setMessage(String message) { this.message = message; }
    public String getMessage() { return message; }
    public void setParams(String params) { this.params = params; }
    public String getParams() { return params; }
    public void setSuccess(boolean success) { this.success = success; }
    public boolean isSuccess() { return success; }
}
