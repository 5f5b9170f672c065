package app.photo.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import java.io.ByteArrayInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import app.ui.base3.TestAppProvider;


/**
 * The photo history page: an empty history shows its empty view, the pick button asks the system for a
 * picture, and a picked picture is copied off the main thread. The history's Room database has a hidden name ("" here, which Room refuses and the page logs), so
 * no stored picture is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerFragmentTest {
    @Test
    public void anEmptyHistoryShowsItsEmptyViewAndThePickButtonAsksForAPicture() {
        TestAppProvider.install();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoPickerFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(com.qhx.ssewm.R.id.screens2_history_list);
        assertEquals(1, list.getAdapter().getItemCount());
        activity.findViewById(com.qhx.ssewm.R.id.screens2_pick_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
    }

    @Test
    public void aPickedPictureIsCopiedOffTheMainThread() throws Exception {
        TestAppProvider.install();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoPickerFragment page = new PhotoPickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Uri picture = Uri.parse("content://media/external/images/1");
        AtomicReference<Thread> reader = new AtomicReference<>();
        CountDownLatch read = new CountDownLatch(1);
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                reader.set(Thread.currentThread());
                read.countDown();
                return super.read(b, off, len);
            }
        });

        page.onActivityResult(picture);

        assertTrue(read.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), reader.get());
    }
}
