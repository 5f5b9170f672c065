/*
 * Builds and positions a template-driven native ad card inside an overlay container. setupViews
 * picks a layout resource from the ad's template type and inflates it. It fills the text, icon and
 * button views from NativeAdData and records the display size. computeLayout must run after it,
 * because it reads templateType, displayWidth, rootView and the views found there; it parses size
 * and margin settings from the ad's config, clamps them to the screen and sizes the card and its
 * children per template. bindAd decides when the close button appears, setImageViewParams or
 * setMediaViewParams place the creative over a cover image, and closeAd recycles the bitmap they
 * keep in adBitmap.
 */
package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlalia.pgv.AdContainerLayout;
import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.app.R;

import ad.overlay.AdHost;
import ad.overlay.AdManager2;
import ad.view.overlay.AdContainerView;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.selector.AdSelector;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.IntPair;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import app.notify.toast.ViewUtils;
import app.util.helpers.CommonUtils;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;
import app.image.loader.ImageLoader;

/**
 * Ad view whose size, margins and child text sizes are derived from config values and the screen
 * size. Template types 1 to 6 each have their own sizing rule, and every other type shares a
 * default rule.
 */
@SuppressWarnings({"unused"})
public class NativeAdView5 extends AdContainerView {
    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 55);
    private ImageView iconView;
    // Card side in pixels, parsed from config in computeLayout and copied into adHeight, so the
    // card is square unless template 1 or 3 replaces the height.
    private int adWidth;
    private int cardHeight;
    // Horizontal offset applied to the layout params; computeLayout recalculates it when the card
    // has to be clamped.
    private int leftMargin;
    // Vertical offset applied to the layout params; it also limits how tall the card may be before
    // clamping.
    private int topMargin;
    private int adHeight;
    private ImageView closeButton;
    private TextView downloadButton;
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    // Bitmap owned by this view and recycled in closeAd. It holds either the RGB_565 copy made in
    // setImageViewParams or the cover image loaded asynchronously in showCoverImage, whichever was
    // assigned last.
    private Bitmap adBitmap;
    private LinearLayout logoLayout;
    private TextView headlineText;
    private TextView descriptionView;
    private AdContainerLayout containerLayout;
    private TextView titleText;
    private TextView bodyText;
    private TextView footerText;
    private ViewGroup rootView;
    // Icon bitmap from the asynchronous icon load in setupViews, shown in iconView.
    private Bitmap backgroundBitmap;
    // Starts true and is set to false only when computeLayout rejects a top margin beyond the
    // screen height; the exception path in computeLayout does not touch it.
    private boolean ready = true;
    // Raw display pixels captured in setupViews. computeLayout uses them to recenter a clamped
    // card and as the card size for template 1, so setupViews must run first.
    private int displayWidth;
    private int displayHeight;
    // Template type copied from the ad item by selectLayoutByType; values outside 0 to 7 are
    // stored as 0, while 7 is kept as 7.
    private int templateType;
    // Layout resource chosen from the template type; inflated in setupViews.
    private int layoutResId;
    private boolean visible;
    private boolean imageLoaded;
    private int maxWidth;
    private AdHost adListener;

    public NativeAdView5(@NonNull Context context, @NonNull NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    // Returns true once layout params have been applied and false when the top margin exceeds the
    // screen or any step throws. Data flows from the screen size and the config strings to a
    // square card side, then through a clamp, an optional measurement-driven listener and a
    // per-template sizing block. The result is then written back as layout params and report
    // values.
    @Override
    public boolean computeLayout() {
        try {
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 198), StringDecodeKt.decodeString(new byte[]{}, 14) + adItem.getAdId());

// Screen size
            IntPair screenSupplier = app.assets.config.DeviceInfo.getScreenSizeCompat(AdManager2.getDefault().getCurrentActivity());
            // Screen size is taken from the current activity through the ad manager. Any exception
            // here or in the parsing below lands in the catch and returns false.
            int screenWidth = screenSupplier.getFirst();
            int screenHeight = screenSupplier.getSecond();

// Config
            int widthConfig = Integer.parseInt(adItem.getConfig(StringDecodeKt.decodeString(new byte[]{}, 226)));
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric config
            // value, which the outer catch turns into a reported error and a false result.
            int heightConfig = Integer.parseInt(adItem.getConfig(StringDecodeKt.decodeString(new byte[]{}, 183)));

            boolean tablet = false;
            // A zero in either setting falls back by device class: tablets get the full screen
            // width and wrap-content height, phones the reverse. The tablet flag is computed only
            // here, so it stays false when both settings are non-zero, and that in turn picks the
            // screen-height square further down.
            if (widthConfig == 0 || heightConfig == 0) {
                tablet = ViewUtils.isTablet(SdkManager.sharedInstance().getContext());
                if (tablet) {
                    widthConfig = screenWidth;
                    heightConfig = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    widthConfig = ViewGroup.LayoutParams.WRAP_CONTENT;
                    heightConfig = screenHeight;
                }
            }

// Weighted size selection
            Pair<Integer, Integer> whPair = AdSelector.selectWeighted(adItem.getConfig(StringDecodeKt.decodeString(new byte[]{}, 57)));

            // The weighted selection yields a pair of screen percentages. A value of -1 in a slot
            // means no position was chosen for that axis, which the layout listener below handles.
            int adWidthPercent = whPair.first;
            int adHeightPercent = whPair.second;

            // One percent of the screen in pixels. For example, a 1080 x 2340 screen gives
            // widthStep 10.8 and heightStep 23.4, and the listener multiplies percentages by these
            // values.
            float widthStep = screenWidth / 100f;
            float heightStep = screenHeight / 100f;

// Margin config
            int leftMarginConfig = Integer.parseInt(adItem.getConfig(StringDecodeKt.decodeString(new byte[]{}, 37)));
            // These config margins serve only as raw pixel offsets in the listener's last
            // fallback, when neither percentages nor a known position string apply.
            int topMarginConfig = Integer.parseInt(adItem.getConfig(NativeStringDecoder.decodeString(new byte[]{}, 222)));

// Individual config fetch
            adWidth = Integer.parseInt(adItem.getConfig(StringDecodeKt.decodeString(new byte[]{57, 53, 55, 52, 103, 101, 69, 61, 10}, 172)));
            // Unlike the config margins above, these margins are the values finally written into
            // the layout params.
            leftMargin = Integer.parseInt(adItem.getConfig(NativeStringDecoder.decodeString(new byte[]{}, 102)));
            topMargin = Integer.parseInt(adItem.getConfig(NativeStringDecoder.decodeString(new byte[]{}, 247)));

            // The debug calls that follow only log the inputs and change no state.
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{113, 77, 50, 52, 43, 53, 76, 89, 111, 51, 52, 55, 71, 108, 117, 108, 117, 53, 105, 102, 102, 119, 61, 61, 10}, 203),
                    NativeStringDecoder.decodeString(new byte[]{125, 21, 120, 2, 75, 17, 35, -71, -16, -8, -9}, 23) + adItem.getAdId());
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{80, 108, 115, 117, 98, 81, 82, 79, 78, 101, 105, 116, 106, 77, 48, 122, 76, 81, 52, 74, 54, 81, 61, 61, 10}, 78),
                    StringDecodeKt.decodeString(new byte[]{56, 53, 68, 103, 105, 79, 87, 49, 56, 68, 74, 50, 98, 106, 81, 61, 10}, 28) + screenWidth);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{56, 74, 88, 103, 111, 56, 113, 65, 43, 121, 90, 106, 81, 103, 80, 57, 52, 56, 68, 72, 74, 119, 61, 61, 10}, 31),
                    StringDecodeKt.decodeString(new byte[]{75, 85, 111, 54, 85, 106, 57, 118, 78, 102, 117, 121, 117, 101, 77, 79, 10}, 21) + screenHeight);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{-96, -59, -80, -13, -102, -48, -85, 118, 51, 18, 83, -83, -77, -112, -105, 119}, 231),
                    StringDecodeKt.decodeString(new byte[]{110, 102, 83, 83, 54, 52, 115, 61, 10}, 173) + widthConfig);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{109, 80, 50, 73, 121, 54, 76, 111, 107, 48, 52, 76, 75, 109, 117, 86, 105, 54, 105, 118, 84, 119, 61, 61, 10}, 115),
                    StringDecodeKt.decodeString(new byte[]{97, 65, 49, 109, 68, 71, 119, 109, 10}, 88) + heightConfig);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{110, 118, 117, 79, 122, 97, 84, 117, 108, 85, 103, 78, 76, 71, 50, 84, 106, 97, 54, 112, 83, 81, 61, 61, 10}, 202),
                    NativeStringDecoder.decodeString(new byte[]{-9, -98, -14, -96, -48}, 44) + adWidthPercent);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{-68, -39, -84, -17, -122, -52, -73, 106, 47, 14, 79, -79, -81, -116, -117, 107}, 233),
                    NativeStringDecoder.decodeString(new byte[]{65, 40, 68, 22, 103}, 3) + adHeightPercent);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{116, 17, 100, 39, 78, 4, 127, -94, -25, -58, -121, 121, 103, 68, 67, -93}, 101),
                    StringDecodeKt.decodeString(new byte[]{51, 98, 55, 79, 112, 115, 117, 98, 51, 103, 61, 61, 10}, 135) + displayWidth);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 100),
                    NativeStringDecoder.decodeString(new byte[]{67, 32, 80, 56, 85, 5, 95}, 150) + displayHeight);
            // Keeps the square card inside the screen height by shrinking its side to the space
            // below the top margin, then recenters it using the display width. Example:
            // screenHeight 1000, topMargin 200 and adWidth 900 give 1100 > 1000, so adWidth
            // becomes 800. With displayWidth 2000, leftMargin becomes (2000 - 800) / 2 = 600.
            if (adWidth + topMargin > screenHeight) {
                adWidth = screenHeight - topMargin;
                leftMargin = (int) ((displayWidth - adWidth) / 2);
            } else if (topMargin > screenHeight) {
                // A top margin beyond the screen reports an error, marks the view not ready and
                // returns before any layout params are set.
                adItem.reportError(StringDecodeKt.decodeString(new byte[]{76, 82, 119, 110, 10}, 64),
                        StringDecodeKt.decodeString(new byte[]{97, 52, 52, 77, 118, 86, 68, 75, 102, 122, 67, 113, 83, 74, 43, 51, 99, 78, 56, 69, 66, 109, 57, 99, 90, 103, 61, 61, 10}, 25), "", "");
                ready = false;
                return false;
            }

            // The card is square at this point; templates 1 and 3 replace adHeight later.
            adHeight = adWidth;

            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{8, 109, 24, 91, 50, 120, 3, -34, -101, -70, -5, 5, 27, 56, 63, -33}, 91),
                    StringDecodeKt.decodeString(new byte[]{52, 52, 118, 109, 110, 77, 48, 61, 10}, 82) + topMargin);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{122, 113, 118, 101, 110, 102, 83, 43, 120, 82, 104, 100, 102, 68, 51, 68, 51, 102, 55, 53, 71, 81, 61, 61, 10}, 100),
                    NativeStringDecoder.decodeString(new byte[]{115, 27, 118, 12, 92}, 88) + leftMargin);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{94, 59, 78, 13, 100, 46, 85, -120, -51, -20, -83, 83, 77, 110, 105, -119}, 2),
                    StringDecodeKt.decodeString(new byte[]{85, 84, 108, 85, 76, 110, 69, 61, 10}, 177) + adWidth);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{72, 72, 107, 77, 84, 121, 90, 115, 70, 56, 113, 80, 114, 117, 56, 82, 68, 121, 119, 114, 121, 119, 61, 61, 10}, 121),
                    NativeStringDecoder.decodeString(new byte[]{}, 196) + adHeight);

            FrameLayout.LayoutParams params;
            // A zero side means no fixed size was configured. The card then gets a provisional
            // square: screen width on tablets, screen height otherwise. The listener below
            // computes its final margins from the size actually measured.
            if (adWidth == 0 || adHeight == 0) {
                if (tablet) {
                    params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
                } else {
                    params = new FrameLayout.LayoutParams(screenHeight, screenHeight);
                }

                // Registered once per computeLayout call that takes this branch. It runs on every
                // global layout pass but acts only when the measured size changed. That guard
                // stops its own setLayoutParams from looping, because moving the margins leaves
                // the size the same.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int y;
                    public int x;
                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            // Local copies, so presets assigned below affect only this pass, and
                            // each later size change starts again from the selected percentages.
                            int adWidthPercent2 = adWidthPercent;
                            int adHeightPercent2 = adHeightPercent;
                            lastHeight = getHeight();
                            lastWidth = getWidth();

                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 20), NativeStringDecoder.decodeString(new byte[]{}, 145) + adItem.getPosition() + this);
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 95)), screenWidth, StringDecodeKt.decodeString(new byte[]{}, 53));
                            CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 163)), screenHeight, NativeStringDecoder.decodeString(new byte[]{}, 41));
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 142), NativeStringDecoder.decodeString(new byte[]{}, 5) + adWidthPercent2);
                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 197), NativeStringDecoder.decodeString(new byte[]{}, 106) + adHeightPercent2);
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 25)), lastWidth, NativeStringDecoder.decodeString(new byte[]{}, 4));
                            CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 253)), lastHeight, StringDecodeKt.decodeString(new byte[]{}, 182));

                            // With no percentage on either axis, the ad's position string picks a
                            // preset. Each preset places the card's center at the given screen
                            // percentage by subtracting half of its measured size.
                            if (adWidthPercent2 == -1 && adHeightPercent2 == -1) {
                                if (NativeStringDecoder.decodeString(new byte[]{}, 44).equals(adItem.getPosition())) {
                                    // First preset: in portrait the center goes 20% down and 50%
                                    // across; in landscape the values swap. Example: screenHeight
                                    // 2000 gives heightStep 20, so a measured height of 600 yields
                                    // y = 400 - 300 = 100.
                                    if (screenHeight > screenWidth) {
                                        adHeightPercent2 = 20;
                                        adWidthPercent2 = 50;
                                    } else {
                                        adHeightPercent2 = 50;
                                        adWidthPercent2 = 20;
                                    }
                                    y = (int) (adHeightPercent2 * heightStep) - lastHeight / 2;
                                    x = (int) (adWidthPercent2 * widthStep) - lastWidth / 2;
                                } else if (NativeStringDecoder.decodeString(new byte[]{}, 14).equals(adItem.getPosition())) {
                                    // Second preset mirrors the first with 80 in place of 20,
                                    // placing the card near the opposite edge.
                                    if (screenHeight > screenWidth) {
                                        adHeightPercent2 = 80;
                                        adWidthPercent2 = 50;
                                    } else {
                                        adHeightPercent2 = 50;
                                        adWidthPercent2 = 80;
                                    }
                                    y = (int) (adHeightPercent2 * heightStep) - lastHeight / 2;
                                    x = (int) (adWidthPercent2 * widthStep) - lastWidth / 2;
                                } else if (adItem.getPosition().equals(NativeStringDecoder.decodeString(new byte[]{}, 204))) {
                                    // Third preset centers the card on both axes.
                                    float center = 50;
                                    y = (int) (heightStep * center) - lastHeight / 2;
                                    x = (int) (center * widthStep) - lastWidth / 2;
                                    adHeightPercent2 = 50;
                                    adWidthPercent2 = 50;
                                } else {
                                    // Any other position uses the config margins directly as pixel
                                    // offsets rather than percentages.
                                    y = topMarginConfig;
                                    x = leftMarginConfig;
                                }
                            } else {
                                // When at least one percentage is given, a missing axis defaults
                                // to 50. The vertical percentage counts from the bottom: 30
                                // becomes 70, so on a 2000-pixel screen the center sits at 1400 -
                                // lastHeight / 2.
                                if (adHeightPercent2 == -1) {
                                    adHeightPercent2 = 50;
                                }
                                adHeightPercent2 = 100 - adHeightPercent2;
                                y = (int) (adHeightPercent2 * heightStep) - lastHeight / 2;
                                if (adWidthPercent2 == -1) {
                                    adWidthPercent2 = 50;
                                }
                                x = (int) (adWidthPercent2 * widthStep) - lastWidth / 2;
                            }

                            // This local shadows the outer params and reads the view's current
                            // layout params. Margins are written only when those are FrameLayout
                            // params, and setting them back requests another layout pass.
                            ViewGroup.LayoutParams params = getLayoutParams();
                            if (params instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) params).topMargin = y;
                                ((FrameLayout.LayoutParams) params).leftMargin = x;
                            }

                            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 155), NativeStringDecoder.decodeString(new byte[]{}, 69) + adWidthPercent2);
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 215), StringDecodeKt.decodeString(new byte[]{}, 234) + adHeightPercent2);
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 64)), x, StringDecodeKt.decodeString(new byte[]{}, 80));
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 51)), y, StringDecodeKt.decodeString(new byte[]{}, 129));
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 60)), params.width, StringDecodeKt.decodeString(new byte[]{}, 153));
                            CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 12)), params.height, NativeStringDecoder.decodeString(new byte[]{}, 109));
                            CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 179)), lastWidth, NativeStringDecoder.decodeString(new byte[]{}, 145));
                            CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 90)), lastHeight, StringDecodeKt.decodeString(new byte[]{}, 85));

                            NativeAdView5.this.setLayoutParams(params);
                        }
                    }
                });
            } else {
                // A configured size is used directly as an adWidth by adHeight square.
                params = new FrameLayout.LayoutParams(adWidth, adHeight);
            }

            // Margins are applied here and again after the template block, because template 1
            // zeroes both the params and the margin fields.
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;

// Template size adjust
            if (templateType > 3 && templateType < 7) {
                ViewGroup.LayoutParams downloadParams = downloadButton.getLayoutParams();
                int buttonWidth = downloadParams.width;
                int buttonHeight = downloadParams.height;

                switch (templateType) {
                    case 4:
                        // The button takes 3/7 of the card width with a 9:4 shape; for example,
                        // adWidth 700 gives a 300 x 133 button.
                        buttonWidth = 3 * adWidth / 7;
                        buttonHeight = buttonWidth * 4 / 9;
                        break;
                    case 5:
                        // Template 5 keeps the layout's own button width and limits the height to
                        // a sixth of the card.
                        buttonHeight = adHeight / 6;
                        break;
                    case 6:
                        try {
                            // Template 6 also moves the container down by a twentieth of the card
                            // height. A failed cast of its params is printed and sizing continues.
                            RelativeLayout.LayoutParams lg = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
                            lg.topMargin = adHeight / 20;
                            containerLayout.setLayoutParams(lg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buttonWidth = 3 * adWidth / 7;
                        buttonHeight = buttonWidth * 4 / 9;
                        break;
                }

                // The height only ever shrinks: a layout height already below the computed value
                // is kept.
                if (downloadParams.height > buttonHeight) {
                    downloadParams.height = buttonHeight;
                }
                downloadParams.width = buttonWidth;

                // Text size is two fifths of the final button height, using integer division,
                // passed through DensityUtils.toPixels. The button caps it at 18, the description
                // uses it uncapped and the headline adds 5. setTextSize with a single float reads
                // the value as scaled pixels.
                float textSize = DensityUtils.toPixels(getContext(), downloadParams.height * 2 / 5);
                downloadButton.setTextSize(textSize > 18 ? 18 : textSize);
                downloadButton.setLayoutParams(downloadParams);
                descriptionView.setTextSize(textSize);
                // The headline is looked up by id in the inflated tree and may be absent in these
                // layouts, hence the null check.
                TextView headlineView = rootView.findViewById(R.id.h52);
                if (headlineView != null) {
                    headlineView.setTextSize(textSize + 5);
                }

            } else if (templateType == 3) {
                // Template 3 makes the card 4:3 from params.width, which in the fallback branch is
                // the provisional screen-based width rather than adWidth. For example,
                // params.width 800 gives adHeight 600.
                adHeight = params.width * 3 / 4;
                params.height = adHeight;
                if (headlineText != null) {
                    // Text scales against a 720-pixel reference width in raw pixels: adWidth 1080
                    // gives a 60 px headline and, after truncation, a 49 px description.
                    headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * adWidth / 720);
                }
                if (descriptionView != null) {
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * adWidth / 720);
                }

                if (downloadButton != null) {
                    ViewGroup.LayoutParams downloadParams = downloadButton.getLayoutParams();
                    // The button is half the card width, with a height of 110/598 of it; for
                    // example, adWidth 598 gives 299 x 110. The label is 40% of that height after
                    // density conversion.
                    downloadParams.width = adWidth / 2;
                    downloadParams.height = 110 * adWidth / 598;

                    float textSize = DensityUtils.toPixels(getContext(), 110f * adWidth / 598f);
                    textSize = textSize * 4 / 10;
                    downloadButton.setTextSize(textSize);
                    downloadButton.setLayoutParams(downloadParams);
                }
                // Loads the bundled border drawable into the layout's image view through
                // ImageLoader.
                ImageView gifImageView = rootView.findViewById(R.id.fx4);
                ImageLoader.with(getContext()).load(R.drawable.native_msg_gif_border).into(gifImageView);
            } else if (templateType == 2) {

            } else if (templateType == 1) {
                // Template 1 fills the parent with MATCH_PARENT on both axes and zero margins. It
                // records the display size as the card size, so the reported values describe what
                // is shown. The container keeps a 16:9 ratio.
                params.width = -1;
                params.height = -1;
                params.topMargin = 0;
                params.leftMargin = 0;
                adWidth = displayWidth;
                adHeight = displayHeight;
                leftMargin = 0;
                topMargin = 0;
                containerLayout.setRatio(16 / 9f);

            } else {
                // Default rule, reached by types 0 and 7; type 7 shares template 3's layout but
                // not its sizing. The headline gets 30 px and the description 33 px per 720 px of
                // card width.
                if (headlineText != null) {
                    headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * adWidth / 720);
                }
                if (descriptionView != null) {
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * adWidth / 720);
                }
                if (iconView != null) {
                    ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
                    // Square icon of 54 px per 720 px of card width; for example, adWidth 1080
                    // gives 81 px.
                    iconLayoutParams.width = iconLayoutParams.height = 18 * adWidth * 3 / 720;
                    iconView.setLayoutParams(iconLayoutParams);
                }

                if (downloadButton != null) {
                    ViewGroup.LayoutParams downloadParams = downloadButton.getLayoutParams();
                    downloadParams.width = adWidth / 2;
                    downloadParams.height = 110 * adWidth / 598;

                    float textSize = DensityUtils.toPixels(getContext(), 110f * adWidth / 598f);
                    textSize = textSize * 4 / 10;
                    downloadButton.setTextSize(textSize);
                    downloadButton.setLayoutParams(downloadParams);
                }
                ImageView gifImageView = rootView.findViewById(R.id.fx4);
                ImageLoader.with(getContext()).load(R.drawable.native_msg_gif_border).into(gifImageView);
            }

            // Reapplied so that template 1's zeroed margin fields override the values set earlier.
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            setLayoutParams(params);

            // Final size and margins are stored as strings in the ad item's report.
            adItem.putReport(NativeStringDecoder.decodeString(new byte[]{}, 72), "" + adWidth);
            adItem.putReport(NativeStringDecoder.decodeString(new byte[]{}, 47), "" + adHeight);
            adItem.putReport(StringDecodeKt.decodeString(new byte[]{}, 146), "" + leftMargin);
            adItem.putReport(StringDecodeKt.decodeString(new byte[]{}, 96), "" + topMargin);

            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 63), StringDecodeKt.decodeString(new byte[]{}, 29) + leftMargin);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 66), NativeStringDecoder.decodeString(new byte[]{}, 26) + topMargin);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 101), StringDecodeKt.decodeString(new byte[]{}, 113) + adWidth);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 242), StringDecodeKt.decodeString(new byte[]{}, 19) + adHeight);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 82), NativeStringDecoder.decodeString(new byte[]{}, 149) + params.width);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 40) + params.height);
            return true;
        } catch (Exception e) {
            // Any exception from parsing, view lookups or sizing reports an error and returns
            // false; ready keeps its previous value.
            adItem.reportError(StringDecodeKt.decodeString(new byte[]{}, 71), NativeStringDecoder.decodeString(new byte[]{}, 175), "", "");
            AppLog2.debugWithException(StringDecodeKt.decodeString(new byte[]{}, 82), StringDecodeKt.decodeString(new byte[]{}, 253) + adItem.getAdId() + NativeStringDecoder.decodeString(new byte[]{}, 219), e);

            return false;
        }
    }

    // Returns a constant type string produced by the string decoder on each call.
    @Override
    public String getAdType() {
        return StringDecodeKt.decodeString(new byte[]{}, 23);
    }

    // Prepares the whole view tree before any sizing. It selects and inflates the layout, locates
    // the views, fills texts and the icon, configures the ViewBinder and listeners, and finally
    // attaches the inflated root.
    @Override
    public void setupViews() {
        // Must run first, because inflation below needs layoutResId and computeLayout needs
        // templateType.
        selectLayoutByType();

        // Display size in raw pixels from the default display's metrics, stored for computeLayout.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 130));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        LayoutInflater factory = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout root's own params are dropped; the root is
        // attached at the end with centered MATCH_PARENT params instead.
        rootView = (ViewGroup) factory.inflate(layoutResId, null);
        // closeButton and containerLayout are used later without null checks, so every selectable
        // layout must define these ids.
        closeButton = rootView.findViewById(R.id.ln6);
        containerLayout = rootView.findViewById(R.id.hrp);
        descriptionView = rootView.findViewById(R.id.l0m);
        downloadButton = rootView.findViewById(R.id.o62);
        iconView = rootView.findViewById(R.id.kwg);
        headlineText = rootView.findViewById(R.id.h52);
        logoLayout = rootView.findViewById(R.id.e3b);
        View spaceView = rootView.findViewById(R.id.sm2);

        // Runs only after inflation, because it searches rootView.
        bindTextViews();

        // The builder is also stored in the inherited viewBinder field. It receives the container,
        // the logo layout and, when present, the icon, headline, description and download button
        // ids.
        ViewBinder.Builder builder = viewBinder = new ViewBinder.Builder(rootView)
                .setDescId(R.id.hrp)
                .setMainImageId(R.id.e3b);

        if (iconView != null) {
            builder.setPrivacyId(iconView.getId());
        }

        containerLayout.setScreenOrientation(1);

        // These views join the inherited childViews list; the download button is added later, and
        // only when it exists.
        childViews.add(spaceView);
        childViews.add(containerLayout);

// 加载广告图标
        if (iconView != null && !TextUtils.isEmpty(nativeAdData.getIconUrl())) {
            loadImage(nativeAdData.getIconUrl(), new BitmapLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // A null adItem means the view was released before the image arrived, so the
                    // bitmap is dropped.
                    if (adItem == null) {
                        AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 225), StringDecodeKt.decodeString(new byte[]{}, 57));
                        return;
                    }
                    backgroundBitmap = bitmap;
                    iconView.setImageBitmap(backgroundBitmap);
                }

                @Override
                public void onLoadFail(String url, String error) {

                }
            });
        }

        // A missing title or button text falls back to a built-in string; a missing description
        // becomes empty and may take the title below.
        String headlineTextStr = TextUtils.isEmpty(nativeAdData.getTitle()) ? StringDecodeKt.decodeString(new byte[]{}, 16) : nativeAdData.getTitle();
        String descriptionTextStr = TextUtils.isEmpty(nativeAdData.getDesc()) ? "" : nativeAdData.getDesc();
        String downloadbuttonTextStr = TextUtils.isEmpty(nativeAdData.getButtonText()) ? NativeStringDecoder.decodeString(new byte[]{}, 82) : nativeAdData.getButtonText();

// headlineText
        if (headlineText != null) {
            headlineText.setText(headlineTextStr);
            builder.setTextId(headlineText.getId());
        }

// descriptionView
        if (!TextUtils.isEmpty(descriptionTextStr) || !TextUtils.isEmpty(headlineTextStr)) {
            if (TextUtils.isEmpty(descriptionTextStr)) {
                descriptionTextStr = headlineTextStr;
            }

            if (descriptionView != null) {
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(descriptionTextStr);
                builder.setCallToActionId(descriptionView.getId());
            }
        }

// downloadButton
        if (downloadButton != null) {
            childViews.add(downloadButton);
            downloadButton.setText(downloadbuttonTextStr);
            builder.setAdChoicesId(R.id.o62);
        }

        // Kept hidden until bindAd decides when to show it.
        closeButton.setVisibility(INVISIBLE);

        setupClickListeners();

        // The inflated root fills this view and is centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        this.addView(rootView, params);
    }

    // After the base binding, a banner flag in the ad's extras controls the close button. Banners
    // hide it completely; other ads show it at once, or after getTimeout milliseconds when that is
    // positive. Any error is printed and swallowed.
    @Override
    public void bindAd(AdHost adListener, String imageUrl) {
        super.bindAd(adListener, imageUrl);

        try {
            ArrayMap<String, String> extra = adItem.getExtras();
            boolean isBanner = false;
            // The flag is set only when extras exist and the value under the key equals the
            // expected string; TextUtils.equals also accepts a missing value.
            if (extra != null && extra.size() > 0) {
                String value = extra.get(NativeStringDecoder.decodeString(new byte[]{}, 183));
                if (TextUtils.equals(value, NativeStringDecoder.decodeString(new byte[]{}, 51))) {
                    isBanner = true;
                }
            }
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 105), NativeStringDecoder.decodeString(new byte[]{}, 49) + isBanner);
            if (!isBanner) {
                int closeDelay = getTimeout(adItem);
                if (closeDelay > 0) {
                    // The no-argument Handler binds to the calling thread's Looper, so bindAd must
                    // run on a Looper thread such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(VISIBLE);
                        }
                    }, closeDelay);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Places a supplied bitmap as the creative. The container receives, in order, the cover and
    // mask from showCoverImage, then the foreground image, then the ad logo.
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.xih);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        // Images under 150 px on either side keep their natural size, centered, instead of being
        // stretched to fill; for example, 120 x 400 stays 120 x 400.
        if (bitmapWidth < 150 || bitmapHeight < 150) {
            layoutParams.width = bitmapWidth;
            layoutParams.height = bitmapHeight;
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 212), NativeStringDecoder.decodeString(new byte[]{}, 67) + templateType + NativeStringDecoder.decodeString(new byte[]{}, 111) + containerLayout.getRatio());
        // The mutable RGB_565 copy becomes the cover image and is owned by this view, which
        // recycles it in closeAd; the original bitmap stays in the foreground image view.
        adBitmap = bitmap.copy(Config.RGB_565, true);
        // The cover and mask are added before the image view, so the image draws above them.
        showCoverImage(containerLayout, adBitmap);
        containerLayout.addView(imageView, layoutParams);
        addAdLogo(logoLayout);
    }

    // The media view fills the width and wraps its height over a cover built from the main image.
    // When that image is null, showCoverImage falls back to the image URL.
    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        Bitmap bitmap = nativeAdData.getMainImage();

        showCoverImage(containerLayout, bitmap);
        containerLayout.addView(mediaView, params);
        addAdLogo(logoLayout);
    }

    /**
     * 注册关闭按钮视图
     */
    private void registerCloseView(View customCloseButton) {
        nativeAdData.registerView(AdActionIds.Action.Ids.CLOSE, customCloseButton);
    }

    // Registers a view with the ad data under the media action id.
    private void registerMediaView(View mediaView) {
        nativeAdData.registerView(AdActionIds.Action.Ids.MEDIA, mediaView);
    }

    // Registers a view with the ad data under the download action id.
    private void registerDownloadView(View downloadView) {
        nativeAdData.registerView(AdActionIds.Action.Ids.DOWNLOAD, downloadView);
    }

    // Maps the template type to a layout, with 3 and 7 sharing one. Unknown types are reset to 0
    // and given its layout, so computeLayout only ever sees 0 to 7.
    private void selectLayoutByType() {
        templateType = adItem.getTemplateType();
        switch (templateType) {
            case 0:
                layoutResId = R.layout.j39;
                break;

            case 1:
                layoutResId = R.layout.fjg;
                break;

            case 2:
                layoutResId = R.layout.cf8;
                break;

            case 3:
            case 7:
                layoutResId = R.layout.is;
                break;

            case 4:
                layoutResId = R.layout.sla;
                break;

            case 5:
                layoutResId = R.layout.yc1;
                break;

            case 6:
                layoutResId = R.layout.j_e;
                break;

            default:
                templateType = 0;
                layoutResId = R.layout.j39;
                break;
        }
    }

    // Runs only when the ad has a headline. It reveals a secondary panel, fills its title, body
    // and sponsor, and labels three buttons with strings that change when the device id contains a
    // given substring. Each button gets its own listener bound to this view. Any failure,
    // including a missing view, is logged and leaves the panel partly filled.
    private void bindTextViews() {
        try {
            String headline = nativeAdData.getHeadline();
            if (!TextUtils.isEmpty(headline)) {
                String deviceId = DeviceInfo.getDeviceId();
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 175), StringDecodeKt.decodeString(new byte[]{}, 187) + deviceId);
                String firstBtn = NativeStringDecoder.decodeString(new byte[]{}, 101);
                String secondBtn = StringDecodeKt.decodeString(new byte[]{}, 232);
                String thirdBtn = NativeStringDecoder.decodeString(new byte[]{}, 79);
                if (deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 26))) {
                    firstBtn = StringDecodeKt.decodeString(new byte[]{}, 14);
                    secondBtn = StringDecodeKt.decodeString(new byte[]{}, 25);
                    thirdBtn = NativeStringDecoder.decodeString(new byte[]{}, 174);
                }
                RelativeLayout layout = rootView.findViewById(R.id.ft2);
                titleText = rootView.findViewById(R.id.rzi);
                bodyText = rootView.findViewById(R.id.ick);
                footerText = rootView.findViewById(R.id.o2s);
                firstButton = rootView.findViewById(R.id.avh);
                secondButton = rootView.findViewById(R.id.a4y);
                thirdButton = rootView.findViewById(R.id.wly);
                layout.setVisibility(View.VISIBLE);
                String body = nativeAdData.getBody();
                String sponsor = nativeAdData.getSponsor();
                titleText.setText(headline);
                bodyText.setText(body);
                footerText.setText(sponsor);
                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 52), StringDecodeKt.decodeString(new byte[]{}, 190) + headline + StringDecodeKt.decodeString(new byte[]{}, 231) + body + StringDecodeKt.decodeString(new byte[]{}, 170) + sponsor);
                firstButton.setText(firstBtn);
                firstButton.setOnClickListener(new ViewClickRelayThree(this));
                secondButton.setText(secondBtn);
                secondButton.setOnClickListener(new AdClickListener(this));
                thirdButton.setText(thirdBtn);
                thirdButton.setOnClickListener(new MainClickListener(this));
            } else {
                AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 216));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 121), NativeStringDecoder.decodeString(new byte[]{}, 132) + e);
        }
    }

    // Builds the background layers in the container. A given bitmap becomes a center-cropped cover
    // with a stretched mask drawable on top. Otherwise an empty image view and the mask are added
    // and the main image URL is loaded into it. With no URL, a fixed background color is used.
    private void showCoverImage(AdContainerLayout containerLayout, Bitmap mainImageBitmap) {
        if (mainImageBitmap != null) {
            int originalWidth = mainImageBitmap.getWidth();
            int originalHeight = mainImageBitmap.getHeight();
            ImageView imageView = createImageView(this.getContext(), mainImageBitmap);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            containerLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView maskView = new ImageView(this.getContext());
            maskView.setScaleType(ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.y4n);
            containerLayout.addView(maskView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String mainImageUrl = getImageUrl();
            if (!TextUtils.isEmpty(mainImageUrl)) {
                ImageView imageView = createImageView(this.getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = Gravity.CENTER;
                containerLayout.addView(imageView, params);
                ImageView maskView = new ImageView(this.getContext());
                maskView.setScaleType(ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.y4n);
                containerLayout.addView(maskView, new FrameLayout.LayoutParams(-1, -1));
                // The load completes asynchronously. On success it replaces adBitmap, so closeAd
                // then recycles the downloaded bitmap; a null bitmap or a failure sets a
                // background color instead.
                loadImage(mainImageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (adItem == null) {
                            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 54), NativeStringDecoder.decodeString(new byte[]{}, 115));
                        } else if (bitmap == null) {
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 130), StringDecodeKt.decodeString(new byte[]{}, 215));
                            containerLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 166)));
                        } else {
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 231), StringDecodeKt.decodeString(new byte[]{}, 204));
                            adBitmap = bitmap;
                            imageView.setImageBitmap(adBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        if (adItem == null) {
                            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 245), NativeStringDecoder.decodeString(new byte[]{}, 233));
                        } else {
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 216), StringDecodeKt.decodeString(new byte[]{}, 164) + s1);
                            containerLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 133)));
                        }
                    }
                });
            } else {
                containerLayout.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 105)));
            }
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 205), NativeStringDecoder.decodeString(new byte[]{}, 159));
    }

    // Wires the close button to closeAd and the download button, when present, to the inherited
    // download handling, then installs a listener on the view itself.
    private void setupClickListeners() {
// 关闭按钮点击事件
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
// 下载按钮点击事件
        if (downloadButton != null) {
            setDownloadListener(downloadButton);
        }

        // The empty listener makes this view clickable, so taps on empty areas are consumed here
        // and do not reach views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截容器自身的点击
            }
        });
    }

    // The base close runs first, then the owned bitmap is recycled. The isRecycled check and the
    // reset to null make repeated calls harmless.
    @Override
    public void closeAd() {
        AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 68), NativeStringDecoder.decodeString(new byte[]{}, 235) + adItem.getAdId());
        super.closeAd();
// 回收Bitmap
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap.recycle();
            adBitmap = null;
        }
    }
}
