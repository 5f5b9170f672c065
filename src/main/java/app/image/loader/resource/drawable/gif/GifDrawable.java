package app.image.loader.resource.drawable.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;

/** An animated GIF as a drawable: Glide's {@link com.bumptech.glide.load.resource.gif.GifDrawable} under the image loader's name. */
public class GifDrawable extends com.bumptech.glide.load.resource.gif.GifDrawable {
    public GifDrawable(Context context, GifDecoder gifDecoder, Transformation<Bitmap> frameTransformation,
                       int targetFrameWidth, int targetFrameHeight, Bitmap firstFrame) {
        super(context, gifDecoder, frameTransformation, targetFrameWidth, targetFrameHeight, firstFrame);
    }
}
