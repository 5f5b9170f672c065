/*
 * Builds a native ad template that inflates a layout, docks it at the bottom of this container and
 * fills it with the title, description and call-to-action text from the ad data in `slot`.
 * initViews must run first, because it sets the fields (mediaContainer, logoLayout, titleView)
 * that setImageViewParams, setMediaViewParams and the download callbacks use later. The media area
 * gets either a bitmap or a supplied view. It is placed over a background from loadBackground and
 * a gradient overlay, and the ad logo is added last. backgroundBitmap is written by
 * setImageViewParams and by the async image load, and closeAd recycles it.
 */
package ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import ad.view.overlay.AdContainerView;
import app.notify.toast.DensityUtils;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import ads.sdk.util.common.log.AdLog;
import com.natives.codec.strings.NativeStringDecoder;
import com.garlalia.pgv.AdContainerLayout;
import com.qhx.ssewm.R;

/**
 * 原生广告模板（底部出现）
 */
public class NativeTemplateView extends AdContainerView {
    //单位dp
    private static int templateWidth = 100;
    private static final String DEFAULT_LABEL = StringDecodeKt.decodeString(new byte[]{}, 128);

    /**
     * Holds the call-to-action text, not the title: it is bound through setCallToActionId, it runs
     * the rotation animation and it shows the download status text.
     */
    private TextView  titleView;
    private LinearLayout logoLayout;
    private RelativeLayout bottomBar;
    private ViewGroup rootView;
    /**
     * loadBackground takes this as its FrameLayout root, so the container must stay assignable to
     * FrameLayout.
     */
    private AdContainerLayout mediaContainer;
//  背景图
    private Bitmap  backgroundBitmap;

    public NativeTemplateView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * Static accessors used by the anonymous download callback; getAdDataA, B, C and D all return
     * the same slot.
     */
    public static NativeAdData getAdDataA(NativeTemplateView view) {
        return view.slot;
    }

    public static NativeAdData getAdDataB(NativeTemplateView view) {
        return view.slot;
    }

    public static Bitmap getBackgroundBitmap(NativeTemplateView view) {
        return view.backgroundBitmap;
    }

    public static AdItem getTrackerA(NativeTemplateView view) {
        return view.tracker;
    }

    public static AdItem getTrackerB(NativeTemplateView view) {
        return view.tracker;
    }

    public static NativeAdData getAdDataC(NativeTemplateView view) {
        return view.slot;
    }

    /**
     * Returns the bitmap it just stored, not the previous one.
     */
    public static Bitmap setBackgroundBitmap(NativeTemplateView view, Bitmap bitmap) {
        view.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static NativeAdData getAdDataD(NativeTemplateView view) {
        return view.slot;
    }

    @Override
    public void closeAd() {
        super.closeAd();
            // The isRecycled check stops a second close from recycling twice, and clearing the
            // field makes later calls skip this block.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

    }

    @Override
    public void initViews() {
        // Inflating with a null parent drops the root layout params from the XML, so explicit
        // params are built on the next lines.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.uzf, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(rootView, layoutParams);

        bottomBar = findViewById(R.id.sm2);
        titleView = findViewById(R.id.o62);
        TextView titleTextView = findViewById(R.id.h52);
        TextView descTextView = findViewById(R.id.l0m);

        mediaContainer = findViewById(R.id.hrp);
        ImageView closeButton = findViewById(R.id.ln6);

        // 创建并添加logo容器
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.e3b);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 靠右
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 靠底部
        bottomBar.addView(logoLayout, logoParams);

        // The call-to-action id is o62 (titleView), while the title id is h52, so the two text
        // views must not be swapped.
        viewBinder = new ViewBinder.Builder(rootView)
                .setCallToActionId(R.id.o62)
                .setMediaViewId(R.id.hrp)
                .setLogoLayoutId(R.id.e3b)
                .setTitleId(R.id.h52)
                .setDescriptionId(R.id.l0m);

        // 媒体区域宽度按16:9计算
        ViewGroup.LayoutParams params = mediaContainer.getLayoutParams();
        // With templateWidth 100 dp at density 2, this gives 200 px, and the width becomes
        // 200*16/9 = 355 px because integer division truncates; isAdReady uses the same 100 dp as
        // the view height.
        int height = DensityUtils.dpToPx(getContext(), templateWidth);
        params.width = height * 16 / 9;
        mediaContainer.setLayoutParams(params);

        // The description view is not added to childViews.
        childViews.add(bottomBar);
        childViews.add(mediaContainer);
        childViews.add(titleView);
        childViews.add(titleTextView);


        // 辅助文字
        String desc = "";
        String title = "";
        java.lang.String buttonText = "";

        if (!TextUtils.isEmpty(slot.getDesc())) {
            desc = slot.getDesc();
        }
        if (!TextUtils.isEmpty(desc)) {
            descTextView.setText(desc);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the layout does not
            // shift when there is no text.
            descTextView.setVisibility(INVISIBLE);
        }

        // 下载组件文字
        buttonText = slot.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            titleView.setText(buttonText);
        } else {
            // A decoded default label is used when the ad supplies no button text.
            titleView.setText(NativeStringDecoder.decodeString(new byte[]{}, 209));
        }

        // 标题文字
        title = !TextUtils.isEmpty(slot.getTitle()) ? slot.getTitle() : StringDecodeKt.decodeString(new byte[]{}, 212);
        // The title falls back to its own decoded default when the ad's title is empty.
        titleTextView.setText(title);

        // 点击空白区域不处理
        setOnClickListener(new View.OnClickListener() {
            // Setting a listener makes the container clickable, so taps on blank areas are
            // consumed here and do nothing.
            @Override
            public void onClick(View view) {
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through closeAd so the background bitmap is recycled along with the
                // superclass cleanup.
                closeAd();
            }
        });
        // Download status text is written into the call-to-action view.
        setDownloadListener(titleView);
    }


    @Override
    public void bindAdText(AdHost adHost, String uniqueId) {
        super.bindAdText(adHost, uniqueId);
            // Starts an endless shake of the call-to-action view after the superclass binds the
            // text. The 13 keyframes swing between 15 and -15 degrees within a 1000 ms cycle, so
            // they are about 83 ms apart.
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator rotation = ObjectAnimator.ofFloat(titleView, NativeStringDecoder.decodeString(new byte[]{}, 37), 0, 15, 0, -15, 0, 15, 0, -15, 0, 15, 0, -15, 0);
            rotation.setRepeatCount(-1);  // 一直重复
            animatorSet.setDuration(1000);
            animatorSet.play(rotation);
            // Kept in the superclass field so the running animation can be reached after this
            // method returns.
            animator = animatorSet;
            animatorSet.start();
    }

    @Override
    public boolean isAdReady() {
        // Makes the view full width with a fixed height of templateWidth dp, and it always reports
        // ready.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), templateWidth));
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecodeKt.decodeString(new byte[]{}, 165);
    }

    @Override
    public void setDownloadListener(TextView textView) {
        // Each callback changes the text only when the ad has its own button text, so the fallback
        // label from initViews is never overwritten. A failed download restores the ad's button
        // text, and progress updates are ignored.
        slot.setDownloadCallback(new AdActionIds.DownloadLambda() {
            // 准备开始下载
            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(getAdDataB(NativeTemplateView.this).getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringDecodeKt.decodeString(new byte[]{}, 18));
                    }
                }
            }

            // 下载进度
            @Override
            public void onDownloadProgress(int percent) {

            }

            // 下载完成
            @Override
            public void onDownloadComplete() {
                if (!TextUtils.isEmpty(NativeTemplateView.getAdDataA(NativeTemplateView.this).getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringDecodeKt.decodeString(new byte[]{}, 207));
                    }
                }
            }

            // 下载失败
            @Override
            public void onDownloadFailed(int progress, String fileName) {
                if (!TextUtils.isEmpty(NativeTemplateView.getAdDataD(NativeTemplateView.this).getButtonText())) {
                    if (textView != null) {
                        textView.setText(NativeTemplateView.getAdDataC(NativeTemplateView.this).getButtonText());
                    }
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The bitmap must be non-null, because its width and height are read directly.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.xih);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;

// 调整图片大小
        if (width != height || width >= 150 || height >= 150) {

        } else {
            imageParams.width = width;
            imageParams.height = height;
        }
        // Keeps a mutable RGB_565 copy as the background, so closeAd recycles the copy and not the
        // caller's bitmap.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The background is added before the image, so the image draws above the background and
        // the gradient, and the logo is added last.
        loadBackground(mediaContainer, backgroundBitmap);
        mediaContainer.addView(imageView, imageParams);
        addAdLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // When the slot has no background image, loadBackground falls back to the image URL or a
        // solid color.
        loadBackground(mediaContainer, slot.getBackgroundImage());
        mediaContainer.addView(view, imageParams);
        addAdLogo(logoLayout);
    }


    /**
     * Takes one of three paths: a given bitmap is shown at once under a gradient; an empty URL
     * gives a solid color; otherwise a placeholder ImageView and the gradient are added at once
     * and filled when the async load finishes.
     */
    private void loadBackground(final FrameLayout root, final Bitmap bitmap) {

        // bitmap不为空时直接使用
        if (bitmap != null) {
            Bitmap cachedBitmap = bitmap;
            ImageView cachedView = createImageView(getContext(), cachedBitmap);
            root.addView(cachedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 添加渐变图
            ImageView graView = new ImageView(getContext());
            graView.setScaleType(ImageView.ScaleType.FIT_XY);
            graView.setImageResource(R.drawable.y4n);
            root.addView(graView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                // 设置背景颜色
                root.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 188)));
            } else {
                // 创建并添加新的ImageView
                final ImageView imageView = createImageView(getContext(), null);
                root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // 添加渐变图
                ImageView graView = new ImageView(getContext());
                graView.setScaleType(ImageView.ScaleType.FIT_XY);
                graView.setImageResource(R.drawable.y4n);
                root.addView(graView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap newBitmap) {
                        // When tracker is null, the callback logs and returns without touching any
                        // view.
                        if (tracker == null) {
                            AdLog.logDebug(StringDecodeKt.decodeString(new byte[]{}, 26), StringDecodeKt.decodeString(new byte[]{}, 77));
                            return;
                        }

                        // A successful load with a null bitmap is handled like a failure and falls
                        // back to a solid color.
                        if (newBitmap == null) {
                            AdLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 29), NativeStringDecoder.decodeString(new byte[]{}, 20));
                            root.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 88)));
                            return;
                        }
                            AdLog.debug(StringDecodeKt.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 45));
                            // Storing the loaded bitmap in the field lets closeAd recycle it.
                            backgroundBitmap = newBitmap;
                            imageView.setImageBitmap(backgroundBitmap);
                    }

                    @Override
                    public void onLoadFail(String s, String errorMsg) {
                        if (tracker == null) {
                            AdLog.logDebug(StringDecodeKt.decodeString(new byte[]{}, 97), StringDecodeKt.decodeString(new byte[]{}, 169));
                            return;
                        }
                            AdLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 114), StringDecodeKt.decodeString(new byte[]{}, 144) + errorMsg);
                            root.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 11)));
                    }
                });
            }
        }
        // Logged on every call, before any async load has finished.
        AdLog.debug(NativeStringDecoder.decodeString(new byte[]{}, 3), StringDecodeKt.decodeString(new byte[]{}, 169));
    }

}
