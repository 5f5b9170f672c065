package com.bytedance.pangle.dexopt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.bytedance.pangle.Zeus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The background dex optimisation goes through the recorded plugin APKs: a done one leaves the records, a missing one stays. */
@RunWith(RobolectricTestRunner.class)
public class DexOptHelperTest {
    @Test
    public void processRecordsDropsTheApksThatWereOptimised() throws Exception {
        File apk = new File(Zeus.getAppApplication().getFilesDir(), "plugin.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1});
        }
        String missing = new File(Zeus.getAppApplication().getFilesDir(), "gone.apk").getPath();
        SharedPreferences prefs = OptimizePaths.getPreferences(Zeus.getAppApplication());
        // the store's name is a hidden string: other tests' values may sit in the same store
        prefs.edit().clear().putInt(apk.getPath(), 1).putInt(missing, 2).commit();

        DexOptHelper.processRecords();

        assertFalse(prefs.contains(apk.getPath()));
        assertTrue(prefs.contains(missing));
        prefs.edit().clear().commit();
    }
}
