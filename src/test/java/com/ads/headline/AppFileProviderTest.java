package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's two file providers (the ad adapters' AppFileProvider and GdtFileProvider): each hands out a
 * content Uri for a file of the app's folders, and asking that Uri gives the file's name and size. Their authorities in
 * the code are hidden strings; the manifest's stand-in authorities are used.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFileProviderTest {
    @Test
    public void eachProviderSharesAFileOfTheAppsFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "shared.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("shared".getBytes(StandardCharsets.UTF_8));
        }

        for (String authority : new String[] {"com.qhx.ssewm.screens2.fileprovider", "com.qhx.ssewm.screens2.gdt.fileprovider"}) {
            Uri uri = FileProvider.getUriForFile(app, authority, file);
            assertEquals("content://" + authority + "/cache/shared.txt", uri.toString());
            try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("shared.txt", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                assertEquals(6, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            }
        }
    }
}
