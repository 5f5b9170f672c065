package app.navigation.router;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * A page set up by WebViewModel asks for a file: the model finds the page's screen from the WebView's
 * context (findActivity), opens the system chooser for a result there, and hands the chosen file back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFileChooserTest {

    @Test
    public void thePagesFileRequestOpensTheChooserAndGetsTheChosenFile() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        WebView webView = new WebView(activity);
        WebViewModel model = new WebViewModel();
        model.setupWebView(webView, "", null, false);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, null);

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.getAction());
        Uri file = Uri.parse("content://files/photo.jpg");
        model.onActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen.get());
    }

    @Test
    public void aChooserThatReturnsNoFileHandsThePageNoFile() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        WebView webView = new WebView(activity);
        WebViewModel model = new WebViewModel();
        model.setupWebView(webView, "", null, false);
        AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, null);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        model.onActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent());

        assertNull(chosen.get());
    }
}
