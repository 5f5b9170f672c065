package com.bytedance.sdk.openadsdk.core.multipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.ProviderFactory;
import com.bytedance.sdk.openadsdk.core.multipro.db.MultiProcessProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessProviderTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        TTAdSdk.init(context, new TTAdConfig.Builder().appId("5001121").build());
        DatabaseManager.getInstance(context).getDatabase()
                .execSql("CREATE TABLE IF NOT EXISTS t_probe (k TEXT)");
        // the SDK's database outlives a test class (AdDatabaseHolderTest writes a row here)
        DatabaseManager.getInstance(context).getDatabase().delete("t_probe", null, null);
    }

    private static int rows() {
        Cursor c = DatabaseManager.getInstance(ApplicationProvider.getApplicationContext())
                .getDatabase().query("t_probe", null, null, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /** The plugin's function form: the call id picks the operation; a path outside the
     *  provider's category reaches no table, and nothing is returned. */
    @Test
    public void functionForm_insertAndQueryOutsideTheCategoryTouchNoTable() {
        Bundle flags = new Bundle();
        flags.putBoolean("", true); // the flag's hidden name decodes to "" here
        Object created = ProviderFactory.create(new MultiProcessProvider(), null, flags);
        assertTrue(created instanceof Function);
        @SuppressWarnings("unchecked")
        Function<SparseArray<Object>, Object> fn = (Function<SparseArray<Object>, Object>) created;

        Uri uri = Uri.parse("content://com.qhx.ssewm.TTMultiProvider/t_db/ttopensdk.db/t_probe");
        ContentValues values = new ContentValues();
        values.put("k", "v");
        SparseArray<Object> insert = new SparseArray<>();
        insert.put(-99999987, -7999905);
        insert.put(-7999921, uri);
        insert.put(-7999922, values);
        assertNull(fn.apply(insert));
        assertEquals(0, rows());

        SparseArray<Object> query = new SparseArray<>();
        query.put(-99999987, -7999904);
        query.put(-7999921, uri);
        assertNull(fn.apply(query));

        SparseArray<Object> delete = new SparseArray<>();
        delete.put(-99999987, -7999906);
        delete.put(-7999921, uri);
        assertEquals(0, fn.apply(delete));
    }

    /** The ITTProvider form hands each call on; a URI without a path is refused at once. */
    @Test
    public void wrapperForm_uriWithoutPathIsRefused() {
        ITTProvider provider = new ProviderFactory.ProviderWrapper(new MultiProcessProvider());
        provider.injectContext(context);
        provider.init();
        Uri noPath = Uri.parse("content://com.qhx.ssewm.TTMultiProvider");
        assertNull(provider.insert(noPath, new ContentValues()));
        assertNull(provider.query(noPath, null, null, null, null));
        assertEquals(0, provider.update(noPath, new ContentValues(), null, null));
        assertNull(provider.getType(noPath));
        assertEquals(0, rows());
    }
}
