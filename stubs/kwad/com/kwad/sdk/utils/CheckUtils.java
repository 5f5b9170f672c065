/*
 * Stands for the Kuaishou ad SDK's small checks (com.kwad.sdk.utils.CheckUtils), an SDK internal not in this tree.
 */
package com.kwad.sdk.utils;

import java.util.Collection;

public final class CheckUtils {
    private CheckUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Both null, or equal texts. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
