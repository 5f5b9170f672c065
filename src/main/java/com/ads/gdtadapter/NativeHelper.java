/*
 * Non-instantiable holder for one static native method that returns a string.
 */
package com.ads.gdtadapter;

public final class NativeHelper {
    private NativeHelper() {}

    public static native String mmJGzHXkV();
}
