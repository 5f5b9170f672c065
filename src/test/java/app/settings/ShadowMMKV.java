package app.settings;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * MMKV's native library does not load on the test JVM: this shadow keeps the values of the
 * default store in memory (for tests that run with instrumentedPackages "com.tencent.mmkv").
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Object> values = new HashMap<>();
    private static MMKV defaultStore;

    @Resetter
    public static void reset() {
        values.clear();
        defaultStore = null;
    }

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (defaultStore == null) {
            defaultStore = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
        }
        return defaultStore;
    }

    /** Any named store is the one in-memory store here (the app's StorageInitializer/KvStorage use a named one). */
    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return defaultMMKV();
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return defaultMMKV();
    }

    // the native calls behind encode/decode and putString/getString, putInt/getInt
    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
