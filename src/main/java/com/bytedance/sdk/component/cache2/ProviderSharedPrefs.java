/*
 * Adapts the static ProviderPrefs calls to the IntPrefStore interface, with one instance per
 * preference file name. An instance holds only its name and passes it, with the key and value, on
 * every read, write, remove and clear, so values go straight to the content provider and no local
 * copy is kept. The readX methods delegate to the matching getX methods.
 */
package com.bytedance.sdk.component.cache2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.bytedance.sdk.component.prefs.api.IntPrefStore;

public class ProviderSharedPrefs implements IntPrefStore {

    private String prefName;


    private ProviderSharedPrefs(String prefName){
        this.prefName = prefName;
    }

    /**
     * Instances are keyed by preference name and shared across all callers of getInstance.
     */
    private static final Map<String, IntPrefStore> cache = new ConcurrentHashMap<>();


    /**
     * A null or empty name is replaced by a decoded default name before the lookup. The get and
     * put are separate steps, so two threads may each create an instance; because an instance
     * keeps only the name, either one behaves the same.
     */
    public static IntPrefStore getInstance(String prefName){
        if(TextUtils.isEmpty(prefName)){
            prefName = NativeStringDecoder.decode(new byte[]{}, 85);
        }
        IntPrefStore prefStore = cache.get(prefName);
        if(prefStore == null){
            prefStore = new ProviderSharedPrefs(prefName);
            cache.put(prefName, prefStore);
        }
        return prefStore;
    }

    @Override
    public boolean contains(String key) {
        return ProviderPrefs.contains(prefName, key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return null;
    }

    @Override
    public Map<String, ?> getAll() {
        return ProviderPrefs.getAll(prefName);
    }

    @Override
    public boolean getBoolean(String key, boolean defef) {
        return ProviderPrefs.getBoolean(prefName, key, defef);
    }

    @Override
    public float getFloat(String key, float defef) {
        return ProviderPrefs.getFloat(prefName, key, defef);
    }

    @Override
    public int getInt(String key, int defef) {
        return ProviderPrefs.getInt(prefName, key, defef);
    }

    @Override
    public long getLong(String key, long defef) {
        return ProviderPrefs.getLong(prefName, key, defef);
    }

    @Override
    public String getString(String key, String defef) {
        return ProviderPrefs.getString(prefName, key, defef);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defef) {
        return ProviderPrefs.getStringSet(prefName, key, defef);
    }

    @Override
    public void getAll(IntPrefStore.Callback2<Map<String, ?>> action) {
        // Invokes the callback on the caller's thread before returning, passing null when
        // ProviderPrefs.getAll fails.
        action.onResult(getAll());
    }

    @Override
    public void putInt(String key, int value) {
        // The int is boxed to an Integer for ProviderPrefs.putInteger, and the write goes to the
        // provider during this call.
        ProviderPrefs.putInteger(prefName, key, value);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {

    }

    @Override
    public void putLong(String key, long value) {
        ProviderPrefs.putLong(prefName, key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        ProviderPrefs.putFloat(prefName, key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        ProviderPrefs.putBoolean(prefName, key, value);
    }

    @Override
    public int readInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        ProviderPrefs.putString(prefName, key, value);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {

    }

    @Override
    public long readLong(String key, long defaultValue) {
        return getLong( key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        ProviderPrefs.putStringSet(prefName, key, value);
    }

    @Override
    public void apply() {
    }

    @Override
    public float readFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        ProviderPrefs.remove(prefName, key);
    }

    @Override
    public boolean readBoolean(String key, boolean defaultValue) {
        return getBoolean(key,defaultValue);
    }

    @Override
    public void clear() {
        ProviderPrefs.clear(prefName);
    }

    @Override
    public String readString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    @Override
    public Set<String> readStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }

}
