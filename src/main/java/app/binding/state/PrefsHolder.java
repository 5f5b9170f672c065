/*
 * A singleton over `Prefs` for a prompt timestamp. The getter reads a long under one decoded key
 * and defaults to 0, the setter writes under a decoded key, and prompts count as disabled once
 * `AppBootstrap` reports it has started.
 */
package app.binding.state;

import com.natives.codec.strings.NativeStringDecoder;

import app.cache.dao.Prefs;
import app.codec.strings.StringDecodeKt;

public final class PrefsHolder {
    public static final PrefsHolder INSTANCE = new PrefsHolder();

    private PrefsHolder() {
    }

    public final long getLastPromptTime() {
        return Prefs.INSTANCE.getLong3(NativeStringDecoder.decodeString(new byte[]{}, 94), 0L);
    }

    public final void setLastPromptTime(long time) {
        Prefs.INSTANCE.putLong(StringDecodeKt.decodeString(new byte[]{}, 211), time);
    }

    public final boolean isPromptDisabled() {
        return AppBootstrap.INSTANCE.isStarted();
    }
}
