package com.ads.headline;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFileProviderTest {
    @Test
    public void aCachedFileIsSharedAndReadBackThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "shot.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("qr".getBytes());
        }
        Uri uri = FileProvider.getUriForFile(app, "com.qhx.ssewm.screens2.fileprovider", file);
        assertEquals("content://com.qhx.ssewm.screens2.fileprovider/cache/shot.txt", uri.toString());
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("shot.txt", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(2, c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
