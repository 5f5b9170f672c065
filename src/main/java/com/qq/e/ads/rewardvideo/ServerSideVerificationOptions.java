/*
 * Carries the custom data and user id for server-side verification of a rewarded video: a Builder
 * collects both strings through chained setters, and build hands the Builder to the private
 * constructor, which copies them. Each instance also holds its own JSONObject, returned by
 * getOptions.
 */
package com.qq.e.ads.rewardvideo;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * S2S激励视频参数选项
 */
public class ServerSideVerificationOptions {

    // 类加载时解码的常量字符串
    public static final String TRANS_ID = NativeStringDecoder.decode(new byte[]{}, 185);
    public static final String ACTION = StringDecodeKt.decode(new byte[]{}, 50);

    public static class Builder {
        public String customData;
        public String userId;

        /**
         * 建造者
         */
        public Builder() {
        }

        /**
         * 设置自定义数据
         *
         * @param customData 自定义数据
         */
        public Builder setCustomData(String customData) {
            this.customData = customData;
            // Returning this lets calls chain, e.g. new
            // Builder().setUserId(u).setCustomData(d).build().
            return this;
        }

        /**
         * 设置用户id
         *
         * @param userId 用户id
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            // Values are copied at build time, so later setter calls on this Builder leave an
            // already built object unchanged.
            return new ServerSideVerificationOptions(this);
        }
    }

    public String customData;

    public String userId;

    /**
     * getOptions returns this same object, so entries a caller adds stay visible to later callers.
     */
    public final JSONObject options = new JSONObject();

    /**
     * Fields left unset on the Builder stay null here.
     */
    private ServerSideVerificationOptions(Builder builder) {
        this.customData = builder.customData;
        this.userId = builder.userId;
    }

    /**
     * 获取激励视频参数上的customData
     *
     * @return 视频参数上的customData
     */
    public String getCustomData() {
        return customData;
    }

    /**
     * 获取S2S激励视频参数
     *
     * @return 参数对象
     */
    public JSONObject getOptions() {
        return options;
    }

    /**
     * 获得当前用户id
     *
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }
}
