/*
 * Builds a centred ad view from one of two inflated layouts and fills its title, label and action
 * text views from NativeAdData. A background is stacked into the media container, and a logo row
 * is placed at its bottom-right. initViews must run first: it inflates the layout that sets
 * rootView, then binds views and installs the listeners that every later step relies on.
 * bindAdText then shows the close button, at once or after the slot timeout, and starts a looping
 * pulse on the button layout. closeAd recycles the background bitmap this view holds.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import ad.view.overlay.AdContainerView;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import app.assets.config.AppLog2;
import com.garlalia.pgv.AdContainerLayout;
import com.qhx.ssewm.R;
import com.natives.codec.strings.NativeStringDecoder;

public class NativeAdView4 extends AdContainerView {


    private static final String LOG_TAG = NativeStringDecoder.decodeString(new byte[]{}, 162);
    /**
     * Found by the id passed to setAdChoicesId, but it shows the formatted button-text label and
     * is the view the status listener rewrites.
     */
    private TextView descriptionView;
    private TextView actionView;
    private TextView titleView;
    private LinearLayout logoContainer;
    private AdContainerLayout mediaContainer;
    private ImageView closeButton;
    /**
     * Chosen in inflateLayout from adStyle; only two layouts are possible.
     */
    private int layoutRes;
    /**
     * Set in inflateLayout to 16 or 17, any other slot style being reset to 16; formatCode only
     * reformats when it is 16.
     */
    private int adStyle;
    /**
     * Bitmap this view recycles in closeAd; it is either the copy made in setImageViewParams or
     * the bitmap delivered by an asynchronous image load.
     */
    private Bitmap backgroundBitmap;
    /**
     * Root of the inflated layout; null until inflateLayout runs, so setViewListener and
     * bindAdText depend on initViews having run.
     */
    private View rootView;

    public NativeAdView4(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    /**
     * These static accessors give the anonymous listener classes below access to private fields
     * and methods of a given instance.
     */
    public static String formatCodeOf(NativeAdView4 adView, String adLable) {
        return adView.formatCode(adLable);
    }

    public static NativeAdData getAdInfoForLabel(NativeAdView4 adView) {
        return adView.nativeAdData;
    }

    public static NativeAdData getAdInfoForTitle(NativeAdView4 adView) {
        return adView.nativeAdData;
    }

    public static NativeAdData getAdLoader(NativeAdView4 adView) {
        return adView.slot;
    }

    public static NativeAdData getAdLoaderForTitle(NativeAdView4 adView) {
        return adView.slot;
    }

    public static Bitmap setBackgroundBitmap(NativeAdView4 adView, Bitmap bitmap) {
        adView.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static NativeAdData getAdInfoForDescription(NativeAdView4 adView) {
        return adView.nativeAdData;
    }

    public static NativeAdData getAdInfoForAction(NativeAdView4 adView) {
        return adView.nativeAdData;
    }

    public static View getRootView(NativeAdView4 adView) {
        return adView.rootView;
    }

    public static ImageView getCloseButton(NativeAdView4 adView) {
        return adView.closeButton;
    }

    /**
     * 获取adLable
     */
    private String formatCode(String adLable) {
        // Only a label of exactly four characters in style 16 is split: for "ABCD" the result is
        // "AB", then the decoded insert, then "CD". Any other length, an empty label or style 17
        // returns the input unchanged.
        if (!TextUtils.isEmpty(adLable) && adLable.length() == 4 && adStyle == 16) {
            adLable = adLable.substring(0, 2) + NativeStringDecoder.decodeString(new byte[]{}, 158) + adLable.substring(2);
        }
        return adLable;
    }

    /**
     * 为点击事件添加不同类型的监听
     *
     * @param adLableTextView
     */
    private void setViewListener(final TextView adLableTextView) {
        /**
         * 为当前layout
         */
        this.setOnClickListener(new OnClickListener() {
            // An empty listener still makes the container clickable, so taps on its background are
            // consumed here and do nothing.
            @Override
            public void onClick(View v) {
            }
        });
        nativeAdData.setStatusListener(new AdActionIds.StatusListener() {

            @Override
            public void onStart() {
                // Each status callback rewrites the label only when the ad has non-empty button
                // text, and passes its text through formatCode so the four-character rule still
                // holds.
                if (!TextUtils.isEmpty(getAdInfoForDescription(NativeAdView4.this).getButtonText()))
                    if (adLableTextView != null)
                        adLableTextView.setText(formatCodeOf(NativeAdView4.this, StringDecodeKt.decodeString(new byte[]{}, 222)));
            }

            @Override
            public void onError(int i, String s) {
                // On error the label goes back to the ad's own button text, undoing the text set
                // in onStart.
                if (!TextUtils.isEmpty(getAdInfoForAction(NativeAdView4.this).getButtonText()))
                    if (adLableTextView != null)
                        adLableTextView.setText(formatCodeOf(NativeAdView4.this, getAdInfoForLabel(NativeAdView4.this).getButtonText()));
            }

            @Override
            public void onProgress(int i) {


            }

            @Override
            public void onComplete() {
                if (!TextUtils.isEmpty(getAdInfoForTitle(NativeAdView4.this).getButtonText()))
                    if (adLableTextView != null)
                        adLableTextView.setText(formatCodeOf(NativeAdView4.this, NativeStringDecoder.decodeString(new byte[]{}, 149)));
            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass until the media view is at least as large as the root
                // in both dimensions. For example, a 1080x1920 root and a 1080x675 media view set
                // the params to 1080x1920. That triggers another pass, where the sizes now match
                // and the listener removes itself.
                int screenWidth = getRootView(NativeAdView4.this).getWidth();
                int screenHeight = getRootView(NativeAdView4.this).getHeight();
                View mediaView = getRootView(NativeAdView4.this).findViewById(R.id.twe);
                ViewGroup.LayoutParams params1 = mediaView.getLayoutParams();
                int mediaWidth = mediaView.getWidth();
                int mediaHeight = mediaView.getHeight();
                if (mediaWidth < screenWidth || mediaHeight < screenHeight) {
                    params1.width = screenWidth;
                    params1.height = screenHeight;
                    mediaView.setLayoutParams(params1);
                } else {
                    getRootView(NativeAdView4.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close button and closeAd recycle the background bitmap, so the view
                // must not be drawn again after this.
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check keeps a second closeAd from recycling the same bitmap twice;
        // clearing the field has the same effect.
        if (backgroundBitmap != null && backgroundBitmap.isRecycled() == false) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }


    @Override
    public void initViews() {

        // Must come first: it sets rootView and adStyle and puts the views that the findViewById
        // calls below look up into the tree.
        inflateLayout();
        viewBinder = new ViewBinder.Builder(rootView)
                .setAdChoicesId(R.id.o62)
                .setDescId(R.id.hrp)
                .setMainImageId(R.id.e3b)
                .setTextId(R.id.h52)
                .setCallToActionId(R.id.l0m);
        closeButton = findViewById(R.id.ln6);

        // Built in code rather than found in the layout; it receives the id given to
        // setMainImageId and is placed later by setImageViewParams or setMediaViewParams.
        logoContainer = new LinearLayout(getContext());
        actionView = findViewById(R.id.h52);
        mediaContainer = findViewById(R.id.hrp);
        titleView = findViewById(R.id.l0m);
        descriptionView = findViewById(R.id.o62);

        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.e3b);

        // Views collected here, plus actionView when present, form the childViews list this class
        // fills for its base class.
        childViews.add(rootView);
        childViews.add(mediaContainer);
        childViews.add(descriptionView);

        //标题
        String titleStr = "";
        if (!TextUtils.isEmpty(nativeAdData.getDesc())) {
            titleStr = nativeAdData.getDesc();
        }

        // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift when
        // the ad has no description.
        if (!TextUtils.isEmpty(titleStr))
            titleView.setText(titleStr);
        else
            titleView.setVisibility(View.INVISIBLE);
        //adlabel
        String adLable;
        adLable = nativeAdData.getButtonText();
        // A missing button text falls back to a fixed decoded label, which still goes through
        // formatCode.
        String adLableText = !TextUtils.isEmpty(adLable) ? formatCode(adLable) : formatCode(NativeStringDecoder.decodeString(new byte[]{}, 9));
        descriptionView.setText(adLableText);
        //按钮文字

        if (null != actionView) {
            String actionTextStr;
            if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
                actionTextStr = nativeAdData.getTitle();
            } else {
                actionTextStr = NativeStringDecoder.decodeString(new byte[]{}, 143);
            }
            actionView.setText(actionTextStr);
            childViews.add(actionView);
        }

        // Needs closeButton and rootView, both assigned above; the button stays hidden until
        // bindAdText reveals it.
        setViewListener(descriptionView);
        closeButton.setVisibility(INVISIBLE);
    }

    @Override
    public void bindAdText(AdItem loader, String content) {
        super.bindAdText(loader, content);
        // A positive timeout from the slot delays showing the close button by that many
        // milliseconds; zero or less shows it at once.
        int timeout = this.getTimeout(slot);
        if (timeout > 0) {
            //如果设置了显示阈值,就按照这个显示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCloseButton(NativeAdView4.this).setVisibility(VISIBLE);
                }
            }, timeout);
        } else
            closeButton.setVisibility(VISIBLE);
        View buttonLayout = rootView.findViewById(R.id.q6b);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Each animator takes the button layout from 1.0 down to 0.8 and back to 1.0; the set's
        // duration of 1000 ms applies to both.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonLayout, NativeStringDecoder.decodeString(new byte[]{}, 253), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonLayout, StringDecodeKt.decodeString(new byte[]{}, 155), 1.0f, 0.8f, 1.0f);
        // With an infinite repeat count the set never ends by itself; it is kept in the animator
        // field so it can be stopped from outside.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.play(scaleX).with(scaleY);
        this.animator = mAnimatorSet;
        mAnimatorSet.start();
    }

    @Override
    public boolean applyLayoutParams() {
        // Fills the parent and centres the view; the caller gets true after the params are
        // applied.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(frameLayoutParams);
        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 247);
    }

    /**
     * 添加不同的背景适应屏幕
     *
     * @param bitmap
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        //主要适应屏幕填充
        ImageView image = new ImageView(getContext());
        // Adds children in drawing order: background image, cover, then this fitted image above
        // them, and the logo row last so it sits on top at the bottom-right.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        image.setId(R.id.xih);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        // The mutable RGB_565 copy is what gets drawn behind and what closeAd later recycles; the
        // bitmap passed in stays on the foreground image.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        addBackgroundLayers(mediaContainer, backgroundBitmap);

        mediaContainer.addView(image, imageParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoContainer, logoParams);
        addAdLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        //添加不同的背景适应屏幕
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        // Gives the media container a ratio of 1.6 before its children are added; the debug line
        // logs that value.
        mediaContainer.setRatio(1.6f);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 119), NativeStringDecoder.decodeString(new byte[]{}, 205) + 1.6f);
        addBackgroundLayers(mediaContainer, nativeAdData.getImageBitmap());

        // A ConstraintLayout keeps its own layout params, or the container's defaults if it has
        // none; any other media view is forced to fill the container, centred.
        if (mediaView instanceof ConstraintLayout) {
            mediaContainer.addView(mediaView);
        } else {
            mediaContainer.addView(mediaView, imageParams);
        }
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoContainer, logoParams);

        addAdLogo(logoContainer);
    }

    private void addBackgroundLayers(AdContainerLayout container, Bitmap bitmap) {
        // Each branch that adds views adds a full-size image (-1 is MATCH_PARENT) and then a
        // FIT_XY cover above it, so the cover always stays above the background image.
        if (bitmap != null) {
            ImageView image = createImageView(getContext(), bitmap);
            container.addView(image, new FrameLayout.LayoutParams(-1, -1));
            ImageView cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            cover.setImageResource(R.drawable.y4n);
            container.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        } else {
            // With no bitmap the image view is added empty straight away and filled later by the
            // load callback, so the layering order does not depend on when the load completes.
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = createImageView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView cover = new ImageView(getContext());
                cover.setScaleType(ImageView.ScaleType.FIT_XY);
                cover.setImageResource(R.drawable.y4n);
                container.addView(cover, new FrameLayout.LayoutParams(-1, -1));
                loadImage(url, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String msg) {
                        // When the slot has been cleared, the failure is only logged and the
                        // background is left as it was.
                        if (getAdLoader(NativeAdView4.this) == null) {
                            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 233), StringDecodeKt.decodeString(new byte[]{}, 57));
                            return;
                        }
                        //--当前显示颜色
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 245), NativeStringDecoder.decodeString(new byte[]{}, 109) + msg);
                        // A failed load falls back to a flat background colour on the container,
                        // behind the empty image and the cover.
                        container.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 79)));
                    }

                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (getAdLoaderForTitle(NativeAdView4.this) == null) {
                            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 128), NativeStringDecoder.decodeString(new byte[]{}, 234));
                            return;
                        }

                        // A success call without a bitmap is handled the same way as a failure.
                        if (bitmap == null) {
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 106), StringDecodeKt.decodeString(new byte[]{}, 43));
                            container.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 117)));
                            return;
                        }

                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 193), StringDecodeKt.decodeString(new byte[]{}, 15));
                        // The loaded bitmap becomes the one closeAd recycles, and it is shown in
                        // the image view added earlier, below the cover.
                        setBackgroundBitmap(NativeAdView4.this, bitmap);
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } else {

                // With neither a bitmap nor a URL there is no image at all, only a background
                // colour on the container.
                container.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 31)));
            }
        }
        // Logged in every branch, before an asynchronous load has finished.
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 97), NativeStringDecoder.decodeString(new byte[]{}, 100));
    }

    /**
     * 根据广告样式加载布局,未知样式按16处理
     */
    private void inflateLayout() {
        // Reads the style from the slot; any value other than 16 or 17 is stored back as 16 and
        // also recorded on the slot with setExtra.
        adStyle = slot.getStyle();

        if (adStyle == 16) {
            layoutRes = R.layout.wd9;
        } else if (adStyle == 17) {
            layoutRes = R.layout.p_o;
        } else {
            //兼容-->未知样式按16处理
            adStyle = 16;
            slot.setExtra(NativeStringDecoder.decodeString(new byte[]{}, 75), StringDecodeKt.decodeString(new byte[]{}, 140));

            layoutRes = R.layout.wd9;
        }
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        // Inflating with a null parent ignores the layout's own root params, so the given
        // MATCH_PARENT width, WRAP_CONTENT height and centre gravity apply instead.
        this.addView(LayoutInflater.from(getContext()).inflate(layoutRes, null), frameLayoutParams);
        setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 114)));
        // rootView is looked up only after the layout is added, because the id lives inside the
        // inflated tree.
        rootView = findViewById(R.id.sm2);
    }
}
