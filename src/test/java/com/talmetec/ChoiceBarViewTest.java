package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The option bar: once on screen it shows its four kinds (text, link, timed link, place) and each one opens
 * the picker. (The picker's colour and route are hidden strings, "" here, so a click is not followed further.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceBarViewTest {
    @Test
    public void onScreenItsFourOptionsOpenThePicker() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChoiceBarView bar = new ChoiceBarView(activity);
        activity.setContentView(bar);

        int[] options = {R.id.screens2_choice_first, R.id.screens2_choice_second, R.id.screens2_choice_third, R.id.screens2_choice_fourth};
        assertEquals("Text", ((TextView) bar.findViewById(options[0])).getText().toString());
        for (int id : options) {
            assertTrue(bar.findViewById(id).hasOnClickListeners());
        }
    }
}
