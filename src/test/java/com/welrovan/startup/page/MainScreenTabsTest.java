package com.welrovan.startup.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talmetec.bridge.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: its tab host lists the registered tabs, and choosing a tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void choosingTheSecondTabShowsTheHomePage() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen passes its start gate (a few seconds at most) before showing its tabs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        View root = activity.getWindow().getDecorView();
        TabLayout tabs = Screens.find(root, TabLayout.class);
        assertNotNull(tabs);
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = Screens.find(root, ViewPager2.class);
        assertEquals(1, pager.getCurrentItem());
        // The second tab (HomeTabPage) shows its page fragment (the pager's fragment tag is "f" + position).
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(page);
        assertEquals("app.ui.binding.main.ViewBindingFragment", page.getClass().getName());
        assertTrue(page.isResumed());
    }
}
