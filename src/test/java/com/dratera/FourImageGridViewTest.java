package com.dratera;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The four-image entry grid: once on screen each of its images opens its page; the picking ones need no
 * permission first (the list they ask for is empty), so a click goes straight to the picker route
 * (a hidden string, "" here, so the route is not followed further).
 */
@RunWith(RobolectricTestRunner.class)
public class FourImageGridViewTest {
    @Test
    public void onScreenItsImagesOpenTheirPages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FourImageGridView grid = new FourImageGridView(activity);
        activity.setContentView(grid);

        int[] images = {R.id.screens2_grid_first, R.id.screens2_grid_second, R.id.screens2_grid_third, R.id.screens2_grid_fourth};
        for (int id : images) {
            assertTrue(grid.findViewById(id).hasOnClickListeners());
        }
        // the picking image: no permission is missing, so no confirm dialog comes up
        grid.findViewById(R.id.screens2_grid_fourth).performClick();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
