/*
 * Stands for the Kuaishou ad SDK's database row contract (com.kwad.components.core.cache.DbEntity), an SDK
 * internal not in this tree: a row that CacheStore writes gives its column values.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface DbEntity {
    ContentValues toContentValues();
}
