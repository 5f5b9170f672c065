package app.router.view.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rounded background's padding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoundRectDrawableTest {

    @Test
    public void aHorizontalOnlyPaddingIsReported() {
        RoundRectDrawable background = RoundRectDrawable.solid(Color.WHITE);
        background.setPadding(12, 0, 12, 0);

        Rect padding = new Rect();
        assertTrue(background.getPadding(padding));
        assertEquals(new Rect(12, 0, 12, 0), padding);
    }
}
