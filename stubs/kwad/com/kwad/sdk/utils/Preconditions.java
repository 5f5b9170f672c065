/*
 * Stands for the Kuaishou ad SDK's argument checks (com.kwad.sdk.utils.Preconditions), an SDK internal not in this
 * tree: a null (or empty text) argument is refused with an exception.
 */
package com.kwad.sdk.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkAllNotNull(Object... values) {
        for (Object value : values) {
            checkNotNull(value);
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
