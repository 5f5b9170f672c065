/*
 * Resolves channel identifiers from the app's manifest meta-data through
 * DeviceHelpers.getMetaDataString. getChannel and getChannelFallback each try a plain key, then a
 * key built by prefixChannel, and finally a built-in default. getChannelSecondary stops after the
 * prefixed key. Every key and default is decoded at call time by one of the two string decoders.
 */
package app.assets.config;

import android.content.Context;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * 渠道号获取工具类
 * <p>
 * 提供 App 渠道号的多种读取方式，
 * 支持备用字段名和统一前缀处理
 */
public class ChannelUtils {

    // 渠道字段常量
    public static final String channelKey1 = NativeStringDecoder.decodeString(new byte[]{}, 56);
    /**
     * The three key constants are decoded once, when the class is initialised. The getters below
     * decode their own keys on each call instead of reading these fields.
     */
    public static final String channelKey2 = StringDecodeKt.decodeString(new byte[]{}, 121);
    public static final String channelKey0 = StringDecodeKt.decodeString(new byte[]{}, 228);

    /**
     * 获取渠道号（优先主字段，失败则用备用字段）
     */
    public static String getChannel(Context context) {
        String headCode = DeviceHelpers.getMetaDataString(context, NativeStringDecoder.decodeString(new byte[]{}, 67));
        // TextUtils.isEmpty treats null and "" alike, so a missing entry and an empty value both
        // move on to the prefixed key.
        if (TextUtils.isEmpty(headCode)) {
            headCode = DeviceHelpers.getMetaDataString(context, prefixChannel(StringDecodeKt.decodeString(new byte[]{}, 7)));
        }
        if (TextUtils.isEmpty(headCode)) {
            headCode = NativeStringDecoder.decodeString(new byte[]{}, 95);
        }
        return headCode;
    }

    /**
     * 获取备用渠道号
     */
    public static String getChannelFallback(Context context) {
        String fallback = DeviceHelpers.getMetaDataString(context, StringDecodeKt.decodeString(new byte[]{}, 235));
        if (TextUtils.isEmpty(fallback)) {
            fallback = DeviceHelpers.getMetaDataString(context, prefixChannel(StringDecodeKt.decodeString(new byte[]{}, 103)));
        }
        if (TextUtils.isEmpty(fallback)) {
            fallback = NativeStringDecoder.decodeString(new byte[]{}, 144);
        }
        return fallback;
    }

    /**
     * 获取次级渠道号
     */
    public static String getChannelSecondary(Context context) {
        String secondary = DeviceHelpers.getMetaDataString(context, StringDecodeKt.decodeString(new byte[]{}, 241));
        // With no default step, this can return whatever getMetaDataString gave for the prefixed
        // key, including an empty value.
        if (TextUtils.isEmpty(secondary)) {
            secondary = DeviceHelpers.getMetaDataString(context, prefixChannel(NativeStringDecoder.decodeString(new byte[]{}, 234)));
        }
        return secondary;
    }

    /**
     * 渠道字段前缀化处理
     */
    public static String prefixChannel(String base) {
        // A fresh builder, the shared prefix XorStrings.decodedString4 and base are handed to
        // CommonUtils.appendTwoStrings, and its result becomes the lookup key.
        StringBuilder sb = new StringBuilder();
        return CommonUtils.appendTwoStrings(sb, XorStrings.decodedString4, base);
    }
}
