/*
 * A plain holder for one entry's name, title, icon, url, type, status and level, filled through
 * setters and serialized by toJson. The size, count and deep-link getters return fixed empty
 * answers.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ConfigInfo {
    private String name;
    private String title;
    private String icon;
    private String url;
    private int type;
    private int status;
    private int level;

    public int getLevel() {
        return level;
    }

    /**
     * Writes six values (name, status, type, icon, title and level); url is not written. A null
     * name, icon or title leaves its key out, because org.json's put with a null value removes the
     * key. Any exception is logged and the object built so far is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 245), getName());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 231), getStatus());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 112), getType());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 28), getIcon());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 124), getTitle());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 253), getLevel());
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
        return json;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getStatus() {
        return this.status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    // the app's size and download count, read by the click's download prompt; no ad block fills them here
    public long getSize() {
        return 0L;
    }

    public long getCount() {
        return 0L;
    }

    // the app's deep link, read by the click controller; no ad block fills it here
    public String getDeepLink() {
        // Returns null rather than an empty string, so a caller must null-check the result before
        // using it as a link.
        return null;
    }
}
