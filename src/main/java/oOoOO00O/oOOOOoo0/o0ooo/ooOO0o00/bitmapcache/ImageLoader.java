package oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache;

import android.content.Context;

/** The name the ad layer uses for {@link BitmapLoader}: loads go to the bitmap loader and its caches. */
public class ImageLoader {
    /** The bitmap loader's callback, as the ad loaders name it. */
    public interface ImageLoadCallback extends BitmapLoader.LoadCallback {
    }

    /** The same callback under the GDT loaders' name. */
    public interface ImageLoaderCallback extends BitmapLoader.LoadCallback {
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(Context context, String url, BitmapLoader.LoadCallback callback) {
        BitmapLoader.getInstance().load(context, url, callback);
    }

    public void load(Context context, String url, BitmapLoader.LoadCallback callback) {
        BitmapLoader.getInstance().load(context, url, callback);
    }

    public void loadImage(Context context, String url, BitmapLoader.LoadCallback callback) {
        BitmapLoader.getInstance().load(context, url, callback);
    }
}
