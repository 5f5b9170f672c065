/*
 * Collects page timing, a flag and text details, and writes them followed by the shared base
 * payload fields into a JSON object for reporting; the setters fill the fields before that write.
 */
package com.bytedance.sdk.openadsdk.report.model;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import com.bytedance.sdk.component.utils.LogUtils;

public class PageStats extends BaseVideoPayload {

    private long pageDuration;
    private int pageFlag;
    private long pageTime;
    private String pageName;
    private String pageTag;
    private String pageUrl;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // Android's JSONObject removes a key when it is given a null value, so an unset name,
            // tag or url is left out of the output instead of being written as null.
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 195), pageName);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 10), pageTime);
            json.put(StringDecodeKt.decode(new byte[]{}, 121), pageDuration);
            json.put(StringDecodeKt.decode(new byte[]{}, 254), pageFlag);
            json.put(StringDecodeKt.decode(new byte[]{}, 226), pageTag);
            json.put(StringDecodeKt.decode(new byte[]{}, 21), pageUrl);
            // The base fields are written last and share the try block, so any earlier failure
            // skips them.
            fillBaseFields(json);
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    public void setUrl(String url) {
        this.pageUrl = url;
    }

    public void setDuration(long pageDuration) {
        this.pageDuration = pageDuration;
    }

    public void setName(String name) {
        this.pageName = name;
    }

    public void setTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setTime(long pageTime) {
        this.pageTime = pageTime;
    }

    public void setFlag(int pageFlag) {
        this.pageFlag = pageFlag;
    }
}
