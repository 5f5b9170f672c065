/*
 * Declares a Room database, schema version 1, with one OrcImage table and one DAO accessor.
 */
package com.syderix.otut;

import app.data.orc.OrcImage;
import app.data.orc.OrcImageDao;

@androidx.room.Database(entities = {
        OrcImage.class,
}, exportSchema = false, version = 1)
public abstract class OrcImageDatabase extends androidx.room.RoomDatabase {
    public abstract OrcImageDao orcImageDao();
}
