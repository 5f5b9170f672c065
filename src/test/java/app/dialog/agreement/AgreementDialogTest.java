package app.dialog.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.qhx.ssewm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.binding.state.PrefsHolder;
import app.cache.dao.Prefs;
import app.settings.ShadowMMKV;
import app.ui.base3.TestAppProvider;

/**
 * The agreement dialog: agreeing needs the box ticked; then the time is stored where the start-up reads it
 * (PrefsHolder's prompt time, which PermissionRules reads for PluginLoader before it starts the modules that
 * need the agreement).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class AgreementDialogTest {
    private final List<Integer> results = new ArrayList<>();
    private AgreementDialog dialog;

    @Before
    public void show() {
        TestAppProvider.install();
        PrefsHolder.INSTANCE.setLastPromptTime(0L);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = AgreementDialog.newInstance();
        dialog.showDialog(activity.getSupportFragmentManager(), "agreement").subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void forgetTheAgreement() {
        // Prefs keeps one store for the whole run and its hidden keys all read as "": leave no time there
        // for the other tests that read that key as another type.
        Prefs.INSTANCE.delete("");
    }

    private View view(int id) {
        return dialog.getDialog().findViewById(id);
    }

    @Test
    public void agreeingWithTheBoxTickedStoresTheAgreementForTheStart() {
        ((CheckBox) view(R.id.screens2_agree_check)).setChecked(true);
        view(R.id.screens2_agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefsHolder.INSTANCE.getLastPromptTime() > 0L);
        assertEquals(List.of(-1), results);
    }

    @Test
    public void agreeingWithoutTheTickOnlyAsksForIt() {
        view(R.id.screens2_agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please tick the box to agree first", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, PrefsHolder.INSTANCE.getLastPromptTime());
        assertTrue(dialog.isAdded());
    }
}
