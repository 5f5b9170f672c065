package ad.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

import ads.nativead.view.NativeAdData;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;

/**
 * Gives a feed ad that the app draws itself its picture view ahead of the show: the picture at the
 * given place of the ad's image list, loaded by its URL. An ad that already has a media view, or has
 * no picture there, keeps what it has.
 */
public final class NativeAdViewBuilder {
    private NativeAdViewBuilder() {
    }

    public static void bindNativeAdView(NativeAdData data, int imageIndex) {
        List<String> images = data.getImageUrls();
        if (data.getMediaView() != null || images == null || imageIndex < 0 || imageIndex >= images.size()) {
            return;
        }
        final ImageView image = new ImageView(data.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        data.setMediaView(image);
        ImageLoader.getInstance().loadBitmap(data.getContext(), images.get(imageIndex), new BitmapLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                image.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFail(String url, String message) {
            }
        });
    }
}
