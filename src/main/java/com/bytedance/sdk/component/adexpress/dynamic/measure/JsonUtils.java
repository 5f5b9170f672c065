/*
 * Reads template configuration from AdJsonCache by URL, combines JSON objects and builds lookup
 * keys. The merges are shallow: mergeMissingKeys only fills keys absent from the target, while
 * mergeAll lets later objects overwrite earlier ones. Both store the source values themselves
 * rather than copies. Lookups return null when the cached document or the expected child object is
 * missing.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.AdJsonCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 和模板配置工具类
 */
public class JsonUtils {

    /**
     * 构建 key：开关开启时拼接 attr 与 element，否则封装为路径
     */
    public static String buildKey(String element, String attr) {
        // The switch is read on every call, so the same arguments can give different keys. In this
        // branch element must be non-null, since indexOf is called on it. attr is used only in
        // this branch.
        if (AdContextProvider.isFeatureEnabled()) {
            // element gets decoded text appended only when it contains no '.'. The result is then
            // combined with attr and more decoded text through CommonUtils.
            if (element.indexOf('.') < 0) {
                StringBuilder builder = CommonUtils.newBuilder(element);
                element = CommonUtils.appendDecoded(new byte[]{}, 194, builder);
            }
            StringBuilder builder = CommonUtils.newBuilder(attr);
            return CommonUtils.appendDecodedAndText(new byte[]{}, 81, builder, element);
        } else {
            // Only element is used here, wrapped by PathBuilder; attr is dropped.
            return PathBuilder.wrapPath(element);
        }
    }

    public static void mergeConfigInto(String jsonUrl, JSONObject template){
        JSONObject data = AdJsonCache.getJson(jsonUrl);
        if (data == null)  {
            return;
        }
        if (template == null) {
            template = new JSONObject();
        }
        JSONObject config = data.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 237));
        if (config == null) {
            return;
        }
        // Keys already in template keep their values and only missing ones are copied from config.
        // template is changed in place and nothing is returned.
        mergeMissingKeys(config, template);
    }

    /**
     * 根据模板 url 取出配置，并与传入的对象合并
     */
    public static JSONObject mergeConfig(String jsonUrl, JSONObject aomDynamic, JSONObject template) {
        JSONObject data = AdJsonCache.getJson(jsonUrl);
        if (data == null) {
            return null;
        }
        if (aomDynamic == null) {
            aomDynamic = new JSONObject();
        }
        JSONObject config = data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 45));
        // Later arguments win: aomDynamic overrides config, which overrides template. config may
        // be null, which mergeAll skips, so null comes back only when the cache has no document.
        return mergeAll(template, config, aomDynamic);
    }

    /**
     * 合并 JSON 对象（只补充不存在的字段）
     */
    private static void mergeMissingKeys(JSONObject from, JSONObject to) {
        if (to == null) {
            to = new JSONObject();
        }
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // has is true even for keys mapped to JSONObject.NULL, so such keys are never filled.
            // A present key keeps its whole value; nested objects are not merged.
            if (! to.has(key)) {
                try {
                    to.put(key, from.opt(key));
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }
    }

    /**
     * 多个 JSON 对象合并成一个
     */
    public static JSONObject mergeAll(JSONObject... objs) {
        JSONObject result = new JSONObject();
        // Example: merging {a:1} and then {a:2,b:3} yields {a:2,b:3}. Null entries add nothing,
        // and with no non-null input the result is an empty object.
        for (JSONObject obj : objs) {
            if (obj == null) {
                continue;
            }
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // 后面的对象会覆盖前面的同名字段
                    result.put(key, obj.opt(key));
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }
        return result;
    }

    /**
     * 获取模板中某个子对象的字符串字段
     */
    public static String getConfigString(String jsonUrl) {
        JSONObject data = AdJsonCache.getJson(jsonUrl);
        if (data == null) return null;
        JSONObject child = data.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 243));
        if (child == null) return null;
        // optString returns an empty string, not null, when the field is missing. A null result
        // therefore means the document or the child object is absent.
        return child.optString(NativeStringDecoder.decodeString(new byte[]{}, 38));
    }

    /**
     * 获取模板中某个子对象的指定字段
     */
    public static String getNestedString(String fieldKey, String subKey) {
        // fieldKey is used as the cache lookup key. subKey is read from a fixed child object, with
        // the same empty-string rule as getConfigString.
        JSONObject data = AdJsonCache.getJson(fieldKey);
        if (data == null) return null;
        JSONObject child = data.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 34));
        if (child == null) return null;
        return child.optString(subKey);
    }

    /**
     * 获取 JSON 数组中第一个对象的子对象
     */
    public static JSONObject getFirstObject(JSONArray arr) {
        if (arr == null || arr.length() <= 0) {
            return null;
        }
        // Only index 0 is examined. If it is not an object, null is returned even when later
        // elements are objects.
        JSONObject o = arr.optJSONObject(0);
        if (o == null) {
            return null;
        }
        return o.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 184));
    }
}
