package app.about.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouteProvider;
import app.settings.ShadowMMKV;

/** The open-settings page opened by its route: a switch turned is stored and shown so again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class AdPluginTest {

    private static SwitchPreferenceCompat openSwitch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdPlugin page = (AdPlugin) RouteProvider.getInstance().build("/open/fragment/openSetting").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Both switches are looked up by hidden keys, which the string stand-in reads as "": the push switch.
        return page.findPreference("");
    }

    @Test
    public void theRoutedPagesSwitchTurnedIsStoredAndShownSoAgain() {
        SwitchPreferenceCompat pushSwitch = openSwitch();
        boolean before = pushSwitch.isChecked();

        pushSwitch.performClick();

        assertEquals(!before, openSwitch().isChecked());
    }
}
