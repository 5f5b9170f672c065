package ad.view.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.nativead.view.NativeAdData;
import app.notify.toast.DensityUtils;

/** The template base: the network's logo keeps the bitmap's aspect at the logo row's height. */
@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {

    private int logoWidth(Activity activity, int width, int height) {
        NativeAdData data = new NativeAdData(activity, null);
        data.setMediaView(new View(activity));
        data.setLogoBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        AdContainerView view = new AdContainerView(activity, data) {
            @Override public void setImageViewParams(Bitmap bitmap) { }
            @Override public void setMediaViewParams(View mediaView) { }
        };
        LinearLayout row = new LinearLayout(activity);
        view.addAdLogo(row);
        return row.getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void logoWidthFollowsTheBitmapsAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int height = DensityUtils.dpToPx(activity, 15.0F);
        assertEquals((int) (height * 1.5F), logoWidth(activity, 30, 20));
        assertEquals((int) (height * 0.5F), logoWidth(activity, 10, 20));
    }
}
