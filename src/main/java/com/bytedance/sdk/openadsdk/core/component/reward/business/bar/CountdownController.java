/*
 * Builds and animates a bottom bar over a video screen. attach stores the container and content
 * view and pins a full-width 76dp image view to the bottom; showBar must follow, since it adds a
 * bar with a title and a reset label to that same container. showBar slides the bar in and moves
 * the content by the bar height, while loadBackground fetches the video cover, blurs it and puts
 * it into the image view. updateCountdown writes into the title. reset and fadeOut cancel running
 * animations, hide the bar and image and notify the shared playback callback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.utils.BitmapBlur;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.imageloader.ImageCallback;
import com.bytedance.sdk.component.imageloader.ImageResponse;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotModel;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.bytedance.sdk.openadsdk.network2.ImageLoader;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.oooo;

import app.codec.strings.ooOO0o00;

/**
 * 底部信息栏
 **/
public class CountdownController {
    /**
     * Receives onReset from every reset call and onFadeOutEnd when the fade-out animation
     * finishes.
     */
    private final VideoPlaybackCallback controller;
    private final TTBaseVideoActivity activity;

    private final AdModel2 adInfo;
    private ViewGroup container;
    /**
     * Both animators are created only in showBar and kept so reset can cancel them; reset nulls a
     * field only while its animator is still running, so a finished one stays referenced.
     */
    private ObjectAnimator slideAnimator;
    private ObjectAnimator fadeAnimator;

    private LinearLayout bottomBar;
    private ImageView backgroundImage;
    private TextView titleText;

    /**
     * Supplied by attach; fadeOut uses it without a null check, so attach is expected to have run
     * before fadeOut.
     */
    private View contentView;

    public CountdownController(TTBaseVideoActivity activity, AdModel2 adInfo, VideoPlaybackCallback controller) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.controller = controller;
    }

    /**
     * reset runs first, so a running slide is cancelled and the bar hidden before the one-second
     * animation of contentView from 1 to 0.30 begins.
     */
    public void fadeOut() {
        reset();
        ObjectAnimator fadeout = ObjectAnimator.ofFloat(contentView, ooOO0o00.ooOO0o00(new byte[]{}, 200), 1f, 0.30f);
        fadeout.setDuration(1000L);
        fadeout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is put back at full opacity once the animation ends, and only then is
                // the callback told that the fade-out is over.
                contentView.setAlpha(1f);
                controller.onFadeOutEnd();
            }
        });
        fadeout.start();
    }

    /**
     * Can run before attach or showBar, because each view is null-checked; controller.onReset is
     * still called on every invocation.
     */
    public void reset() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
        if (contentView != null) {
            // Undoes the movement applied by showBar by returning the content view to zero
            // translation.
            contentView.setTranslationY(0);
        }
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }
        controller.onReset();
    }

    /**
     * Looks up a dimension resource by an encoded name, type and package; getIdentifier returns 0
     * when no such resource exists, and the method then returns 0 instead of reading a size.
     */
    public int getSystemBarHeight() {
        int status = 0;
        Resources resources = activity.getResources();
        int i = resources.getIdentifier(oooo.ooOO0o00(new byte[]{}, 221), oooo.ooOO0o00(new byte[]{}, 78),
                oooo.ooOO0o00(new byte[]{}, 11));
        if (i > 0) {
            status = resources.getDimensionPixelSize(i);
        }
        return status;
    }

    /**
     * Must run before showBar, which adds its bar to this container; the 76dp height matches the
     * bar's height, so the blurred image sits directly behind it.
     */
    public void attach(ViewGroup container, View contentView) {
        this.container = container;
        this.contentView = contentView;

        // 对底部进行模糊处理
        backgroundImage = new ImageView(activity);
        FrameLayout.LayoutParams fparams = new FrameLayout.LayoutParams(-1, ScreenUtils2.dipToPx(activity, 76f));
        fparams.gravity = Gravity.BOTTOM;
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(backgroundImage, fparams);
    }

    /**
     * Creates a fresh bar on each call and adds it to the container set by attach.
     */
    public void showBar() {
        // 构造视图
        bottomBar = new LinearLayout(activity);
        bottomBar.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomBar.setPadding(0, ScreenUtils2.dipToPx(activity, 16f), 0, 0);
        FrameLayout.LayoutParams fparams = new FrameLayout.LayoutParams(-1, ScreenUtils2.dipToPx(activity, 76f));

        titleText = new TextView(activity);
        titleText.setTextSize(12f);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine();
        // Truncating at the start keeps the end of the text visible when it is wider than 260dp.
        titleText.setEllipsize(TextUtils.TruncateAt.START);

        titleText.setGravity(Gravity.RIGHT);
        titleText.setMaxWidth(ScreenUtils2.dipToPx(activity, 260f));
        bottomBar.addView(titleText);

        TextView resetButton = new TextView(activity);
        resetButton.setTextSize(12f);
        resetButton.setTextColor(Color.WHITE);
        resetButton.setTypeface(Typeface.DEFAULT_BOLD);
        resetButton.setGravity(Gravity.CENTER);
        resetButton.setSingleLine();
        resetButton.setText(ooOO0o00.ooOO0o00(new byte[]{}, 216));
        // Tapping the label runs reset, which hides the bar and cancels its animations.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(-2, -2);
        lparams.leftMargin = ScreenUtils2.dipToPx(activity, 10f);
        bottomBar.addView(resetButton, lparams);

        // Starts the cover download with blur radius 25; the result arrives asynchronously and is
        // applied whenever it is ready.
        loadBackground(25, VideoPlayInfo.getVideoCoverUrl(adInfo));
        int startY = ScreenUtils2.dipToPx(activity, 76f);

        container.addView(bottomBar, fparams);

        // Example: with a 2000px screen height and 76dp at 3x density (228px), stopY starts at
        // 1772; without a notch, a 120px navigation bar brings it to 1892, while with a notch the
        // real height minus the usable height minus the system bar height is added instead.
        try {
            int height = DisplayUtils.getScreenHeight(activity);
            int stopY = height - startY;
            if (ScreenUtils2.hasNotch(activity)) {
                stopY += DisplayUtils.getRealScreenHeight(activity) - height - getSystemBarHeight();
            } else {
                stopY += ScreenUtils2.getNavigationBarHeight(activity);
            }

            // Animates the bar from the screen height to stopY over 300ms, alongside the content
            // animation from 0 to minus the bar height.
            slideAnimator = ObjectAnimator.ofFloat(bottomBar, ooOO0o00.ooOO0o00(new byte[]{}, 157), height, stopY);
            slideAnimator.setDuration(300L);
            slideAnimator.start();

            fadeAnimator = ObjectAnimator.ofFloat(contentView, oooo.ooOO0o00(new byte[]{}, 96), 0f, -startY);
            fadeAnimator.setDuration(300L);
            fadeAnimator.start();
        } catch (Throwable e) {
            LogUtils.printError(oooo.ooOO0o00(new byte[]{}, 244), "" + e.getMessage());
        }
    }

    /**
     * Loads the image with two retries into an ARGB_8888 bitmap. A null bitmap or a null blur
     * result ends the callback silently. Otherwise the blurred drawable is applied through
     * ThreadUtils.post, which also sets a fixed background color on the bar.
     */
    public void loadBackground(final int radius, String url) {
        ImageLoader.load(url)
                .setRetryTimes(2)
                .setConfig(Bitmap.Config.ARGB_8888)
                .into(new ImageCallback<Bitmap>() {
                    @ATSMethod(1)
                    @Override
                    public void onResponse(ImageResponse<Bitmap> response) {
                        try {
                            Bitmap source = response.getResult();
                            if (source == null) {
                                return;
                            }
                            // RGB_565 bitmaps are replaced with a mutable ARGB_8888 copy before
                            // blurring.
                            if (source.getConfig() == Bitmap.Config.RGB_565) {
                                source = source.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            Bitmap blurred = BitmapBlur.blur(activity, source, radius);
                            if (blurred == null) {
                                return;
                            }
                            Drawable drawable = new BitmapDrawable(activity.getResources(), blurred);
                            ThreadUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    // These checks cover a response that arrives before showBar
                                    // has created the bar or before attach has created the image
                                    // view.
                                    if (bottomBar != null) {
                                        bottomBar.setBackgroundColor(Color.parseColor(ooOO0o00.ooOO0o00(new byte[]{}, 88)));
                                    }
                                    if (backgroundImage != null) {
                                        backgroundImage.setImageDrawable(drawable);
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            LogUtils.printError(ooOO0o00.ooOO0o00(new byte[]{}, 165), e.getMessage());
                        }
                    }

                    @ATSMethod(2)
                    @Override
                    public void onFailure(int code, String message, Throwable error) {
                    }
                }, 4);
    }

    /**
     * Marks a new reward event valid and reports it through both report overloads of the slot
     * model; with a null slot model nothing is reported.
     */
    public void reportEvent(final AdSlotModel slotModel) {
        RewardEvent reward = new RewardEvent();
        reward.setValid(true);
        if (slotModel != null) {
            slotModel.report(reward);
            slotModel.report(null, reward);
        }
    }

    /**
     * Has no effect until showBar has created the title; the text is the given duration placed
     * between two fixed encoded strings.
     */
    public void updateCountdown(long duration) {
        if (titleText != null) {
            titleText.setText(new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 127))
                    .append(duration).append(ooOO0o00.ooOO0o00(new byte[]{}, 47)).toString());
        }
    }
}
