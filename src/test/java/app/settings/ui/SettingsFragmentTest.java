package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouteProvider;
import app.settings.ShadowMMKV;

/**
 * The settings page opened by its route shows its four entries. It finds its switches by hidden keys, which
 * read as "" here, so none is bound to the stored times (the card settings page shows that path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class SettingsFragmentTest {
    @Test
    public void theSettingsRouteShowsItsFourEntries() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) RouteProvider.getInstance().build("/open/fragment/setting").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(4, fragment.getPreferenceScreen().getPreferenceCount());
        assertNull(fragment.findPreference(""));
    }
}
