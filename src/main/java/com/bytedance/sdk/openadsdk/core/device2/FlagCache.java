/*
 * Persists per-key Boolean flags, each with a write timestamp, as JSON strings in a preference
 * store and serves them filtered by age. saveFlag writes an entry and marks the in-memory map
 * stale. getFlags then reloads through loadFlags once, under the class lock; otherwise it returns
 * a copy of flagCache. getFlag reads one entry straight from storage and bypasses the memory map.
 * StorageHolder creates the store and, during class initialization, migrates entries from an older
 * prefs file, rekeying them with normalizeUri.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import static app.codec.strings.StringDecodeKt.decodeString;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.codec.Base64Codec;
import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.PrefsFactory;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public final class FlagCache {
    /**
     * 是否需要从存储重新加载
     */
    private static AtomicBoolean needsReload = new AtomicBoolean(true);
    /**
     * Replaced wholesale by loadFlags; it holds only entries that were younger than the keepTimeMs
     * used at the last reload.
     */
    public static volatile Map<String, Boolean> flagCache = new ConcurrentHashMap<>();

    private FlagCache() {
    }

    /**
     * 返回有效期内的缓存flag
     *
     * @param keepTimeMs 有效期,单位为毫秒
     */
    public static Map<String, Boolean> loadFlags(final long keepTimeMs) {
        final Map<String, Boolean> result = new HashMap<>();
        try {
            final Map<String, ?> values = StorageHolder.getStorage().getAll();
            if (values == null || values.isEmpty()) {
                return result;
            }

            for (Map.Entry<String, ?> entry : values.entrySet()) {
                // Each stored value must be a JSON object string; a malformed entry aborts the
                // loop, leaves flagCache unchanged, and returns only the entries parsed so far.
                final JSONObject vobj = new JSONObject(entry.getValue().toString());
                final long timeMs = vobj.getLong(NativeStringDecoder.decodeString(new byte[]{}, 85));
                final long expiredMs = System.currentTimeMillis() - timeMs;
                final String key = entry.getKey();

                // 删除全时效过期的Cache
                if (expiredMs > 259200000L) {
                    removeFlag(key);
                    continue;
                }

                // 跳过超出有效期的cache
                if (expiredMs > keepTimeMs) {
                    continue;
                }

                // 解析出value
                final Boolean value = Boolean.parseBoolean(
                        vobj.get(NativeStringDecoder.decodeString(new byte[]{}, 124)).toString());
                // 保存,切换至内存
                result.put(key, value);
            }
            // Clearing before putAll drops keys that were removed from storage or have aged out.
            if (flagCache == null) {
                flagCache = new ConcurrentHashMap<>();
            } else {
                flagCache.clear();
            }
            flagCache.putAll(result);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static void saveFlag(final String key, final Boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            // A null value is stored as an empty string, which later reads back as false.
            final String vstr = (value == null ? "" : value.toString());
            final JSONObject obj = new JSONObject();
            obj.put(decodeString(new byte[]{}, 173), vstr);
            obj.put(decodeString(new byte[]{}, 31), System.currentTimeMillis());
            StorageHolder.getStorage().put(key, obj.toString());
            // Marks the memory map stale, so the next getFlags call rereads storage.
            needsReload.set(true);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 从缓存数据中读取对应flag
     *
     * @param keepTimeMs  cache有效时长
     * @return 缓存数据Map
     */
    public static Map<String, Boolean> getFlags(final long keepTimeMs) {
        try {
            // Double-checked locking ensures only one thread reloads; threads that were waiting
            // then see false and take the copy path.
            if (needsReload.get()) {
                synchronized (FlagCache.class) {
                    if (needsReload.get()) {
                        // keepTimeMs takes effect only on a reload; later calls with another value
                        // get the map filtered by the earlier value until the next saveFlag.
                        final Map<String, Boolean> flagData = loadFlags(keepTimeMs);
                        // 更新完成,减少IO
                        needsReload.set(false);
                        return flagData;
                    }
                }

            }
            // A copy is returned so callers cannot change the shared map.
            return new HashMap<>(flagCache);
        } catch (Throwable e) {
            return new HashMap<>();
        }
    }

    private static JSONObject readJson(final String key) {
        // A missing key reads as an empty string, which is mapped to null.
        final String value = StorageHolder.getStorage().getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONObject(value);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 从缓存中读取flag
     *
     * @param uriStr       地址
     * @param cacheTimeout 缓存有效时长
     * @return 为该地址的缓存数据，若不存在或已过期，返回null
     */
    public static Boolean getFlag(final String uriStr, final long cacheTimeout) {
        if (TextUtils.isEmpty(uriStr)) {
            return null;
        }

        try {
            final JSONObject obj = readJson(uriStr);
            if (obj == null) {
                return null;
            }

            final long timeMs = obj.getLong(NativeStringDecoder.decodeString(new byte[]{}, 13));
            // Entries older than cacheTimeout are treated as absent, though they are not deleted.
            if (System.currentTimeMillis() - timeMs > cacheTimeout) {
                return null;
            }

            final String result = obj.getString(decodeString(new byte[]{}, 72));
            return Boolean.parseBoolean(result);
        } catch (Throwable ignored) {
        }

        return null;
    }

    private static void removeFlag(final String key) {
        StorageHolder.getStorage().remove(key);
    }

    /**
     * 拼接Uri的scheme、host、端口和path
     */
    public static String normalizeUri(final Uri uri) {
        // A null uri maps to an empty key rather than throwing.
        if (uri == null) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        // Scheme
        builder.append(uri.getScheme());
        builder.append(decodeString(new byte[]{}, 111));
        // Host
        builder.append(uri.getHost());
        // Port
        final int port = uri.getPort();
        // getPort returns -1 when the uri has no explicit port, so the port is appended only when
        // one was given.
        if (port > 0) {
            CommonUtils.appendDecodedInt(new byte[]{}, 221, builder, port);
        }
        // Path
        final String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            // Query, fragment and user info are never appended, so uris that differ only in those
            // parts map to one key.
            builder.append(path);
        }
        return builder.toString();
    }

    public static final class StorageHolder {
        /**
         * Created once during class initialization and shared by every FlagCache method.
         */
        private static final IntPrefStore storage =
                PrefsFactory.createStore(NativeStringDecoder.decodeString(new byte[]{}, 69));

        // 旧存储文件存在时，将其中的数据迁移到当前存储
        static {
            final File oldSp = PrefsFactory.getPrefsFile(decodeString(new byte[]{}, 247));
            // Migration runs only when the old prefs file exists and is non-empty.
            if (oldSp.exists() && oldSp.length() > 0) {
                storage.loadLegacyValues(new IntPrefStore.Callback2<Map<String, ?>>() {
                    @Override
                    public void onLoaded(final Map<String, ?> values) {
                        // When the current store already holds this key, the migration is skipped
                        // entirely.
                        final boolean migrationPerformed = getStorage().contains(decodeString(new byte[]{}, 229));
                        LogUtils.debug(decodeString(new byte[]{}, 113),
                                decodeString(new byte[]{}, 3));
                        if (migrationPerformed) {
                            return;
                        }
                        // 清除数据
                        getStorage().clear();
                        final Base64Codec codec = new Base64Codec();
                        for (String key : values.keySet()) {
                            // Old keys containing this substring are not migrated.
                            if (key.contains(decodeString(new byte[]{}, 73))) {
                                continue;
                            }

                            final Object value = values.get(key);
                            if (value != null) {
                                final String var = String.valueOf(codec.decodeValue(value));
                                String defustedKey = codec.decodeKey(key);
                                // Only decoded keys containing this substring are treated as uris
                                // and copied.
                                if (defustedKey != null && defustedKey.contains(decodeString(new byte[]{}, 203))) {
                                    try {
                                        final Uri uri = Uri.parse(defustedKey);
                                        final JSONObject data = new JSONObject(var);
                                        // The copied value is the field named by the full decoded
                                        // key; opt returns null when that field is missing, and
                                        // String.valueOf then stores the text "null".
                                        final Object value2 = data.opt(defustedKey);
                                        // A failure on one entry is swallowed, so the remaining
                                        // entries are still migrated.
                                        getStorage().put(normalizeUri(uri), String.valueOf(value2));
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        public static IntPrefStore getStorage() {
            return storage;
        }
    }
}
