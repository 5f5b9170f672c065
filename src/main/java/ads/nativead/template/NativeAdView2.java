/*
 * Builds and positions the on-screen container for a native ad. setupLayout creates either a plain
 * white frame holding an AdContainerLayout or an inflated template with close, logo, touch and
 * overlay views, then wires their click handlers and centers the result inside this view.
 * updateAdCoordinates and updateNatAdCoordinates read size and position values from adItem's
 * config and branch on adType and placement to choose layout params. Most branches write the final
 * size and margins back into adItem, and the default branch also attaches a global-layout listener
 * that re-places the view once its measured size is known. setImageViewParams and
 * setMediaViewParams add the creative into adLayout, so setupLayout has to run before any of the
 * other methods, because they read the fields it fills.
 */
package ads.nativead.template;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlalia.pgv.AdContainerLayout;
import com.natives.codec.strings.NativeStringDecoder;
import com.adapp.host.R;

import java.util.Random;

import ad.overlay.AdHost;
import ad.overlay.AdManager2;
import ad.view.overlay.AdContainerView;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.assets.config.AppLog2;
import app.assets.config.DeviceInfo;
import app.assets.config.IntPair;
import app.ads.bridge.SdkManager;
import app.cache.xml.SplashPanel;
import app.codec.strings.StringDecodeKt;
import app.media.loader.LayoutSizer;
import app.notify.toast.DensityUtils;
import app.notify.toast.ViewUtils;
import app.service.registry.ServiceRegistry;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An AdContainerView whose layout is built in setupLayout rather than in the constructor. Its size
 * and position are then set by one of the two coordinate-update methods.
 */
public class NativeAdView2 extends AdContainerView {
    private static final String LOG_TAG = NativeStringDecoder.decodeString(new byte[]{}, 239);
    /**
     * The single child added to this view in setupLayout. It is a bare FrameLayout for one layout
     * type and the inflated template for every other type.
     */
    private ViewGroup rootLayout;
    /**
     * Receives the creative through setImageViewParams and setMediaViewParams. It is always set
     * after setupLayout, in both branches.
     */
    private AdContainerLayout adLayout;
    /**
     * Only found in the inflated template, so it stays null when setupLayout takes the plain-frame
     * branch, even though it is still added to childViews.
     */
    private RelativeLayout contentLayout;
    /**
     * These views come from the template and are null in the plain-frame branch, which is why
     * setupClickListeners checks each one before using it.
     */
    private ImageView closeButton;
    private ImageView logoView;
    private ImageView touchView;
    private ImageView overlayView;

    /**
     * Copied from adItem.getLayoutType() in setupLayout. The default branches of both update
     * methods reassign it to a fixed value, so onClick and setMediaViewParams may see that value
     * instead of the original layout type.
     */
    private String adType;
    private ImageView miCloseIcon;
    /**
     * Set to true whenever either update method makes the configured close icon visible.
     */
    private boolean miCloseShown = false;
    private AdHost adHost;

    /**
     * Only forwards the context and ad data to AdContainerView. No views exist until setupLayout
     * runs.
     */
    public NativeAdView2(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Reads an integer config value and converts it with DensityUtils.toPixels against this view's
     * context. Integer.parseInt throws NumberFormatException when the value is missing or not
     * numeric, and nothing here catches it.
     */
    private int getIconDisplayWidth() {
        int iconWidth = Integer.parseInt(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 131)));
        return DensityUtils.toPixels(getContext(), iconWidth);
    }

    /**
     * Same as the width helper, but reads a different config key.
     */
    private int getIconDisplayHeight() {
        int iconHeight = Integer.parseInt(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 118)));
        return DensityUtils.toPixels(getContext(), iconHeight);
    }

    /**
     * Attaches handlers to whichever template views exist. The close button, the logo and the
     * small close icon all end in closeAd, and the container itself gets a listener with no body.
     */
    private void setupClickListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (logoView != null) {
            logoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        // Returning true consumes every touch on this view, so touches that land on it only
        // produce a log line and never reach the views beneath it.
        if (touchView != null) {
            touchView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 183), StringDecodeKt.decodeString(new byte[]{}, 58));
                    return true;
                }
            });
        }

        // Exists only in the template layout. It is hidden until an update method finds a positive
        // close-icon config for the matching placement.
        if (miCloseIcon != null) {
            miCloseIcon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 86), StringDecodeKt.decodeString(new byte[]{}, 84));
                    closeAd();
                }
            });
        }

        // Setting any click listener makes the view clickable, so taps on the container's
        // background are absorbed here. Both update methods later call setClickable(false), which
        // switches that off again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Sizes the close icon to a square of downdpSize dp. The update methods clamp their value to
     * 10..20 before calling, so the margin branch runs only at exactly 10. For example, a config
     * of 5 becomes 10 and gets the margins, 15 stays 15, and 25 becomes 20.
     */
    private void setMiColseClick(float downdpSize) {
        if (downdpSize <= 10) {
            // The copy is built through the ViewGroup.LayoutParams overload, because that is the
            // static type getLayoutParams returns. As a result only width and height carry over,
            // and the 22 margins are raw pixels, not dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(miCloseIcon.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            miCloseIcon.setLayoutParams(layoutParams);
        }

        // The existing params object is changed in place, and requestLayout makes the new size
        // take effect. The density conversion uses the application from SdkManager rather than
        // this view's context.
        miCloseIcon.getLayoutParams().width = DensityUtils.toPixels(SdkManager.getInstance().getApplication(), downdpSize);
        miCloseIcon.getLayoutParams().height = DensityUtils.toPixels(SdkManager.getInstance().getApplication(), downdpSize);
        miCloseIcon.requestLayout();
    }

    /**
     * Every close path in this class, whether close button, logo or close icon, runs through this
     * override into AdContainerView.
     */
    @Override
    public void closeAd() {
        super.closeAd();
    }

    /**
     * Expects a JSON object with a nested object that holds two integer fields, and returns them
     * as (width, height). A null or malformed string, a missing key or a non-numeric field makes
     * getJSONObject or getInt throw. That throw is caught as Throwable, and the method returns
     * (-1, -1), which callers treat as no size.
     */
    public Pair<Integer, Integer> parseSize(String jsonString) {
        try {
            AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 9), StringDecodeKt.decodeString(new byte[]{}, 171) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 233), StringDecodeKt.decodeString(new byte[]{}, 78) + jsonObject);
            JSONObject sizeObject = jsonObject.getJSONObject(StringDecodeKt.decodeString(new byte[]{}, 192));
            int width = sizeObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 26));
            int height = sizeObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 70));
            AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 191), StringDecodeKt.decodeString(new byte[]{}, 57) + width);
            AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 111), StringDecodeKt.decodeString(new byte[]{}, 46) + height);
            return new Pair<>(width, height);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.e(StringDecodeKt.decodeString(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 127) + e.getMessage(), e);
            return new Pair<>(-1, -1);
        }
    }

    /**
     * adType is assigned inside the TextUtils.equals call, so it is set before either branch runs.
     * Both branches wrap content and end up centered in this view.
     */
    @Override
    public void setupLayout() {
        FrameLayout.LayoutParams layoutParams;
        if (TextUtils.equals(adType = adItem.getLayoutType(), StringDecodeKt.decodeString(new byte[]{}, 152))) {
            // Plain-frame branch: the background is -1, which is opaque white as an ARGB int. Only
            // adLayout is created here, and every template view field stays null.
            rootLayout = new FrameLayout(getContext());
            rootLayout.setBackgroundColor(-1);
            adLayout = new AdContainerLayout(getContext());
            rootLayout.addView(adLayout);
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null parent discards the layout params of the template's root. The
            // root's size comes only from the params passed to addView below.
            rootLayout = (ViewGroup) inflater.inflate(R.layout.native_ad_template_view, null);

            contentLayout = rootLayout.findViewById(R.id.content_layout);
            adLayout = rootLayout.findViewById(R.id.ad_container);

            closeButton = rootLayout.findViewById(R.id.close_button);
            logoView = rootLayout.findViewById(R.id.logo_view);
            touchView = rootLayout.findViewById(R.id.touch_view);
            overlayView = rootLayout.findViewById(R.id.overlay_view);
            miCloseIcon = rootLayout.findViewById(R.id.mi_close_icon);

            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        }

        // Builds the view binder on rootLayout and sets its description id to the ad container id,
        // the same view stored in adLayout in the template branch.
        viewBinder = new ViewBinder.Builder(rootLayout).setDescId(R.id.ad_container);
        // Must follow the lookups above, because the handlers are attached only to views that were
        // found.
        setupClickListeners();

        // Both layouts are registered as child views whichever branch ran, so in the plain-frame
        // branch the first entry is null.
        childViews.add(contentLayout);
        childViews.add(adLayout);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootLayout, layoutParams);
    }

    // picks one of the configured sizes at random, weighted by the matching entry of the weights array
    public Pair<Integer, Integer> pickWeightedSize(String jsonString) {
        // Reads two parallel arrays from the JSON. Entry i of the weights array is the weight of
        // entry i of the sizes array, and every exception thrown in this block falls through to
        // the catch and the (-1, -1) result.
        try {
            AppLog2.d(StringDecodeKt.decodeString(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 220), StringDecodeKt.decodeString(new byte[]{}, 183) + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            AppLog2.d(StringDecodeKt.decodeString(new byte[]{111, 77, 71, 51, 48, 54, 51, 50, 118, 87, 77, 105, 73, 71, 71, 117, 106, 54, 67, 49, 10}, 231), NativeStringDecoder.decodeString(new byte[]{}, 174) + jsonObject);
            JSONArray sizesArray = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 185));
            JSONArray weightsArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 148));

            // A missing sizes array returns at once. If the sizes are present but the weights
            // array is missing, optJSONArray returns null and the length call below throws, ending
            // in the catch.
            if (sizesArray == null) return new Pair<>(-1, -1);
            // Arrays of different lengths are rejected by throwing, which the catch turns into the
            // (-1, -1) result.
            if (weightsArray.length() != sizesArray.length()) {
                throw new Exception(NativeStringDecoder.decodeString(new byte[]{55, -86, 56, -45, 123, -62, 52, 39, -119, 3, -105, -116, 35, -25, 2, 124, 105, 78, 9, -42, -72, 74, 0, 78, -117, -125, 104, -16, -3, -46}, 57));
            }

            // A single entry is returned without looking at its weight. optInt gives -1 for any
            // field that is missing or not numeric.
            if (sizesArray.length() == 0) return new Pair<>(-1, -1);
            if (sizesArray.length() == 1) {
                JSONObject size = sizesArray.getJSONObject(0);
                int width = size.optInt(StringDecodeKt.decodeString(new byte[]{}, 37), -1);
                int height = size.optInt(NativeStringDecoder.decodeString(new byte[]{}, 95), -1);
                return new Pair<>(width, height);
            }

            // A total of zero or less makes Random.nextInt throw IllegalArgumentException, which
            // also ends in the catch.
            int totalWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            // randomValue is uniform in [0, totalWeight).
            int randomValue = new Random().nextInt(totalWeight);
            AppLog2.d(NativeStringDecoder.decodeString(new byte[]{64, 33, 87, 51, 77, 22, 93, -125, -62, -64, -127, 78, 111, 64, 85}, 151), StringDecodeKt.decodeString(new byte[]{}, 226) + totalWeight);
            AppLog2.d(NativeStringDecoder.decodeString(new byte[]{52, 85, 35, 71, 57, 98, 41, -9, -74, -76, -11, 58, 27, 52, 33}, 69), NativeStringDecoder.decodeString(new byte[]{-61, 126, -17, 7, -122, 53, -50, -1, 80, -38, 116, 87, -7, 38, -12, 67, -7, 65}, 171) + randomValue);

            // Walks the running sum of weights and picks the first index whose sum passes
            // randomValue. With weights [1, 3] the total is 4, so randomValue 0 picks index 0,
            // while 1, 2 and 3 pick index 1, three times in four.
            int currentWeight = 0;
            for (int i = 0; i < weightsArray.length(); i++) {
                currentWeight += weightsArray.getInt(i);
                if (randomValue < currentWeight) {
                    JSONObject selectedSize = sizesArray.getJSONObject(i);
                    int width = selectedSize.optInt(NativeStringDecoder.decodeString(new byte[]{}, 1), -1);
                    int height = selectedSize.optInt(StringDecodeKt.decodeString(new byte[]{}, 108), -1);

                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{-32, -127, -9, -109, -19, -74, -3, 35, 98, 96, 33, -18, -49, -32, -11}, 135), NativeStringDecoder.decodeString(new byte[]{}, 186) + width);
                    AppLog2.d(StringDecodeKt.decodeString(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 88), NativeStringDecoder.decodeString(new byte[]{}, 233) + height);
                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{-50, -81, -39, -67, -61, -104, -45, 13, 76, 78, 15, -64, -31, -50, -37}, 12), StringDecodeKt.decodeString(new byte[]{}, 167) + i);
                    AppLog2.d(StringDecodeKt.decodeString(new byte[]{119, 75, 72, 88, 115, 56, 50, 87, 51, 81, 78, 67, 81, 65, 72, 79, 55, 56, 68, 86, 10}, 87), StringDecodeKt.decodeString(new byte[]{90, 47, 90, 74, 111, 66, 67, 68, 100, 51, 114, 89, 85, 43, 47, 120, 109, 101, 109, 114, 10}, 65) + weightsArray.getInt(i));

                    return new Pair<>(width, height);
                }
            }
        } catch (Exception e) {
            // The final return is reached from this catch, or when negative weights keep the
            // running sum from ever passing randomValue. With non-negative weights and a positive
            // total, the last running sum equals the total and always matches.
            AppLog2.e(NativeStringDecoder.decodeString(new byte[]{}, 131), NativeStringDecoder.decodeString(new byte[]{}, 26) + e.getMessage(), e);
        }
        return new Pair<>(-1, -1); // 默认值，以防没有匹配项
    }

    @Override
    public boolean updateAdCoordinates() {
        // Turns off the clickability that the empty listener in setupClickListeners gave the
        // container.
        setEnabled(false);
        setClickable(false);
        // The pair is used with first as width and second as height, measured against the activity
        // AdManager2 reports as current.
        IntPair screenSize = DeviceInfo.getScreenSizeCompat(AdManager2.getDefault().getCurrentActivity());

        int width, height;
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, and it
        // runs outside the try below.
        width = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 127)));
        height = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 168)));
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();

        // If either configured dimension is zero, both are replaced. On a 1080x1920 screen, a
        // usable SDK context gives 1080 wide with height -2 (WRAP_CONTENT). Otherwise both become
        // 1920, a square sized to the screen height.
        if (width == 0 || height == 0) {
            if (ViewUtils.isUsable(SdkManager.getInstance().getContext())) {
                height = -2;
                width = screenWidth;
            } else {
                width = screenHeight;
                height = width;
            }
        }

        // x and y are percentage coordinates from a weighted pick, or -1 each when nothing is
        // configured. Only the global-layout listener in the default branch reads them.
        Pair<Integer, Integer> sizePair = pickWeightedSize(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 122)));
        int x = sizePair.first, y = sizePair.second;
        // Pixels per percent of the screen. For example, a 1080 px wide screen gives 10.8.
        float widthPercent = screenWidth / 100.0F;
        float heightPercent = screenHeight / 100.0F;

        // Treated as percentages in the icon branch and as raw pixel margins in the default
        // branch.
        int adX = Integer.parseInt(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 180)));
        int adY = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 137)));

        FrameLayout.LayoutParams layoutParams = null;
        // Two positions get WRAP_CONTENT in both directions. Every other position starts at
        // MATCH_PARENT width with wrapped height.
        if (adItem.getPosition().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{}, 98)) || adItem.getPosition().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{}, 106))) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
        }

        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 219), StringDecodeKt.decodeString(new byte[]{}, 204) + adItem.getAdId());
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 160), StringDecodeKt.decodeString(new byte[]{}, 252) + screenWidth);
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 76), NativeStringDecoder.decodeString(new byte[]{}, 103) + screenHeight);
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 25), NativeStringDecoder.decodeString(new byte[]{}, 21) + width);
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 48), StringDecodeKt.decodeString(new byte[]{}, 51) + height);
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 31), NativeStringDecoder.decodeString(new byte[]{}, 194) + x);
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 252), StringDecodeKt.decodeString(new byte[]{}, 178) + y);

        try {
            // Lowercased, and an empty string when absent, so every placement comparison below is
            // a case-insensitive equals that is safe on missing values.
            String placement = "";
            if (!TextUtils.isEmpty(adItem.getPlacement())) {
                placement = adItem.getPlacement().toLowerCase();
            }
            AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 18), NativeStringDecoder.decodeString(new byte[]{}, 188) + adItem.getPosition() + NativeStringDecoder.decodeString(new byte[]{}, 43) + this.adType);

            // Template branch with frame decoration. The branches below depend on contentLayout,
            // logoView, closeButton and the close views found in the inflated template.
            if (adType.equals(NativeStringDecoder.decodeString(new byte[]{}, 179))) {
                int margin = DensityUtils.toPixels(getContext(), 10);
                // Two positions are centered with wrapped height. Any other position fills the
                // parent's height and gets a background color parsed from a fixed string, where
                // Color.parseColor throws IllegalArgumentException on an unknown format.
                if (adItem.getPosition().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 20)) || adItem.getPosition().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 138))) {
                    layoutParams.height = -2;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    this.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 23)));
                    layoutParams.height = -1;
                }
                // For this placement the content becomes a square with the screen width as its
                // side, for example 1080x1080.
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 64))) {
                    ViewGroup.LayoutParams linp = contentLayout.getLayoutParams();
                    linp.width = screenSize.getFirst();
                    linp.height = linp.width;
                    contentLayout.setLayoutParams(linp);
                }
                String screenTag = adItem.getScreenTag();
                int screenOrient = SdkManager.getInstance().getActivity().getResources().getConfiguration().orientation;
                // Only when the placement matches, the screen tag contains a marker and the
                // activity is in landscape. The width is three quarters of the screen and the
                // height three quarters of that, using integer math, so 1920 gives 1440x1080.
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 41)) && screenTag.contains(NativeStringDecoder.decodeString(new byte[]{}, 234)) && screenOrient == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams linp = contentLayout.getLayoutParams();
                    linp.width = screenSize.getFirst() * 3 / 4;
                    linp.height = linp.width * 3 / 4;
                    contentLayout.setLayoutParams(linp);
                }

                // These placements get 10 dp padding and the frame background. SplashPanel display
                // mode 0 shows only the logo, and any other mode shows the close area and close
                // button instead.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 240)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 250)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 139))) {
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.ad_frame_background);
                    if (SplashPanel.getInstance().getDisplayMode() == 0) {
                        logoView.setVisibility(VISIBLE);
                    } else {
                        rootLayout.findViewById(R.id.close_area).setVisibility(VISIBLE);
                        closeButton.setVisibility(VISIBLE);
                    }
                }
                // This placement always shows both the close area and the logo, with no
                // display-mode check.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 236))) {
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.ad_frame_background);
                    rootLayout.findViewById(R.id.close_area).setVisibility(VISIBLE);
                    logoView.setVisibility(VISIBLE);
                }
                // A positive config value shows the touch-blocking view, the overlay and the close
                // icon, and sizes the icon clamped to 10..20 dp. A value of zero or below leaves
                // all three hidden.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 215))) {
                    int miCloseConfig = adItem.getIntConfig(NativeStringDecoder.decodeString(new byte[]{}, 209));
                    AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 1), NativeStringDecoder.decodeString(new byte[]{}, 94) + miCloseConfig);
                    if (miCloseConfig > 0) {
                        // 显示关闭按钮
                        miCloseShown = true;
                        touchView.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.VISIBLE);
                        miCloseIcon.setVisibility(View.VISIBLE);
                        setMiColseClick(miCloseConfig < 10 ? 10 : miCloseConfig >= 20 ? 20 : miCloseConfig);
                    }
                }
            } else if (adType.equals(StringDecodeKt.decodeString(new byte[]{}, 108))) {
                layoutParams = new FrameLayout.LayoutParams(-1, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else if (adType.equals(StringDecodeKt.decodeString(new byte[]{}, 130))) {
                AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 119), StringDecodeKt.decodeString(new byte[]{}, 218) + adX + NativeStringDecoder.decodeString(new byte[]{}, 228) + adY + StringDecodeKt.decodeString(new byte[]{}, 240) + width + StringDecodeKt.decodeString(new byte[]{}, 33) + height);
                if (adItem != null && !TextUtils.equals(adItem.getPosition(), StringDecodeKt.decodeString(new byte[]{}, 62)) && !TextUtils.equals(adItem.getPosition(), StringDecodeKt.decodeString(new byte[]{}, 27))) {
                    // convert the configured size to pixels and turn the percentage position into a margin kept on screen
                    int border = DensityUtils.toPixels(getContext(), 2);
                    // Worked example at density 2 with width 100: scaledWidth is 200, the border
                    // is 4 on each side, so width is 192 and height is (int)(6*192/5) - 8, which
                    // is 230 - 8 = 222.
                    int scaledWidth = DensityUtils.toPixels(getContext(), width);
                    int doubleBorder = border * 2;
                    width = scaledWidth - doubleBorder;
                    float widthF = width;
                    height = (int) (6.0F * widthF / 5.0F) - doubleBorder;
                    int iconScreenWidth = screenSize.getFirst();
                    int iconScreenHeight = screenSize.getSecond();
                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 155), StringDecodeKt.decodeString(new byte[]{}, 155) + iconScreenWidth + NativeStringDecoder.decodeString(new byte[]{}, 171) + iconScreenHeight);
                    // Centers on the percentage point. On a 1080x1920 screen with adX 50 and adY
                    // 50, left is 540 - 96 = 444 and adY is 960 - 111 = 849.
                    int left = (int) (iconScreenWidth / 100.0F * adX - widthF / 2.0F);
                    adY = (int) (iconScreenHeight / 100.0F * adY - height / 2.0F);
                    // Horizontal clamp to [0, screenWidth - width]. In the example the cap is 1080
                    // - 192 = 888, so 444 is kept. Any negative left becomes 0.
                    if (left < 0) {
                        adX = 0;
                    } else {
                        adX = iconScreenWidth - width;
                        if (left <= adX) {
                            adX = left;
                        }
                    }
                    // Vertical clamp to [0, screenHeight - height]. In the example the cap is 1920
                    // - 222 = 1698, so 849 is kept.
                    if (adY < 0) {
                        adY = 0;
                    } else {
                        int maxTop = iconScreenHeight - height;
                        if (adY > maxTop) {
                            adY = maxTop;
                        }
                    }
                }
                AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 75), StringDecodeKt.decodeString(new byte[]{}, 73) + adX + NativeStringDecoder.decodeString(new byte[]{}, 0) + adY + StringDecodeKt.decodeString(new byte[]{}, 166) + width + NativeStringDecoder.decodeString(new byte[]{}, 81) + height);
                layoutParams.width = width;
                layoutParams.height = height;
                // A zero value leaves the margin at its default of 0, so skipping it changes
                // nothing.
                if (adX != 0) {
                    layoutParams.leftMargin = adX;
                }
                if (adY != 0) {
                    layoutParams.topMargin = adY;
                }

                // Stores the final pixel size and position on adItem as strings, so code reading
                // those values later sees what was actually applied.
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 147), "" + width);
                adItem.putValue(NativeStringDecoder.decodeString(new byte[]{}, 157), "" + height);
                adItem.putValue(NativeStringDecoder.decodeString(new byte[]{}, 30), "" + adX);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 23), "" + adY);

                // Only applies when the view already has FrameLayout params from its parent. The
                // setLayoutParams call after the branches then replaces them with layoutParams,
                // which carry the same non-zero margins.
                ViewGroup.LayoutParams selfParams = getLayoutParams();
                if (selfParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) selfParams).topMargin = adY;
                    ((FrameLayout.LayoutParams) selfParams).leftMargin = adX;
                    AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 252), NativeStringDecoder.decodeString(new byte[]{}, 160) + width + NativeStringDecoder.decodeString(new byte[]{}, 139) + height);
                    setLayoutParams(selfParams);
                }
            } else {
                // From here on adType holds this fixed value, which onClick and setMediaViewParams
                // compare against.
                this.adType = StringDecodeKt.decodeString(new byte[]{}, 239);
                // For this placement, unless the position contains a marker, widths under 240 dp
                // are raised to a 240 dp square.
                if (!adItem.getPosition().contains(StringDecodeKt.decodeString(new byte[]{}, 201)) && (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 240)) && width < DensityUtils.toPixels(SdkManager.getInstance().getContext(), 240))) {
                    width = DensityUtils.toPixels(SdkManager.getInstance().getContext(), 240);
                    height = width;
                }
                // When a video player is registered and refuses this position and layout type, the
                // view shrinks to a square a third of the screen width wide, for example 360x360
                // on a 1080 px screen.
                if (adItem.getPosition().contains(StringDecodeKt.decodeString(new byte[]{}, 46))) {
                    if (ServiceRegistry.videoPlayer != null && !ServiceRegistry.videoPlayer.isAllowed(adItem.getPosition(), adItem.getLayoutType(), true, true, false)) {
                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 147), NativeStringDecoder.decodeString(new byte[]{}, 196));
                        width = screenSize.getFirst() / 3;
                        height = width;
                    }
                }
                // A zero here becomes WRAP_CONTENT, not a zero-sized view.
                if (height == 0) height = -2;
                if (width == 0) width = -2;

                layoutParams.width = width;
                layoutParams.height = height;
                if (adX != 0) {
                    layoutParams.leftMargin = adX;
                }
                if (adY != 0) {
                    layoutParams.topMargin = adY;
                }
                // Sets the root's height to 90% of the width, for example 360 becomes 324, and
                // matches this view's height to it. With width -2, (int)(-1.8) truncates to -1,
                // which is MATCH_PARENT.
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 51))) {
                    FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
                    rlp.height = (int) (width * 0.9);
                    layoutParams.height = rlp.height;
                    rootLayout.setLayoutParams(rlp);
                }

                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 22), "" + width);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 93), "" + height);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 80), "" + adX);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 179), "" + adY);

                // These placements get a thinner 5 dp padded frame and the logo.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 155)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 178)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 212))) {
                    int margin = DensityUtils.toPixels(getContext(), 5);
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.ad_frame_background);
                    logoView.setVisibility(VISIBLE);
                }

                // adLayout always fills the width. When the activity is not usable, the
                // AdContainerLayout also gets a ratio of 1 and orientation 0.
                ViewGroup.LayoutParams linp = adLayout.getLayoutParams();
                if (!ViewUtils.isUsable(SdkManager.getInstance().getActivity())) {
                    linp.width = -1;
                    adLayout.setRatio(1);
                    adLayout.setScreenOrientation(0);
                } else {
                    linp.width = -1;
                }
                adLayout.setLayoutParams(linp);

                // Copies for the anonymous listener, which can only capture effectively final
                // locals.
                final int finalX = x;
                final int finalY = y;
                final int finalAdX = adX;
                final int finalAdY = adY;
                // This listener is not removed here, so it runs on every layout pass. The size
                // check lets it act only when the measured size changes, and the fields keep their
                // values between calls.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int left;
                    public int top;

                    @Override
                    public void onGlobalLayout() {
                        // Without this guard, the setLayoutParams call at the end would trigger
                        // another layout pass and a fresh recomputation each time. Because both
                        // values start at 0, a view still measured at 0x0 is skipped.
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        int my = finalY, mx = finalX;
                        // 获取布局的宽度和高度
                        lastHeight = getHeight();
                        lastWidth = getWidth();

                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 181), NativeStringDecoder.decodeString(new byte[]{}, 164) + adItem.getPosition() + this);
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 15)), screenWidth, NativeStringDecoder.decodeString(new byte[]{}, 84));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 36)), screenHeight, NativeStringDecoder.decodeString(new byte[]{}, 158));

                        AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 128), StringDecodeKt.decodeString(new byte[]{}, 223) + mx);
                        AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 99), StringDecodeKt.decodeString(new byte[]{}, 53) + my);
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 134)), lastWidth, StringDecodeKt.decodeString(new byte[]{}, 104));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 212)), lastHeight, StringDecodeKt.decodeString(new byte[]{}, 14));

                        // No weighted size was picked. Three named positions get preset percentage
                        // anchors, and any other position falls back to the configured margins.
                        if (my == -1 && mx == -1) {
                            if (NativeStringDecoder.decodeString(new byte[]{}, 206).equals(adItem.getPosition())) {
                                mx = 20;
                                my = 50;
                                // In portrait the two anchors swap. On a 1080x1920 screen with a
                                // 300x200 view, mx 50 and my 20 give left = 540 - 150 = 390 and
                                // top = 384 - 100 = 284.
                                if (screenHeight > screenWidth) {
                                    mx = 50;
                                    my = 20;
                                }

                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else if (NativeStringDecoder.decodeString(new byte[]{}, 103).equals(adItem.getPosition())) {
                                mx = 80;
                                my = 50;
                                if (screenHeight > screenWidth) {
                                    mx = 50;
                                    my = 80;
                                }

                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else if (adItem.getPosition().equals(StringDecodeKt.decodeString(new byte[]{}, 206))) {
                                mx = 50;
                                my = 50;
                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else {
                                // Falls back to the margins computed before the listener, copied
                                // as finals.
                                top = finalAdY;
                                left = finalAdX;
                            }
                        } else {
                            // A missing coordinate defaults to 50. y is counted from the bottom: y
                            // 30 becomes 70, so on a 1920 px tall screen with a 200 px view, top =
                            // 1344 - 100 = 1244.
                            if (my == -1) {
                                my = 50;
                            }
                            my = 100 - my;

                            top = (int) (my * heightPercent) - lastHeight / 2;
                            if (mx == -1) {
                                mx = 50;
                            }
                            left = (int) (mx * widthPercent) - lastWidth / 2;
                        }

                        // Centering uses the measured size, which is why this runs after layout
                        // and not when the params are built. Margins change only when the current
                        // params are FrameLayout params.
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                            params.topMargin = top;
                            params.leftMargin = left;
                        }

                        AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 106), StringDecodeKt.decodeString(new byte[]{}, 3) + mx);
                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 51), NativeStringDecoder.decodeString(new byte[]{}, 207) + my);
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 125)), left, NativeStringDecoder.decodeString(new byte[]{}, 62));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 147)), top, StringDecodeKt.decodeString(new byte[]{}, 105));
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 33)), layoutParams.width, NativeStringDecoder.decodeString(new byte[]{}, 143));
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 15)), layoutParams.height, StringDecodeKt.decodeString(new byte[]{}, 9));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 153)), lastWidth, StringDecodeKt.decodeString(new byte[]{}, 212));
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 67)), lastHeight, NativeStringDecoder.decodeString(new byte[]{}, 225));
                        setLayoutParams(layoutParams);
                    }
                });
            }
            // Applies the params for every branch. In the default branch, the listener later
            // overwrites only the margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            adItem.reportError(NativeStringDecoder.decodeString(new byte[]{}, 241), StringDecodeKt.decodeString(new byte[]{}, 172), "", "");
            AppLog2.e(StringDecodeKt.decodeString(new byte[]{}, 48), StringDecodeKt.decodeString(new byte[]{}, 153) + adItem.getAdId() + NativeStringDecoder.decodeString(new byte[]{}, 227), e);
            return false;
        }
    }

    @Override
    public boolean updateNatAdCoordinates() {
        setEnabled(false);
        setClickable(false);
        IntPair screenSize = DeviceInfo.getScreenSizeCompat(AdManager2.getDefault().getCurrentActivity());

        int width, height;
        width = Integer.parseInt(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 148)));
        height = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 148)));

        // On a 1080x1920 screen, a usable SDK context gives 1080 wide with wrapped height.
        // Otherwise the width wraps and the height is 1920.
        if (width == 0 || height == 0) {
            if (ViewUtils.isUsable(SdkManager.getInstance().getContext())) {
                width = screenSize.getFirst();
                height = -2;
            } else {
                width = -2;
                height = screenSize.getSecond();
            }
        }

        // A single fixed percentage point. A parse failure gives (-1, -1), which the listener
        // treats as not configured.
        Pair<Integer, Integer> sizePair = parseSize(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 192)));
        int x = sizePair.first, y = sizePair.second;
        int adX, adY;
        int screenWidth = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();
        // Pixels per percent of the screen, computed as in updateAdCoordinates.
        float widthPercent = (float) screenWidth / 100;
        float heightPercent = (float) screenHeight / 100;

        adX = Integer.parseInt(adItem.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 253)));
        adY = Integer.parseInt(adItem.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 234)));

        FrameLayout.LayoutParams layoutParams = null;
        if (adItem.getPosition().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 85)) || adItem.getPosition().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 193))) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
        }

        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 152), StringDecodeKt.decodeString(new byte[]{}, 110) + adItem.getAdId());
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 236), NativeStringDecoder.decodeString(new byte[]{}, 12) + screenWidth);
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 38), StringDecodeKt.decodeString(new byte[]{}, 110) + screenHeight);
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 39), NativeStringDecoder.decodeString(new byte[]{}, 184) + width);
        AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 160), NativeStringDecoder.decodeString(new byte[]{}, 124) + height);
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 198), NativeStringDecoder.decodeString(new byte[]{}, 89) + x);
        AppLog2.i(NativeStringDecoder.decodeString(new byte[]{}, 111), StringDecodeKt.decodeString(new byte[]{}, 150) + y);

        try {
            String placement = "";
            if (!TextUtils.isEmpty(adItem.getPlacement())) {
                placement = adItem.getPlacement().toLowerCase();
            }

            // Same template decoration steps as the first branch of updateAdCoordinates, except
            // that no placement here shows the close area together with the logo.
            if (adType.equals(NativeStringDecoder.decodeString(new byte[]{}, 237))) {
                int margin = DensityUtils.toPixels(getContext(), 10);
                AppLog2.i(StringDecodeKt.decodeString(new byte[]{}, 143), StringDecodeKt.decodeString(new byte[]{}, 250) + adItem.getPosition());
                if (adItem.getPosition().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{}, 208)) || adItem.getPosition().equalsIgnoreCase(StringDecodeKt.decodeString(new byte[]{}, 4))) {
                    layoutParams.height = -2;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    layoutParams.height = -1;
                    this.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 115)));
                }
                // A square at screen width, with the height set straight from the screen width.
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 9))) {
                    ViewGroup.LayoutParams linp = contentLayout.getLayoutParams();
                    linp.width = screenSize.getFirst();
                    linp.height = screenSize.getFirst();
                    contentLayout.setLayoutParams(linp);
                }
                String screenTag = adItem.getScreenTag();
                int screenOrient = SdkManager.getInstance().getActivity().getResources().getConfiguration().orientation;
                // Landscape three-quarters sizing, for example 1920 gives 1440x1080.
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 34)) && screenTag.contains(StringDecodeKt.decodeString(new byte[]{}, 204)) && screenOrient == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams linp = contentLayout.getLayoutParams();
                    linp.width = screenSize.getFirst() * 3 / 4;
                    linp.height = linp.width * 3 / 4;
                    contentLayout.setLayoutParams(linp);
                }

                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 111)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 91)) || TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 181))) {
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.ad_frame_background);
                    if (SplashPanel.getInstance().getDisplayMode() == 0) {
                        logoView.setVisibility(VISIBLE);
                    } else {
                        rootLayout.findViewById(R.id.close_area).setVisibility(VISIBLE);
                        closeButton.setVisibility(VISIBLE);
                    }
                }
                if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 192))) {
                    // Close icon shown and clamped to 10..20 dp exactly as in updateAdCoordinates.
                    int miCloseConfig = adItem.getIntConfig(NativeStringDecoder.decodeString(new byte[]{}, 211));
                    AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 64) + miCloseConfig);
                    if (miCloseConfig > 0) {
                        // 显示关闭按钮
                        miCloseShown = true;
                        touchView.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.VISIBLE);
                        miCloseIcon.setVisibility(View.VISIBLE);
                        setMiColseClick(miCloseConfig < 10 ? 10 : miCloseConfig >= 20 ? 20 : miCloseConfig);
                    }
                }
            } else if (adType.equals(NativeStringDecoder.decodeString(new byte[]{}, 106))) {
                // Full width, with a height of 300 px for this placement and 200 px for any other,
                // centered.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 96))) {
                    layoutParams = new FrameLayout.LayoutParams(-1, 300);
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    layoutParams = new FrameLayout.LayoutParams(-1, 200);
                    layoutParams.gravity = Gravity.CENTER;
                }
            } else {
                // adType is overwritten here as well, with the value onClick and
                // setMediaViewParams compare against.
                this.adType = NativeStringDecoder.decodeString(new byte[]{}, 188);
                // Minimum 240 dp square for this placement unless the position contains the
                // marker. Here the height is converted separately, to the same 240 dp.
                if (!adItem.getPosition().contains(StringDecodeKt.decodeString(new byte[]{66, 72, 69, 72, 102, 104, 108, 74, 66, 77, 75, 82, 109, 103, 61, 61, 10}, 11)) && (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 238)) && width < DensityUtils.toPixels(SdkManager.getInstance().getContext(), 240))) {
                    width = DensityUtils.toPixels(SdkManager.getInstance().getContext(), 240);
                    height = DensityUtils.toPixels(SdkManager.getInstance().getContext(), 240);
                }
                if (adItem.getPosition().contains(StringDecodeKt.decodeString(new byte[]{52, 112, 102, 104, 109, 80, 43, 118, 52, 105, 82, 51, 102, 65, 61, 61, 10}, 172))) {
                    // The refused-video case shrinks to a third of the screen width square, as in
                    // updateAdCoordinates.
                    if (ServiceRegistry.videoPlayer != null && !ServiceRegistry.videoPlayer.isAllowed(adItem.getPosition(), adItem.getLayoutType(), true, true, false)) {
                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{119, 75, 72, 88, 115, 56, 50, 87, 51, 81, 78, 67, 81, 65, 72, 79, 55, 56, 68, 86, 10}, 215), NativeStringDecoder.decodeString(new byte[]{-44, -95, -41, -82, -55, -103, -44, 18, 65, 74, 88, 39, -13, 19, -108, -110, -81, -45, -55, 1, 46, -70, -15, -41, 112, 79, -5, 44, 38, 99, 47, -121}, 195));
                        width = screenSize.getFirst() / 3;
                        height = screenSize.getFirst() / 3;
                    }
                }
                if (height == 0) height = -2;
                if (width == 0) width = -2;

                layoutParams.width = width;
                layoutParams.height = height;
                // Here the 90% root height is applied before the margins, and as before a width of
                // -2 yields -1.
                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 16))) {
                    FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
                    rlp.height = (int) (width * 0.9);
                    layoutParams.height = rlp.height;
                    rootLayout.setLayoutParams(rlp);
                }

                if (adX != 0) {
                    layoutParams.leftMargin = adX;
                }
                if (adY != 0) {
                    layoutParams.topMargin = adY;
                }

                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 52), "" + width);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 10), "" + height);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 0), "" + adX);
                adItem.putValue(StringDecodeKt.decodeString(new byte[]{}, 174), "" + adY);

                if (TextUtils.equals(placement, StringDecodeKt.decodeString(new byte[]{}, 188)) || TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 226))) {
                    int margin = DensityUtils.toPixels(getContext(), 5);
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.ad_frame_background);
                    logoView.setVisibility(VISIBLE);
                }

                // Same adLayout width and ratio handling as updateAdCoordinates.
                ViewGroup.LayoutParams linp = adLayout.getLayoutParams();
                if (!ViewUtils.isUsable(SdkManager.getInstance().getActivity())) {
                    linp.width = -1;
                    adLayout.setRatio(1);
                    adLayout.setScreenOrientation(0);
                } else {
                    linp.width = -1;
                }
                adLayout.setLayoutParams(linp);

                final int finalX = x;
                final int finalY = y;
                // Same change-guarded centering as in updateAdCoordinates. The fallback case reads
                // adX and adY directly, which are effectively final because each is assigned only
                // once.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int left;
                    public int top;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        int my = finalY, mx = finalX;
                        // 获取布局的宽度和高度
                        lastHeight = getHeight();
                        lastWidth = getWidth();

                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 149), StringDecodeKt.decodeString(new byte[]{}, 145) + adItem.getPosition() + this);
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 210)), screenWidth, NativeStringDecoder.decodeString(new byte[]{}, 31));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 91)), screenHeight, NativeStringDecoder.decodeString(new byte[]{}, 41));

                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 207), StringDecodeKt.decodeString(new byte[]{}, 128) + mx);
                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 114), NativeStringDecoder.decodeString(new byte[]{}, 236) + my);
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 218)), lastWidth, NativeStringDecoder.decodeString(new byte[]{}, 97));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 84)), lastHeight, StringDecodeKt.decodeString(new byte[]{}, 191));

                        // With no configured point, the same three preset anchors apply. With a
                        // point, missing values default to 50 and y is measured from the bottom.
                        if (my == -1 && mx == -1) {
                            if (StringDecodeKt.decodeString(new byte[]{}, 85).equals(adItem.getPosition())) {
                                mx = 20;
                                my = 50;
                                if (screenHeight > screenWidth) {
                                    mx = 50;
                                    my = 20;
                                }

                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else if (NativeStringDecoder.decodeString(new byte[]{}, 119).equals(adItem.getPosition())) {
                                mx = 80;
                                my = 50;
                                if (screenHeight > screenWidth) {
                                    mx = 50;
                                    my = 80;
                                }

                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else if (adItem.getPosition().equals(StringDecodeKt.decodeString(new byte[]{}, 244))) {
                                mx = 50;
                                my = 50;
                                top = (int) (my * heightPercent) - lastHeight / 2;
                                left = (int) (mx * widthPercent) - lastWidth / 2;
                            } else {
                                top = adY;
                                left = adX;
                            }
                        } else {
                            if (my == -1) {
                                my = 50;
                            }
                            my = 100 - my;

                            top = (int) (my * heightPercent) - lastHeight / 2;
                            if (mx == -1) {
                                mx = 50;
                            }
                            left = (int) (mx * widthPercent) - lastWidth / 2;
                        }

                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                            params.topMargin = top;
                            params.leftMargin = left;
                        }

                        AppLog2.d(NativeStringDecoder.decodeString(new byte[]{}, 151), NativeStringDecoder.decodeString(new byte[]{}, 191) + mx);
                        AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 153), NativeStringDecoder.decodeString(new byte[]{}, 9) + my);
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 152)), left, NativeStringDecoder.decodeString(new byte[]{}, 191));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 76)), top, NativeStringDecoder.decodeString(new byte[]{}, 178));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 18)), layoutParams.width, NativeStringDecoder.decodeString(new byte[]{}, 72));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 200)), layoutParams.height, StringDecodeKt.decodeString(new byte[]{}, 165));
                        CommonUtils.logIntMessage(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 75)), lastWidth, NativeStringDecoder.decodeString(new byte[]{}, 54));
                        CommonUtils.logIntMessage(new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 195)), lastHeight, StringDecodeKt.decodeString(new byte[]{}, 127));
                        setLayoutParams(layoutParams);
                    }
                });
            }
            // Unlike updateAdCoordinates, the method returns true after the try rather than inside
            // it, with the same result.
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            adItem.reportError(StringDecodeKt.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 211), "", "");
            AppLog2.e(StringDecodeKt.decodeString(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 214) + adItem.getAdId() + StringDecodeKt.decodeString(new byte[]{}, 29), e);
            return false;
        }

        return true;
    }

    @Override
    public void onClick() {
        super.onClick();
        String placement = "";
        if (!TextUtils.isEmpty(adItem.getPlacement()))
            placement = adItem.getPlacement().toLowerCase();
        if (TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 214)) && NativeStringDecoder.decodeString(new byte[]{}, 122).equals(adType)) {
            AppLog2.d(StringDecodeKt.decodeString(new byte[]{}, 195), StringDecodeKt.decodeString(new byte[]{}, 23));
            setMiColseClick(20);
        }
    }

    @Override
    public String getAdType() {
        return adItem.getLayoutType();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        adLayout.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View materialView) {
        if (adItem != null && adItem.getLayoutName().toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{}, 8))) {
            FrameLayout.LayoutParams layoutParams = null;
            // For this adType the width is 80% of the shorter screen side with wrapped height, so
            // 1080x1920 gives (int)(864.0) = 864 px. Otherwise the creative fills adLayout in both
            // directions.
            if (StringDecodeKt.decodeString(new byte[]{}, 170).equals(adType)) {
                IntPair screenSize = DeviceInfo.getScreenSizeCompat(materialView.getContext());
                layoutParams = new FrameLayout.LayoutParams((int) (Math.min(screenSize.getSecond(), screenSize.getFirst()) * 0.8), -2);
            } else {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            }
            layoutParams.gravity = Gravity.CENTER;
            adLayout.addView(materialView, layoutParams);
            // Called after addView in both branches, so the view is already attached to adLayout
            // when LayoutSizer receives it.
            LayoutSizer.waitForLayout(materialView);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = Gravity.CENTER;
            adLayout.addView(materialView, layoutParams);
            LayoutSizer.waitForLayout(materialView);
        }
    }
}
