package com.natives.codec.strings;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class oooo {
    private oooo() {
    }

    public static String ooOO0o00(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
