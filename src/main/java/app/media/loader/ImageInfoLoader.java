package app.media.loader;

import android.graphics.Bitmap;

import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;

/** Fetches the images of a loaded native ad ahead of its showing, so that the template finds them cached. */
public final class ImageInfoLoader {
    private ImageInfoLoader() {
    }

    public static void loadImage(AdItem item) {
        AdActionIds data = item.getAdData();
        if (data == null || AdManager2.getDefault().getApplication() == null) {
            return;
        }
        List<String> images = data.getImageList();
        if (images == null) {
            return;
        }
        for (String url : images) {
            if (url != null && !url.isEmpty()) {
                ImageLoader.getInstance().loadBitmap(AdManager2.getDefault().getApplication(), url,
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(String u, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadFail(String u, String reason) {
                            }
                        });
            }
        }
    }
}
