package app.looper;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.web.ui.CachedPage;

/**
 * The shared handler whose cache carries a page to WebFragment: the page is left under a hidden key ("" here)
 * and the fragment reads it back from the same shared handler.
 */
@RunWith(RobolectricTestRunner.class)
public class LooperHandlerTest {
    @Test
    public void aPageLeftInTheSharedCacheIsFoundThereByItsReader() {
        CachedPage page = new CachedPage();
        LooperHandler.Companion.getInstance().getCache().put("", page);

        assertSame(page, LooperHandler.Companion.getInstance().getCache().remove(""));
    }
}
