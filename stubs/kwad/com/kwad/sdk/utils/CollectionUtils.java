/*
 * Stands for the Kuaishou ad SDK's collection helper (com.kwad.sdk.utils.CollectionUtils), an SDK internal
 * not in this tree: null-safe emptiness checks.
 */
package com.kwad.sdk.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
