package com.garlalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.qhx.ssewm.R;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

    @Test
    public void showsTheTitleItIsGivenAndClosesWhenNoFragmentAnswersItsPageSpec() {
        // As PlatformService starts it: the page's title and the spec of the fragment to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra(PageActivity.EXTRA_TEXT, "no-such-page");

        PageActivity page = Robolectric.buildActivity(PageActivity.class, intent).setup().get();

        TextView title = page.findViewById(R.id.titleView);
        assertEquals("no-such-page", title.getText().toString());
        assertTrue("nothing to show: the page closes", page.isFinishing());
    }
}
