/*
 * Builds an image-and-text ad view. initViews inflates the main content layout into this
 * container, and a separate bottom bar holding the title, description, button text and a
 * background image, registering their ids with the ViewBinder. Media arrives afterwards through
 * setImageViewParams for a bitmap or setMediaViewParams for a ready view. Both stack children into
 * mediaContainer and give the same picture to the bottom bar's background image, so initViews must
 * run first. The bitmap kept in imageBitmap is recycled in closeAd.
 */
package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.view.overlay.AdContainerView;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.image.loader.ImageLoader;
import com.natives.codec.strings.NativeStringDecoder;
import com.garlalia.pgv.AdContainerLayout;
import com.qhx.ssewm.R;

/**
 * 图文广告
 */
public class ImageAdView extends AdContainerView {

    private static final String TAG = ImageAdView.class.getSimpleName();

    /**
     * Receives every media child: the cropped image, the cover drawable, and either the fitted
     * image or the supplied media view.
     */
    private AdContainerLayout mediaContainer;
    private ImageView iconView;
    /**
     * Sits in the bottom bar and shows the same bitmap as the media area, or the cover URL image
     * when a media view is used.
     */
    private ImageView blurImageView;
    /**
     * Bitmap this view owns and recycles in closeAd: either the RGB_565 copy made in
     * setImageViewParams or a bitmap delivered by the async load in addBitmapViews.
     */
    private Bitmap imageBitmap;

    private View contentView;

    private View.OnClickListener clickListener;

    /**
     * Inflated in initViews but not attached to this view there; it is only exposed through
     * getBottomView.
     */
    private RelativeLayout bottomView;

    public ImageAdView(@NonNull Context context, NativeAdData data) {
        super(context, data);
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public void initViews() {

        contentView = View.inflate(getContext(), R.layout.c3d, null);
        // The binder is built on contentView, while the title, call-to-action and ad-choices ids
        // set below belong to views inflated into bottomView.
        viewBinder = new ViewBinder.Builder(contentView).setDescId(R.id.k4x);
        mediaContainer = contentView.findViewById(R.id.k4x);
        iconView = contentView.findViewById(R.id.zog);//角标

        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.i69, null);
        TextView textView = bottomView.findViewById(R.id.ctx);//主标题
        blurImageView = bottomView.findViewById(R.id.kwg);

        viewBinder.setTextId(R.id.ctx);
        TextView descTv = bottomView.findViewById(R.id.xis);  //描述
        // The description text view is the one registered as the call-to-action id, and the
        // ad-choices view below shows the button text.
        viewBinder.setCallToActionId(R.id.xis);
        textView.setText(slot.getTitle());  //标题
        TextView adChoices = bottomView.findViewById(R.id.n2i);
        viewBinder.setAdChoicesId(R.id.n2i);
        viewBinder.setDescId(R.id.k4x);
        descTv.setText(slot.getDesc());  //描述
        adChoices.setText(slot.getButtonText());//按钮
        childViews.add(textView);
        childViews.add(descTv);
        childViews.add(adChoices);

        // The ad mark is optional; without a bitmap the icon view keeps what its layout gives it.
        if (slot.getAdMarkBitmap() != null) {  //角标bitmap
            iconView.setImageBitmap(slot.getAdMarkBitmap());
        }

        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        viewParams.gravity = Gravity.CENTER;
        this.addView(contentView, viewParams);
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decode(new byte[]{}, 151);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    /**
     * Requires a non-null bitmap and a prior initViews. Adds layers to mediaContainer in order: a
     * center-cropped copy and the cover drawable via addBitmapViews, then a fit-center view of the
     * original bitmap last, so that view draws on top.
     */
    @Override
    public void setImageViewParams(final Bitmap loadedBitmap) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(loadedBitmap);
        view.setId(R.id.xih);
        blurImageView.setImageBitmap(loadedBitmap);

        int widthNumber = loadedBitmap.getWidth();
        int heightNumber = loadedBitmap.getHeight();
        FrameLayout.LayoutParams frameLps = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        frameLps.gravity = Gravity.CENTER;

        // Small images are not stretched: if either side is under 150 pixels, the fitted view
        // takes the bitmap's own size. A 120x300 bitmap gets a centered 120x300 view, while a
        // 400x300 bitmap fills the container.
        if (widthNumber < 150f || heightNumber < 150f) {
            frameLps.width = widthNumber;
            frameLps.height = heightNumber;
        }
        // The RGB_565 copy is what closeAd later recycles, so the caller's bitmap is left alone;
        // if copy returns null, addBitmapViews falls back to the image URL.
        imageBitmap = loadedBitmap.copy(Bitmap.Config.RGB_565, true);
        addBitmapViews(mediaContainer, imageBitmap);
        mediaContainer.addView(view, frameLps);
    }

    @Override
    public void setMediaViewParams(final View view) {
        // The supplied view fills the media area with no cover layers; a non-empty cover URL only
        // feeds the bottom bar's background image.
        mediaContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        if (!TextUtils.isEmpty(slot.getCoverUrl())) {
            ImageLoader.with(view.getContext())
                    .load(slot.getCoverUrl())
                    .into(blurImageView);
        }
    }

    // Fills the container with the bitmap (or the loaded image URL) and a cover drawable on top
    private void addBitmapViews(final AdContainerLayout container, Bitmap loadedBitmap) {
        // With a bitmap, the cropped image and the FIT_XY cover drawable are added synchronously,
        // the cover last so it overlays the image.
        if (loadedBitmap != null) {
            int bitmapWidth = loadedBitmap.getWidth();
            int bitmapHeight = loadedBitmap.getHeight();
            ImageView finalImageView = createImageView(getContext(), loadedBitmap);
            finalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(finalImageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            ImageView ivCover = new ImageView(getContext());
            ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
            ivCover.setImageResource(R.drawable.y4n);
            container.addView(ivCover, new FrameLayout.LayoutParams(-1,-1));
        } else {
            // Without a bitmap, the empty image view and the cover are added at once, so their
            // layering is fixed before the async load fills the image in.
            String adCoverURL = getImageUrl();
            if (!TextUtils.isEmpty(adCoverURL)) {
                ImageView finalImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                container.addView(finalImageView, params);
                ImageView ivCover = new ImageView(getContext());
                ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                ivCover.setImageResource(R.drawable.y4n);
                container.addView(ivCover, new FrameLayout.LayoutParams(-1,-1));
                loadImage(adCoverURL, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(final String imagePath, final Bitmap bitmap) {
                        // A null tracker makes the callback log and return, leaving the
                        // placeholder image empty.
                        if (tracker == null) {
                            AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 149),
                                    StringDecodeKt.decode(new byte[]{}, 117));
                            return;
                        }

                        if (null == bitmap) {
                            AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 10));
                            container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decode(new byte[]{}, 88)));
                        } else {
                            AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 153));
                            // Storing the loaded bitmap in imageBitmap hands it to closeAd for
                            // recycling.
                            imageBitmap = bitmap;
                            finalImageView.setImageBitmap(imageBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(final String imagePath, final String msg) {
                        if (tracker == null) {
                            AppLog2.logDebug(NativeStringDecoder.decode(new byte[]{}, 90),
                                    NativeStringDecoder.decode(new byte[]{}, 85));
                            return;
                        }
                        AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 133) + msg);
                        // On failure the container gets a solid background beneath the still-empty
                        // image and its cover.
                        container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decode(new byte[]{}, 150)));
                    }
                });
            } else {
                // With neither a bitmap nor a URL, only a background color is set and no child
                // views are added.
                container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decode(new byte[]{}, 254)));
            }
        }
        // Logged on every path, before any async load has finished.
        AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 85));
    }

    @Override
    public void closeAd() {
        AppLog2.logDebug(TAG, NativeStringDecoder.decode(new byte[]{}, 34) + tracker.getInfo());
        super.closeAd();
        // Recycling only when the bitmap is present and not yet recycled, then clearing the field,
        // lets closeAd run more than once without touching a recycled bitmap.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
    }
}
