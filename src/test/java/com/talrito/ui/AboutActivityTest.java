package com.talrito.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
}
