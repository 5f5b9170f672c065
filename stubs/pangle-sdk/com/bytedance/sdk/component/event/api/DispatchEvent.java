// Stand-in for the Pangle SDK event-log type DispatchEvent (one event on its way to upload), a part of
// the SDK that this tree lacks; written from its callers. ResponseData is its implementation. The
// callers also read it under other names: those hand on to ResponseData's members (the event id is
// its url, the content its JSON, the priority/level/category its code, the store mode its flag).
package com.bytedance.sdk.component.event.api;

import com.bytedance.sdk.component.eventlog.core.model.base.LogEvent;

import org.json.JSONObject;

public interface DispatchEvent {
    byte getType();

    void setType(byte type);

    byte getCode();

    void setCode(byte code);

    byte getFlag();

    long getTimestamp();

    void setTimestamp(long timestamp);

    long getExpireTime();

    void setExpireTime(long expireTime);

    JSONObject getJson();

    void setJson(JSONObject json);

    String getUrl();

    void setUrl(String url);

    void setFilePath(String path);

    void setLastModified(long lastModified);

    void setCount(int count);

    LogEvent getParent();

    String toJsonString();

    default String getKey() {
        return getUrl();
    }

    default String getEventId() {
        return getUrl();
    }

    default String getId() {
        return getUrl();
    }

    default JSONObject getContent() {
        return getJson();
    }

    default JSONObject toJson() {
        return getJson();
    }

    default String getPayload() {
        return toJsonString();
    }

    default byte getPriority() {
        return getCode();
    }

    default byte getLevel() {
        return getCode();
    }

    default byte getCategory() {
        return getCode();
    }

    default byte getMode() {
        return getFlag();
    }

    default long getStartTime() {
        return getTimestamp();
    }

    default long getEnqueueTime() {
        return getTimestamp();
    }

    default void setTime(long time) {
        setLastModified(time);
    }

    default void setEndTime(long time) {
        setLastModified(time);
    }

    default void setDequeueTime(long time) {
        setLastModified(time);
    }
}
