package app.image.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.test.core.app.ApplicationProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "imageFromUrl" binding adapter loads through the module's AppRequestManager into the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdaptersTest {

    private static Drawable waitForOtherThan(ImageView view, Drawable shown) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == shown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return view.getDrawable();
    }

    @Test
    public void imageFromUrlShowsThePlaceholderThenTheCircleCroppedPicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getCacheDir(), "picture.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
        ColorDrawable placeholder = new ColorDrawable(Color.RED);

        BindingAdapters.loadImage(view, file.getPath(), true, placeholder);
        assertSame(placeholder, view.getDrawable());

        Drawable loaded = waitForOtherThan(view, placeholder);
        assertTrue(loaded instanceof BitmapDrawable);
        // circle crop: a square as wide as the view's short side
        assertEquals(30, ((BitmapDrawable) loaded).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) loaded).getBitmap().getHeight());
    }

    @Test
    public void aPictureThatCannotBeLoadedLeavesThePlaceholderAsTheErrorPicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ImageView view = new ImageView(app);
        ColorDrawable placeholder = new ColorDrawable(Color.BLUE);
        ColorDrawable before = new ColorDrawable(Color.GREEN);
        view.setImageDrawable(before);

        BindingAdapters.loadImage(view, new File(app.getCacheDir(), "missing.png").getPath(), false, placeholder);
        Drawable shown = waitForOtherThan(view, before);
        assertNotSame(before, shown);
        assertSame(placeholder, shown);
    }
}
