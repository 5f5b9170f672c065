/*
 * Defers loading an ad image until layout. A caller sets the URL and type, and the next layout
 * pass picks one of two loading paths. It then clears the URL so later layouts do not reload the
 * image.
 */
package ads.express.callback;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;

public class AdImageView extends AppCompatImageView {

    public String imageUrl;
    public int imageType;
    public int proType = 1;

    public AdImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            // A type equal to proType (1 by default) uses the asPro path, and any other type loads
            // the image center-cropped.
            if (imageType == proType) {
                ImageLoader.with(this).asPro().loadUrl(imageUrl).into(this);
            } else {
                ((ImageRequest) ((ImageRequest) ImageLoader.with(this).load(imageUrl)
                        .context()).centerCrop()).into(this);
            }
            // Cleared once the request is issued, so a second layout does nothing until
            // setImageUrl is called again.
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int type) {
        this.imageType = type;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }
}
