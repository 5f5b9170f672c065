package com.bytedance.sdk.component.adexpress.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/** The template renderer's image loader decodes downloaded image bytes into the element's image view. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void aStillImageIsDecodedIntoTheView() {
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        ImageView view = new ImageView(ApplicationProvider.getApplicationContext());

        assertEquals(false, ImageLoader.isAnimatedData(png));
        ImageLoader.loadImage(view, png, 8, 6);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
