package app.crypto.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's text-file store (kept configs and keys): written, replaced and read back in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class TextFilesTest {
    private File dir;

    @Before
    public void setUp() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kept");
    }

    @Test
    public void aTextIsWrittenIntoANewFolderThenReplacedAndReadBack() throws Exception {
        String path = new File(dir, "config.json").getAbsolutePath();

        assertTrue(TextFiles.INSTANCE.writeText(path, "{\"v\":1}"));
        assertTrue(TextFiles.INSTANCE.writeText(path, "{\"v\":2} 配置"));

        assertEquals("{\"v\":2} 配置", TextFiles.INSTANCE.readText(path));
    }

    @Test
    public void aMissingFileOrAnEmptyPathGivesNothing() throws Exception {
        assertNull(TextFiles.INSTANCE.readText(new File(dir, "none.txt").getAbsolutePath()));
        assertNull(TextFiles.INSTANCE.readText(""));
        assertFalse(TextFiles.INSTANCE.writeText("", "x"));
    }
}
