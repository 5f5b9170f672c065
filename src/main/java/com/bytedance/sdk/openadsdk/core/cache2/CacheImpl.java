/*
 * Keeps each category's cache entries in a shared preference store as one set of JSON strings
 * under one key, and answers lookups from that set. Every public method reloads the whole set with
 * store.load and parses entries through StoredEntry.fromJson. Methods that change entries filter
 * or rewrite the set, serialising through toString or keeping the original string, and write the
 * full set back with store.save. StoredEntry holds save time, expiry, enabled flag, tag, priority
 * and type. Its isExpired and isAvailable decide which entries findBest may return and which
 * entries removeExpired keeps.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheImpl implements CacheService {

    /**
     * One store is shared by every CacheImpl instance, and its name is fixed when the class loads.
     */
    private static final IntPrefStore store = NetClientFactory.newRequest(
            NativeStringDecoder.decodeString(new byte[]{}, 65)
    );

    /**
     * Builds the storage key by putting a fixed prefix before the category. A null or empty
     * category falls back to a fixed default, so all such callers share one key.
     */
    private String keyFor(String category) {
        if (TextUtils.isEmpty(category)) {
            category = NativeStringDecoder.decodeString(new byte[]{}, 33);
        }
        return StringDecodeKt.decodeString(new byte[]{}, 126) + category;
    }

    @Override
    public void disable(String category) {
        // load is given this still-empty set as its second argument, and the loaded strings are
        // then copied into it. Being a set, it drops duplicate JSON strings.
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        // Every entry in the category is rewritten with enabled set to false, which is the state
        // isAvailable treats as usable.
        for (String json : response) {
            StoredEntry entry = StoredEntry.fromJson(json);
            entry.enabled = false;
            result.add(entry.toString());
        }

        // The set is replaced in full, so a string that failed to parse is written back holding
        // fromJson's defaults.
        store.save(keyFor(category), result);
    }

    @Override
    public void addEntry(String category, CacheModel.CacheEntry entry,
                         boolean enabled,
                         long priority,
                         CacheModel.CachePolicy policy) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));
        // A maxCount of zero or less means nothing is cached under this policy: the entry is
        // dropped and the store is left untouched.
        if (policy.maxCount() <= 0) {
            return;
        }
        if (policy.maxCount() > 0 && response.size() >= policy.maxCount()) {// 当前缓存存满了，先删除掉saveTime最大的一条
            String removed = null;
            long removeTime = 0;
            // Example: saveTimes 100, 300 and 200 with maxCount 3 remove the 300 entry before the
            // new one is added. Because the comparison is strict, the first of several equal
            // maxima is the one removed.
            for (String json : response) {
                StoredEntry removedEntry = StoredEntry.fromJson(json);
                if (removed == null || removeTime < removedEntry.saveTime) {
                    removeTime = removedEntry.saveTime;
                    removed = json;
                }
            }
            // Only one entry is removed, so a set that already holds more than maxCount stays
            // above it after the add.
            response.remove(removed);
        }

        // The six-argument constructor gives new entries type 7010, a type that isExpired never
        // treats as expired by policy.
        StoredEntry tgt = new StoredEntry(entry.value, entry.time, entry.maxAge, enabled, entry.tag, priority);
        // If an identical JSON string is already stored, the set keeps one copy and the count does
        // not grow.
        response.add(tgt.toString());
        store.save(keyFor(category), response);
    }

    @Override
    public CacheModel.CacheEntry get(String category, CacheModel.CachePolicy policy, long filterTime) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));
        // A null excludeTags turns tag filtering off.
        return findBest(response, policy, filterTime, null);
    }

    @Override
    public CacheModel.CacheEntry get(String category, CacheModel.CachePolicy policy,
                                     long filterTime,
                                     List<String> excludeTags) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));
        return findBest(response, policy, filterTime, excludeTags);
    }

    /**
     * Returns a fresh CacheEntry for the best usable entry, or null when none qualifies. An entry
     * is skipped when it is unavailable, when its tag is in excludeTags (a null tag is never
     * excluded), or when filterTime is positive and the entry was saved before it.
     */
    private CacheModel.CacheEntry findBest(CopyOnWriteArraySet<String> response, CacheModel.CachePolicy policy,
                                           long filterTime,
                                           List<String> excludeTags) {
        StoredEntry result = null;
        for (String json : response) {
            StoredEntry entry = StoredEntry.fromJson(json);
            if (!entry.isAvailable(policy)) {
                continue;
            }
            String tag = entry.tag;
            if (excludeTags != null && tag != null && excludeTags.contains(tag)) {
                continue;
            }
            // Example: filterTime 150 keeps an entry saved at 200 and skips one saved at 100. A
            // filterTime of 0 or less keeps both.
            if (filterTime > 0 && entry.saveTime < filterTime) {
                continue;
            }

            // SAVE_TIME keeps the newest entry and PRIORITY keeps the highest priority. On a tie
            // the entry met first in set order wins, because the comparisons are strict.
            switch (policy.sortType()) {
                case SAVE_TIME:
                    if (result == null || result.saveTime < entry.saveTime) {
                        result = entry;
                    }
                    break;
                case PRIORITY:
                    if (result == null || result.priority < entry.priority) {
                        result = entry;
                    }
                    break;
                // Any other sort type returns the first entry that passed the filters, without
                // looking at the rest.
                default:
                    return new CacheModel.CacheEntry(entry.key, entry.saveTime, entry.expireTime, entry.tag);
            }
        }

        if (result != null) {
            return new CacheModel.CacheEntry(result.key, result.saveTime, result.expireTime, result.tag);
        }
        return null;
    }

    @Override
    public void remove(String category) {
        // Deletes the category's whole key, not individual entries.
        store.remove(keyFor(category));
    }

    @Override
    public void clearAll(CacheModel.CachePolicy policy) {
        // Clears every category in the store, whatever the policy.
        store.clear();
    }

    @Override
    public void removeExpired(String category, CacheModel.CachePolicy policy) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        // Only entries that isExpired accepts as live are kept, and they are stored again through
        // toString rather than as the strings that were read.
        for (String json : response) {
            StoredEntry tgt = StoredEntry.fromJson(json);
            if (!tgt.isExpired(policy)) {
                result.add(tgt.toString());
            }
        }

        store.save(keyFor(category), result);
    }

    @Override
    public void removeByTag(String category, String tag) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String json : response) {
            StoredEntry tgt = StoredEntry.fromJson(json);
            // TextUtils.equals matches null to null, so matching on tag is exact and null-aware.
            // Entries that are kept are written back as their original strings.
            if (!TextUtils.equals(tgt.tag, tag)) {
                result.add(json);
            }
        }

        store.save(keyFor(category), result);
    }

    @Override
    public void updateEnabled(String category, String tag, boolean enabled) {
        CopyOnWriteArraySet<String> response = new CopyOnWriteArraySet<>();
        response.addAll(store.load(keyFor(category), response));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String json : response) {
            StoredEntry tgt = StoredEntry.fromJson(json);
            // Only entries with a matching tag are serialised again. All others are copied
            // unchanged.
            if (TextUtils.equals(tgt.tag, tag)) {
                tgt.enabled = enabled;
                result.add(tgt.toString());
            } else {
                result.add(json);
            }
        }

        store.save(keyFor(category), result);
    }

    /**
     * One stored record. toString and fromJson convert it to and from the JSON string kept in the
     * store.
     */
    public static class StoredEntry {
        public long saveTime;//广告保存时间
        public long expireTime;//广告过期时间
        public String key;
        public int type;
        public boolean enabled;
        public String tag;
        public long priority;

        public StoredEntry(String key, long saveTime, long expireTime, boolean enabled, String tag, long priority) {
            // 7010 is the default type, and isExpired never treats an entry of that type as
            // expired by policy.
            this(key, saveTime, expireTime, enabled, tag, priority, 7010);
        }

        public StoredEntry(String key, long saveTime, long expireTime, boolean enabled, String tag, long priority, int type) {
            this.saveTime = saveTime;
            this.expireTime = expireTime;
            this.enabled = enabled;
            this.key = key;
            this.tag = tag;
            this.priority = priority;
            this.type = type;
        }

        /**
         * When parsing throws, the result has an empty key, saveTime and expireTime of 0, and
         * enabled true, and isExpired reports it as expired. A parsed object without the enabled
         * field gives false instead, because optBoolean's default differs from the local default.
         */
        public static StoredEntry fromJson(String json) {
            long saveTime = 0;
            long expireTime = 0;
            int type = 0;
            String key = "";
            String tag = "";
            boolean enabled = true;
            long priority = 0;
            try {
                JSONObject object = new JSONObject(json);
                saveTime = object.optLong(NativeStringDecoder.decodeString(new byte[]{}, 85), 0);
                expireTime = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 16), 0);
                enabled = object.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 115), false);
                key = object.optString(StringDecodeKt.decodeString(new byte[]{}, 235), key);

                type = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 9), type);
                tag = object.optString(NativeStringDecoder.decodeString(new byte[]{}, 12), tag);

                priority = object.optLong(NativeStringDecoder.decodeString(new byte[]{}, 62), priority);
            } catch (JSONException ignored) {
            }
            return new StoredEntry(key, saveTime, expireTime, enabled, tag, priority, type);
        }

        public boolean isExpired(CacheModel.CachePolicy policy) {
            //首先判断广告过有没有因为时间原因失效
            long current = System.currentTimeMillis();
            // expireTime is compared with the wall clock in milliseconds, so it is an absolute
            // time. Example: expireTime 1000 at a current time of 1001 counts as expired.
            if (current > expireTime) {
                return true;
            }
            //简单检查一下广告内容有没有丢失
            if (TextUtils.isEmpty(key)) {
                return true;
            }
            //再根据策略判断，type不是7010的按过期处理
            return policy.allowExpired() && 7010 != type;
        }

        /**
         * 没失效且enabled为false时可用
         */
        public boolean isAvailable(CacheModel.CachePolicy policy) {
            if (isExpired(policy)) {
                return false;
            }
            // Because usable means enabled is false, a call to disable makes every live entry of a
            // category eligible for findBest.
            return !enabled;
        }

        @Override
        public String toString() {
            // If a put throws, the exception is swallowed and the remaining fields are skipped, so
            // the JSON holds only the fields written before the failure.
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecodeKt.decodeString(new byte[]{}, 250), saveTime);
                object.put(StringDecodeKt.decodeString(new byte[]{}, 94), expireTime);
                object.put(StringDecodeKt.decodeString(new byte[]{}, 175), enabled);
                object.put(StringDecodeKt.decodeString(new byte[]{}, 31), key);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 159), type);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 21), tag);

                object.put(StringDecodeKt.decodeString(new byte[]{}, 243), priority);
            } catch (JSONException ignored) {
            }
            return object.toString();
        }
    }
}
