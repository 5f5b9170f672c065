package app.assets.config;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Downloads from a server that does not answer (nothing listens on port 1 here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapUtilsTest {

    @Test
    public void aFailedBitmapDownloadReturnsNoBitmapEvenAfterAnEarlierOne() {
        BitmapUtils.setCachedBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)); // the earlier download's

        assertNull(BitmapUtils.downloadBitmap("http://127.0.0.1:1/icon.png"));
    }

    @Test
    public void aFailedFileDownloadReturnsNoPath() {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "file.bin");

        assertNull(BitmapUtils.downloadFile("http://127.0.0.1:1/file.bin", target.getPath()));
    }
}
