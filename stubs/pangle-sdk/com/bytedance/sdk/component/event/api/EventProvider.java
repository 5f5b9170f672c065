// Stand-in for the Pangle SDK event-log store provider (its database and table names), a part of
// the SDK that this tree lacks; written from its callers (DatabaseProvider implements it).
package com.bytedance.sdk.component.event.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface EventProvider {
    String getEventTableName();

    String getRecordTableName();

    String getSessionTableName();

    String getConfigTableName();

    String getFallbackName();

    String getLegacyName();

    SQLiteDatabase getDatabase(Context context);
}
