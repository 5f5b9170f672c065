package app.setting.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouteProvider;
import app.settings.ShadowMMKV;

@RunWith(RobolectricTestRunner.class)
// a plain application: the program's start stores its own flag in the background, and every hidden key is "" here
@Config(application = android.app.Application.class, instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class CardSettingFragmentTest {

    @Before
    public void emptyStore() {
        ShadowMMKV.reset(); // the in-memory store outlives a test class
    }

    private static SwitchPreferenceCompat openSwitch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Opened by its route, as the settings page list opens it.
        CardSettingFragment fragment = (CardSettingFragment) RouteProvider.getInstance().build("/open/fragment/setting/more_card").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The switch is looked up by its hidden key, which the string stand-in decodes to "".
        return fragment.findPreference("");
    }

    @Test
    public void switchTurnedOnIsStoredAndShownOnAgain() {
        SwitchPreferenceCompat card = openSwitch();
        assertFalse(card.isChecked());

        card.performClick();

        assertTrue(openSwitch().isChecked());
    }
}
