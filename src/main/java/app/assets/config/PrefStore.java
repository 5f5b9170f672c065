/*
 * Wraps one MMKV instance, opened by the ID in storeId, as the app's key-value store, with typed
 * put, get, remove and clear calls that each fetch it through getStore. init2 must run first. On
 * its first call it initializes MMKV when no root directory is set and runs a one-time migration
 * from older storage. Every call then runs InstallTimeTracker.init, which reads and writes this
 * same store. The later aliases forward to the numbered methods, so all callers share one set of
 * data.
 */
package app.assets.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;
import com.tencent.mmkv.MMKV;

public final class PrefStore {

  /**
   * Set after the first init2, so later calls skip MMKV setup and migration but still refresh the
   * install tracker.
   */
  private static boolean initialized;

  private PrefStore() {
  }

  /**
   * Built once at class load, from xorDecode with key 29.
   */
  private static final String storeId = new String(
      xorDecode(new byte[]{}, Integer.valueOf(29)));

  /**
   * Undoes the chained XOR applied to the stored bytes, in place.
   */
  private static byte[] xorDecode(byte[] bytes, Integer key) {
    // a string stripped from this tree comes as no bytes: nothing to undo
    if (bytes.length == 0) {
      return bytes;
    }
    // Walking backward makes each byte XOR with the unchanged byte before it; a forward walk would
    // use bytes already changed. For example, {0x01, 0x03, 0x06} becomes {0x01, 0x02, 0x05}, and
    // the first byte is then XORed with 0x1D to give {0x1C, 0x02, 0x05}.
    for (int i = bytes.length - 1; i > 0; i--) {
      bytes[i] ^= bytes[i - 1];
    }
    byte first = bytes[0];
    bytes[0] = (byte) (key.byteValue() ^ first);
    return bytes;
  }

  public static void init2(Context context) {
    if (!initialized) {
      // Initialize MMKV if not already done
      if (TextUtils.isEmpty(MMKV.getRootDir())) {
        MMKV.initialize(context);
      }

      // Migrate existing SharedPreferences data
      migrateLegacyPrefs(context);
    }

    InstallTimeTracker.obtain().init();
    initialized = true;
  }

  public static MMKV getStore() {
    // Mode 2 is MMKV's multi-process mode, so other processes opening the same ID see the same
    // data.
    return MMKV.mmkvWithID(storeId, 2);
  }

  /**
   * 从老存储文件迁移到mmkv。
   */
  private static void migrateLegacyPrefs(Context context) {
    // Migration is skipped when either marker is set: a nonzero int or a true boolean. The boolean
    // is written at the end, so a finished migration is not repeated.
    int mode = getInt5(
        StringDecodeKt.decodeString(new byte[]{}, 227), 0);
    if (mode != 0) {
      return;
    }
    mode = getBoolean3(NativeStringDecoder.decodeString(
        new byte[]{}, 207), false) ? 1 : 0;
    if (mode != 0) {
      return;
    }

    MMKV orgStor = MMKV.defaultMMKV();
    mode = orgStor.getInt(StringDecodeKt.decodeString(new byte[]{}, 50), 0);
    // When the default MMKV store has no nonzero value under the first key, only one int is copied
    // from it into this store. Otherwise every entry of the named SharedPreferences file is
    // imported.
    if (0 == mode) {
      mode = orgStor.getInt(StringDecodeKt.decodeString(new byte[]{}, 178), 0);
      putInt3(NativeStringDecoder.decodeString(new byte[]{}, 251), mode);
    } else {
      SharedPreferences previous = context.getSharedPreferences(StringDecodeKt.decodeString(new byte[]{}, 3), Context.MODE_PRIVATE);
      getStore().importFromSharedPreferences(previous);
    }

    putBoolean3(NativeStringDecoder.decodeString(new byte[]{}, 238), true);
  }

  public static void putString3(String key, String value) {
    getStore().putString(key, value);
  }

  public static void putInt3(String key, int value) {
    getStore().putInt(key, value);
  }

  public static void putLong3(String key, long value) {
    getStore().putLong(key, value);
  }

  public static void putFloat3(String key, float value) {
    getStore().putFloat(key, value);
  }

  public static void putBoolean3(String key, boolean value) {
    getStore().putBoolean(key, value);
  }

  public static String getString6(String key, String defValue) {
    return getStore().getString(key, defValue);
  }

  public static int getInt5(String key, int defValue) {
    return getStore().getInt(key, defValue);
  }

  public static long getLong4(String key, long defValue) {
    return getStore().getLong(key, defValue);
  }

  public static float getFloat3(String key, float defValue) {
    return getStore().getFloat(key, defValue);
  }

  public static boolean getBoolean3(String key,
      boolean defValue) {
    return getStore().getBoolean(key, defValue);
  }

  public static void remove4(String key) {
    getStore().remove(key);
  }

  public static boolean contains2(String key) {
    return getStore().contains(key);
  }

  public static void clearAll2() {
    // Removes every key in this store, not just the caller's own.
    getStore().clearAll();
  }

  // The names the analytics and ad code call: the same store.
  public static String getString(String key, String defValue) {
    return getString6(key, defValue);
  }

  public static int getInt(String key, int defValue) {
    return getInt5(key, defValue);
  }

  public static String getStringSdk(String key, String defValue) {
    return getString6(key, defValue);
  }

  public static void putStringSdk(String key, String value) {
    putString3(key, value);
  }

  public static int getIntSdk(String key, int defValue) {
    return getInt5(key, defValue);
  }

  public static void putIntSdk(String key, int value) {
    putInt3(key, value);
  }

  public static boolean getBooleanSdk(String key, boolean defValue) {
    return getBoolean3(key, defValue);
  }
}
