package com.talrito.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.ui.base3.TestAppProvider;


/** The about page that the splash flow ends on (its manifest component): it shows the app's name and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Before
    public void application() {
        TestAppProvider.install();
    }

    @Test
    public void showsTheAppNameAndClosesOnItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertEquals("App", activity.getBinding().titleText.getText().toString());
        activity.getBinding().actionButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Its binding (layout qxj's, ShapeBackgroundBinding) draws the button as a rounded left-to-right gradient. */
    @Test
    public void itsButtonIsARoundedGradient() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GradientDrawable background = (GradientDrawable) activity.getBinding().actionButton.getBackground();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(24f * density, background.getCornerRadius(), 0.01f);
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background.getOrientation());
        assertEquals(GradientDrawable.RECTANGLE, background.getShape());
    }
}
