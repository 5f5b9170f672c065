package com.bytedance.sdk.component.ei.response;

import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.eventlog.core.model.base.LogEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应数据类，实现 {@link DispatchEvent} 接口，用于解析和存储 Dispatch 事件的数据。
 */
public class ResponseData implements DispatchEvent, com.bytedance.sdk.component.eventlog.api.DispatchEvent {
    private long timestamp;
    private String filePath;
    private long lastModified;
    private long expireTime;
    private String url;
    private byte code;
    private byte type;
    private int count;
    private String fileNameValue;
    private byte fileName;
    private LogEvent parent;
    public JSONObject json;

    /**
     * 创建一个 {@link ResponseData} 实例，并初始化相关数据。
     *
     * @param url 请求的 URL
     * @param json 请求返回的 JSON 数据
     */
    public ResponseData(String url, JSONObject json) {
        this.url = url;
        this.json = json;
    }

    /**
     * 从 JSON 字符串创建 {@link DispatchEvent} 实例。
     *
     * @param str 包含事件信息的 JSON 字符串
     * @return 解析后的 {@link DispatchEvent} 对象
     */
    public static DispatchEvent parse(String str) {
        try {
            // 解析传入的 JSON 字符串
            JSONObject jSONObject = new JSONObject(str);

            // 读取两个整数字段，如果不存在，默认值为 0
            int codeValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 119));
            int optInt = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 48));

            // 创建一个新的 DispatchEvent 实例
            DispatchEvent event = new ResponseData();
            event.setCode((byte) codeValue);  // 设置事件代码
            event.setType((byte) optInt);  // 设置事件类型

            // 读取嵌套的 JSON 对象
            JSONObject jSONObject2 = jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 180));

            // 设置相关字段
            event.setJson(jSONObject2);  // 设置事件的 JSON 数据
            event.setUrl(jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 99)));  // 设置事件的 URL
            event.setFilePath(jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 143)));  // 设置事件的文件路径
            event.setCount(jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 67)));  // 设置事件的计数字段

            return event;

        } catch (JSONException e) {
            // 如果 JSON 解析出错，打印异常信息
            LogUtils.logException(e);
        }
        return null;
    }

    /**
     * 获取文件名称。
     *
     * @return 文件名称
     */
    public String getFileName() {
        return this.fileNameValue;
    }

    /**
     * 获取事件类型。
     *
     * @return 事件类型
     */
    @Override
    public byte getType() {
        return this.type;
    }

    /**
     * 获取事件的时间戳。
     *
     * @return 时间戳
     */
    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * 获取文件路径
     *
     * @return 文件路径
     */
    public String getFilePath() {
        return this.filePath;
    }

    /**
     * 设置文件名称。
     *
     * @param str 文件名称
     */
    public void setFileName(String str) {
        this.fileNameValue = str;
    }

    /**
     * 获取文件标志位。
     *
     * @return 文件标志位
     */
    @Override
    public byte getFlag() {
        return this.fileName;
    }

    /**
     * 获取解析后的 JSON 数据。如果 `json` 为空且关联的 EventMeta 存在，则从中加载 JSON 数据。
     *
     * @return 解析后的 JSON 数据
     */
    @Override
    public synchronized JSONObject getJson() {
        // 如果 `json` 数据为空，且关联的 EventMeta 存在，则按文件名称加载数据
        if (this.json == null && this.parent != null) {
            this.json = this.parent.toReportJson(getFileName());
        }
        // 返回 JSON 数据
        return this.json;
    }

    /**
     * 获取事件过期时间。
     *
     * @return 过期时间
     */
    @Override
    public long getExpireTime() {
        return this.expireTime;
    }

    /**
     * 获取关联的 EventMeta。
     *
     * @return 关联的 EventMeta
     */
    @Override
    public LogEvent getParent() {
        return this.parent;
    }

    /**
     * 将当前的事件对象转换为 JSON 字符串。
     *
     * @return 当前事件对象的 JSON 字符串，如果 URL 为空，则返回 null。
     */
    @Override
    public String toJsonString() {
        // 检查 URL 是否为空
        if (!TextUtils.isEmpty(this.url)) {
            // 创建一个新的 JSONObject 对象
            JSONObject jSONObject = new JSONObject();

            try {
                // 将当前对象的字段添加到 JSONObject 中
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 42), this.url);  // 设置 URL
                jSONObject.put(StringDecodeKt.decodeString(new byte[]{}, 223), getJson());  // 设置 JSON 内容
                jSONObject.put(StringDecodeKt.decodeString(new byte[]{}, 230), getFilePath());  // 设置文件路径
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 119), this.type);  // 设置类型
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 185), this.code);  // 设置代码
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 172), this.count);  // 设置计数字段
            } catch (Throwable unused) {
                // 捕获异常并忽略
            }
            // 返回 JSONObject 转换成的字符串
            return jSONObject.toString();
        }

        // 如果 URL 为空，返回 null
        return null;
    }

    /**
     * 设置文件标志位。
     *
     * @param b 文件标志位
     */
    public void setFlag(byte b) {
        this.fileName = b;
    }

    /**
     * 设置文件路径。
     *
     * @param str 文件路径
     */
    @Override
    public void setFilePath(String str) {
        this.filePath = str;
    }

    /**
     * 设置此事件的 JSON 数据。
     *
     * @param json 要设置的 JSON 对象
     */
    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * 获取此响应事件的 URL 地址。
     *
     * @return 当前响应的 URL
     */
    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * 设置此事件的过期时间。
     *
     * @param j 过期时间（毫秒数）
     */
    @Override
    public void setExpireTime(long j) {
        this.expireTime = j;
    }

    /**
     * 设置此事件的代码。
     *
     * @param b 代码
     */
    @Override
    public void setCode(byte b) {
        this.code = b;
    }

    /**
     * 设置此事件的 URL 地址。
     *
     * @param str URL 地址
     */
    @Override
    public void setUrl(String str) {
        this.url = str;
    }

    /**
     * 设置文件最后一次修改时间。
     *
     * @param j 最后一次修改时间（毫秒数）
     */
    @Override
    public void setLastModified(long j) {
        this.lastModified = j;
    }

    /**
     * 设置此事件的类型。
     *
     * @param b 事件类型
     */
    @Override
    public void setType(byte b) {
        this.type = b;
    }

    /**
     * 设置此事件的时间戳。
     *
     * @param j 时间戳（毫秒数）
     */
    @Override
    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    /**
     * 设置此事件的计数值。
     *
     * @param i 计数值
     */
    @Override
    public void setCount(int i) {
        this.count = i;
    }

    /**
     * 获取此事件的代码。
     *
     * @return 事件代码
     */
    @Override
    public byte getCode() {
        return this.code;
    }

    /**
     * 供 parse 使用的私有构造函数。
     */
    private ResponseData() {
    }

    /**
     * 创建一个 {@link ResponseData} 实例，并设置关联的 EventMeta。
     *
     * @param url    请求的 URL
     * @param parent 关联的 EventMeta
     */
    public ResponseData(String url, LogEvent parent) {
        this.url = url;
        this.parent = parent;
    }
}
