/*
 * Wraps a CacheModel for one cache type, turning ad responses into encoded cache entries and back
 * again. forType hands out one shared instance per type. put encodes a response and computes its
 * priority before storing it under the slot key, and get decodes and parses the stored text back
 * into a response marked as cached. The other methods forward to the CacheModel, with removeByTag
 * and updateEnabled first ignoring empty arguments.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class CacheManager {
    private final CacheModel cache;

    private CacheManager(int type) {
        cache = new CacheModel(type);
    }

    private static final CacheManager CACHE_TYPE_7 = new CacheManager(7);
    private static final CacheManager CACHE_TYPE_8 = new CacheManager(8);
    private static final CacheManager CACHE_TYPE_3 = new CacheManager(3);
    private static final CacheManager CACHE_TYPE_0 = new CacheManager(0);

    /**
     * Types 7, 8 and 3 each get their own instance. Any other value, such as 5, shares the type-0
     * instance.
     */
    public static CacheManager forType(int type) {
        switch (type) {
            case 7:
                return CACHE_TYPE_7;
            case 8:
                return CACHE_TYPE_8;
            case 3:
                return CACHE_TYPE_3;
            default:
                return CACHE_TYPE_0;
        }
    }

    public void enable(String category) {
        cache.enable(category);
    }
    public void disable(String category) {
        cache.disable(category);
    }

    public void put(AdSlot2 slot, AdModel2 response, boolean enable) {
        if (slot == null) {
            return;
        }
        if (response == null) {
            return;
        }
        // A response whose extras hold 1 under this field is not cached. Missing extras count as
        // 0, so the response is cached.
        if ((response.getExtras() != null
                ? new JSONObject(response.getExtras()).optInt(NativeStringDecoder.decodeString(new byte[]{}, 74)) : 0) == 1) {
            return;
        }
        String id = slot.getSlotKey();

        // The response's JSON text is encoded with HashUtils2 before it is stored, and get
        // reverses this with HashUtils2.decode.
        String value = HashUtils2.encode(response.toJson().toString());
        //优先级的算法
        long priority = System.currentTimeMillis() / 1000 / 60 / 60 / 3;// 3小时
        priority += AdRouteUtils.getExtraDuration(response);

        // The long literal 1000l makes the product long, so it cannot overflow int.
        CacheModel.CacheEntry entry = new CacheModel.CacheEntry(value, response.getTime(), response.getMaxAge() * 1000l, response.getTag());

        cache.put(id, entry, enable, priority);
    }

    public AdModel2 get(String category, boolean needExpired, long filterTime) {
        System.currentTimeMillis();
        CacheModel.CacheEntry entry = cache.get(category, needExpired, filterTime);
        if (entry == null) {
            System.currentTimeMillis();
            return null;
        }

        System.currentTimeMillis();
        String cacheTxt = HashUtils2.decode(entry.value);
        // A failure while decoding, parsing or filling in the model is caught, and the lookup is
        // reported as a miss by returning null.
        try {
            JSONObject rspObj = new JSONObject(cacheTxt);

            AdModel2 result = AdModelParser.parse(rspObj);
            result.setFromCache(true);
            result.setCode(101);//端内构造的code
            // Time and tag are taken from the cache entry rather than from the parsed JSON.
            result.setTime(entry.time);
            result.setTag(entry.tag);
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    public void remove(String category) {
        cache.remove(category);
    }

    public void removeByTag(String category, String tag) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(tag)) {
            return;
        }
        cache.removeByTag(category, tag);
    }

    public void updateEnabled(String category, String tag, boolean enabled) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(tag)) {
            return;
        }
        cache.updateEnabled(category, tag, enabled);
    }

    public void clearAll() {
        cache.clearAll();
    }

    /**
     * Returns false for a null response, or when the extras hold 1 under this field. A response
     * without extras counts as cacheable.
     */
    public static boolean isCacheable(AdModel2 response) {
        if (response == null) {
            return false;
        }
        return (response.getExtras() != null
                ? new JSONObject(response.getExtras()).optInt(StringDecodeKt.decodeString(new byte[]{}, 40)) : 0) != 1;
    }
}
