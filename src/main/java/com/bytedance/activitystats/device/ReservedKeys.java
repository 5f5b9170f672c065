/*
 * Holds a fixed set of string keys that the static initializer fills once, on class load, from
 * values taken from two decoders. The initializer makes 33 add calls. Because the backing store is
 * a HashSet, values that decode equal collapse into one entry, so the set may hold fewer than 33.
 * getKeys is the only way out, and it hands back that same set to every caller. Nothing else in
 * the class writes to the set after initialization.
 */
package com.bytedance.activitystats.device;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashSet;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

public final class ReservedKeys {
    /**
     * Populated only in the static block below; HashSet keeps no insertion order, so iteration
     * over the returned keys comes back in no particular order.
     */
    private static final Set<String> keys = new HashSet<>();

    static {
        // The first value passes through a local before being added but is otherwise treated like
        // every other entry.
        String replace = NativeStringDecoder.decodeString(new byte[]{}, 207);
        keys.add(replace);
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 28));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 204));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 203));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 133));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 165));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 129));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 186));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 46));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 153));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 6));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 225));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 100));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 0));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 90));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 43));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 140));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 12));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 174));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 82));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 108));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 128));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 242));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 41));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 2));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 221));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 0));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 238));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 1));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 75));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 223));
        keys.add(NativeStringDecoder.decodeString(new byte[]{}, 18));
        keys.add(StringDecodeKt.decodeString(new byte[]{}, 39));
    }

    /**
     * Returns the backing set itself, not a copy, so an addition or removal by any caller changes
     * what every later caller sees.
     */
    public static Set<String> getKeys() {
        return keys;
    }
}
