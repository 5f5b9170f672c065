package com.bytedance.sdk.openadsdk.core.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDatabaseHolderTest {

    /** The event log's database is the SDK's own: what the SDK writes is what the log reads, and
     *  the log opens it once. */
    @Test
    public void eventLogSharesTheSdksDatabase() {
        Context context = ApplicationProvider.getApplicationContext();
        SdkContext.setContext(context);
        DatabaseManager.Database sdkDb = DatabaseManager.getInstance(context).getDatabase();
        sdkDb.execSql("CREATE TABLE IF NOT EXISTS t_probe (k TEXT)");
        sdkDb.execSql("INSERT INTO t_probe VALUES ('x')");

        SQLiteDatabase logDb = AdDatabaseHolder.INSTANCE.getDatabase(context);
        Cursor c = logDb.rawQuery("SELECT COUNT(*) FROM t_probe", null);
        try {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        } finally {
            c.close();
        }
        assertSame(logDb, AdDatabaseHolder.INSTANCE.getDatabase(context));
    }
}
