package app.ads.interstitial;

import android.graphics.Bitmap;

import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;

/**
 * ImageLoadCallback
 * 
 * Passed to ImageLoader in AdLoadListener.onADLoaded when loading the ad
 * image; stores the image's height-to-width ratio as the binder's scale.
 */
public class ImageLoadCallback implements ImageLoader.ImageLoaderCallback {
    public final AdLoadListener adLoadListener;

    public ImageLoadCallback(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void onLoadFail(String url, String error) {
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() != 0) {
            NativeAdBinder.setScale(adLoadListener.binder,
                    (float) bitmap.getHeight() / bitmap.getWidth());
        }
    }
}
