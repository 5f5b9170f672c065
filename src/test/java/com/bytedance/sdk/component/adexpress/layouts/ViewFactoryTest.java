package com.bytedance.sdk.component.adexpress.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code-built guide layouts of the template renderer: the rating layout stacks its three stars and the score. */
@RunWith(RobolectricTestRunner.class)
public class ViewFactoryTest {
    @Test
    public void theRatingLayoutStacksThreeStarsAboveTheScore() {
        Context context = ApplicationProvider.getApplicationContext();
        float density = context.getResources().getDisplayMetrics().density;
        View layout = ViewFactory.buildRatingBarLayout(context);

        View third = layout.findViewById(2097610749);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) third.getLayoutParams();
        assertEquals((int) (19 * density + 0.5f), lp.width);
        assertEquals((int) (14 * density + 0.5f), lp.topMargin);
        assertNotNull(layout.findViewById(2097610751));
        assertNotNull(layout.findViewById(2097610750));
        TextView score = layout.findViewById(2097610748);
        assertEquals(0xFFFFFFFF, score.getCurrentTextColor());
    }
}
