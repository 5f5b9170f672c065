// Stand-in for the Pangle SDK's own missing internals (the event log's storage): names the tables
// the event log writes to and gives it the database (written from its implementer,
// openadsdk.core.stats.AdDatabaseHolder). A null table name: that kind of event is not stored.
package com.bytedance.sdk.component.adlog.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface EventProvider {
    String getStatsEventTable();

    String getBatchEventTable();

    String getCustomEventTable();

    String getTrackUrlTable();

    String getLogStatsTable();

    String getAdEventTable();

    SQLiteDatabase getDatabase(Context context);
}
