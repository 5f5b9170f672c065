/*
 * Singleton wrapper over Prefs for four stored settings: a flag, visibility, enabled state and a
 * timestamp. The keys are resolved once in the static initializer, some from
 * PrefKeys.ServiceNameProvider and the rest from string decoders, so every accessor depends on
 * that block having finished. Each getter supplies its own default when nothing has been stored
 * yet, and setters write through to Prefs straight away.
 */
package app.prefs;

import app.cache.dao.Prefs;
import com.natives.codec.strings.NativeStringDecoder;
import app.codec.strings.StringDecodeKt;
import app.data.local.prefs.keys.PrefKeys;

public final class AppPrefs {
    private static final String keyPrimary;
    private static final String keyFlag;
    private static final String keyTimestamp;
    private static final String keyEnabled;
    private static final String keyVisible;
    public static final AppPrefs INSTANCE;
    private AppPrefs() {}


     static {
         INSTANCE = new AppPrefs();
         PrefKeys keys = PrefKeys.ServiceNameProvider;
         keyPrimary = keys.getPrimaryKey();
         keyFlag = keys.getFlagKey();
         keyTimestamp = NativeStringDecoder.decodeString(new byte[]{}, 88);
         keyEnabled = StringDecodeKt.decodeString(new byte[]{}, 187);
         keyVisible = NativeStringDecoder.decodeString(new byte[]{}, 133);
    }

    public final void setFlag(boolean value) {
        Prefs.INSTANCE.putBoolean(keyFlag, value);
    }

    public final boolean isFlag() {
        // Defaults to false, so a fresh install reads as unset until setFlag(true) is stored.
        return Prefs.INSTANCE.getBoolean(keyFlag, false);
    }

    public final void setVisible(boolean value) {
        Prefs.INSTANCE.putBoolean(keyVisible, value);
    }

    public final boolean isVisible() {
        // Defaults to true, unlike the other boolean settings, so visibility holds until
        // setVisible(false) is written.
        return Prefs.INSTANCE.getBoolean(keyVisible, true);
    }

    public final void setEnabled(boolean value) {
        Prefs.INSTANCE.putBoolean(keyEnabled, value);
    }


    public final boolean isEnabled() {
        return Prefs.INSTANCE.getBoolean(keyEnabled, false);
    }

    public final void setTimestamp(long value) {
        Prefs.INSTANCE.putLong(keyTimestamp, value);
    }


    public final long getTimestamp() {
        // Returns -1 when no timestamp is stored, so a stored value of -1 reads exactly the same
        // as no value at all.
        return Prefs.INSTANCE.getLong3(keyTimestamp, -1L);
    }
}
