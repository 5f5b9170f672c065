package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import app.ui.base3.TestAppProvider;

/** The yes/no dialog that the photo tiles show before asking for permissions: each button answers once and closes. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    @Test
    public void eachButtonAnswersItsChoiceAndCloses() {
        TestAppProvider.install();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        for (int button : new int[] {R.id.screens2_confirm_yes, R.id.screens2_confirm_no}) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setResultCallback(choice -> {
                answers.add(choice);
                return Unit.INSTANCE;
            });
            dialog.show(activity.getSupportFragmentManager(), "confirm");
            shadowOf(Looper.getMainLooper()).idle();
            dialog.getDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals(List.of(true, false), answers);
    }
}
