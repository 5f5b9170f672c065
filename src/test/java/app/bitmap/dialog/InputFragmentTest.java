package app.bitmap.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.main.bitmap.generator.model.util.QrTextBuilder;

/** The QR generator page: opened on the kind its launcher names, it makes a code of the input and shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputFragmentTest {

    @Test
    public void theLinkPageMakesACodeOfTheAddressAndShowsIt() throws Exception {
        // the launcher hands the kind's ordinal (1 = link) under its key (a hidden string, "" here)
        Intent intent = new Intent().putExtra("", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        InputFragment page = new InputFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        View root = page.requireView();
        assertTrue(root.findViewById(R.id.internals2_tab_url).isSelected());
        assertEquals(View.VISIBLE, root.findViewById(R.id.internals2_url_input).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.internals2_text_input).getVisibility());

        ((android.widget.EditText) root.findViewById(R.id.internals2_url_input)).setText("example.com/menu");
        root.findViewById(R.id.internals2_generate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BitmapSaveDialog dialog = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof BitmapSaveDialog) dialog = (BitmapSaveDialog) f;
        }
        assertNotNull("the code is shown in its dialog", dialog);
        ImageView image = dialog.requireView().findViewById(R.id.internals2_qr_image);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals("http://example.com/menu", decode(code));
    }

    @Test
    public void theCodeDialogKeepsItsCodeWhenTheScreenIsRecreated() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new BitmapSaveDialog("http://example.com/menu").show(controller.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        BitmapSaveDialog dialog = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BitmapSaveDialog) dialog = (BitmapSaveDialog) f;
        }
        ImageView image = dialog.requireView().findViewById(R.id.internals2_qr_image);
        assertEquals("http://example.com/menu", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void aTimedLinkCarriesOnlyTheTimesGiven() {
        assertEquals("https://a.example/x?end=18%3A00", QrTextBuilder.INSTANCE.buildLink("https://a.example/x", "", "18:00"));
        assertEquals("http://a.example", QrTextBuilder.INSTANCE.buildLink("a.example", " ", ""));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
