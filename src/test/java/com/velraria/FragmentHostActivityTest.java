package com.velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.setting.fragment.CardSettingFragment;
import app.settings.ShadowMMKV;

/** The fragment host: the launch extras give its title and the route of the page it hosts; without a page it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class FragmentHostActivityTest {

    @Test
    public void theLaunchExtrasGiveTheTitleAndThePageUnderTheHeader() {
        // Every hidden extra key reads as "" with the string stand-in: the name and the page route share it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("", "/open/fragment/setting/more_card");
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.host.app.R.id.k81) instanceof CardSettingFragment);
        TextView title = activity.getBinding().title;
        assertEquals("/open/fragment/setting/more_card", title.getText().toString());
    }

    @Test
    public void withoutAPageRouteTheHostCloses() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
