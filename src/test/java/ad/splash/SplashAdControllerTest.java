package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.core.widget.CircularProgressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The native splash's binding of a loaded ad's picture into its layer. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    @After
    public void tearDown() {
        SplashAdController.instance = null;
    }

    @Test
    public void landscapePictureOnATabletShowsAnAppIconThatIsNoBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's icon is a shape, neither a bitmap nor an adaptive icon
        GradientDrawable icon = new GradientDrawable();
        icon.setSize(48, 48);
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(), icon);

        SplashAdController controller = new SplashAdController();
        controller.isTablet = true;
        controller.rootLayout = new RelativeLayout(activity);
        controller.splashBg = new RelativeLayout(activity);
        controller.countDownView = new CircularProgressView(activity);
        controller.closeView = new ImageView(activity);
        controller.hintImage = new ImageView(activity);
        controller.backgroundView = new ImageView(activity);
        controller.adImage = new ImageView(activity);
        controller.logoView = new ImageView(activity);
        controller.appIconView = new ImageView(activity);
        controller.appNameView = new TextView(activity);
        TTNativeAd ad = (TTNativeAd) Proxy.newProxyInstance(TTNativeAd.class.getClassLoader(),
                new Class<?>[]{TTNativeAd.class}, (proxy, method, args) -> null);

        controller.bindAd(activity, ad, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));

        assertTrue(controller.appIconView.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, ((BitmapDrawable) controller.appIconView.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, controller.closeView.getVisibility());
    }
}
