/*
 * Builds a floating native ad: a white box holding a media or image area, a bottom strip of labels
 * and a top-right close button, placed on screen from values read through the tracker. initViews
 * creates the three inner layouts, registers their ids with a ViewBinder and applies a configured
 * opacity. isAdReady then reads position and size, converts them to pixels, assembles the children
 * inside frameLayout and sets this view's own layout params. Creative content arrives through
 * setImageViewParams or setMediaViewParams into containerLayout, which is shown only once
 * isAdReady has attached it to frameLayout. Taps on generated labels go through handleClick to the
 * slot's click actions.
 */
package ads.nativead.core.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.DeviceInfo;
import app.assets.config.IntPair;
import app.notify.toast.DensityUtils;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import ad.view.overlay.AdContainerView;
import app.codec.strings.StringDecodeKt;
import ads.support.text.format.StringBuilderUtils;
import com.adapp.sdk.R;
import com.garlalia.pgv.AdContainerLayout;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * Ad view whose layout is built in two steps: initViews, then isAdReady.
 */
public class FloatingAdView extends AdContainerView {
    /**
     * Root child of this view; it holds containerLayout, bottomLayout and the close icon.
     */
    private FrameLayout frameLayout;
    /**
     * Box for the main creative, sized to adw by adh in isAdReady.
     */
    private AdContainerLayout containerLayout;
    /**
     * Horizontal strip along the bottom edge that addTitleOrAdLogo fills with title, icon or brand
     * labels.
     */
    private LinearLayout bottomLayout;
    /**
     * Stays true unless initViews finds a configured opacity below 0.5.
     */
    private boolean visibleEnough = true;
    private static final String TAG=NativeStringDecoder.decodeString(new byte[]{}, 183);
    public FloatingAdView(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Routes a tap by the tapped TextView's text: each action accepts two label strings, and text
     * matching none of the six is ignored; the cast holds because only TextViews get this
     * listener.
     */
    private void handleClick(View view) {
        String text=((TextView) view).getText().toString();
        if (StringDecodeKt.decodeString(new byte[]{}, 28).equals(text) || NativeStringDecoder.decodeString(new byte[]{}, 32).equals(text)) {
            dispatchTitle(view);
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(text) || NativeStringDecoder.decodeString(new byte[]{}, 124).equals(text)) {
            dispatchCallToAction(view);
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 187).equals(text)||StringDecodeKt.decodeString(new byte[]{}, 44).equals(text)) {
            dispatchIcon(view);
        }

    }

    /**
     * Each helper forwards the tapped view to the slot under a fixed click action id.
     */
    private void dispatchTitle(View view) {
        this.slot.dispatch(AdActionIds.Actions.Click.TITLE,view);
    }
    private void dispatchCallToAction(View view) {
        this.slot.dispatch(AdActionIds.Actions.Click.CALL_TO_ACTION,view);
    }
    private void dispatchIcon(View view) {
        this.slot.dispatch(AdActionIds.Actions.Click.ICON,view);
    }
    /**
     * Must run before isAdReady, which adds children to the layouts created here.
     */
    @Override
    public void initViews() {
        frameLayout=new FrameLayout(getContext());
        containerLayout=new AdContainerLayout(getContext());
        bottomLayout=new LinearLayout(getContext());
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The ids are what the ViewBinder looks up: the description id points at containerLayout
        // and the main image id at bottomLayout, both searched under frameLayout.
        frameLayout.setId(R.id.sm2);
        containerLayout.setId(R.id.hrp);
        bottomLayout.setId(R.id.e3b);
        addView(frameLayout);
        childViews.add(frameLayout);
        viewBinder = new ViewBinder.Builder(frameLayout)
                .setDescId(R.id.hrp)

                .setMainImageId(R.id.e3b);
        try {
            // The value is a percentage, so "40" gives alpha 0.4; a null or empty value leaves
            // full opacity, and a non-numeric one throws NumberFormatException, is caught below
            // and also leaves opacity and visibleEnough unchanged.
            String alphaValue = tracker.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 128));
          AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 143),StringDecodeKt.decodeString(new byte[]{}, 147)+alphaValue);
            if (alphaValue != null && !alphaValue.isEmpty()) {
                float alpha = Float.parseFloat(alphaValue) / 100f;
                // 防止0透明度
                if (alpha == 0) alpha = 1f;
                // Values outside 0–100 are not clamped here; for example "150" gives 1.5 and
                // counts as visible enough.
                visibleEnough = alpha >= 0.5f;
                // 设置透明度
                setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no tracker or any of the four config values is missing or not an
     * integer, since Integer.parseInt throws NumberFormatException on both; otherwise it builds
     * the whole layout and returns true. It should run once per view: a second call re-adds
     * containerLayout, which already has a parent, and ViewGroup rejects that with
     * IllegalStateException.
     */
    @Override
    public boolean isAdReady() {
        if (tracker == null) return false;
        int adx, ady, adw, adh;
        try {
            adx = Integer.parseInt(tracker.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 237)));
            ady = Integer.parseInt(tracker.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 24)));
            adw = Integer.parseInt(tracker.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 85)));
            adh = Integer.parseInt(tracker.getConfigValue(StringDecodeKt.decodeString(new byte[]{}, 195)));
        } catch (NumberFormatException e) {
            return false;
        }
        // 2dp margin around the creative and the close icon; 15dp side length of the close icon.
        int margin=DensityUtils.dpToPx(getContext(),2);
        int size= DensityUtils.dpToPx(getContext(),15);
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 136);
        StringBuilder builder = new StringBuilder();
        StringBuilderUtils.appendLabeled(new byte[]{}, 43, builder, adx);
        StringBuilderUtils.appendLabeled(new byte[]{}, 16, builder, ady);
        StringBuilderUtils.appendField(new byte[]{}, 56, builder, adw);
        AppLog2.debugTraced(tag, builder.append(StringDecodeKt.decodeString(new byte[]{}, 178)).append(adh).toString());
        // For every tracker type except the two excluded ones, adw is read as a width in dp, adh
        // is derived from it and adx/ady are screen percentages for the ad's center; for the two
        // excluded types all four values are used as pixels unchanged.
        if (tracker!=null&&  !TextUtils.equals(tracker.getType(), StringDecodeKt.decodeString(new byte[]{}, 107))
                && !TextUtils.equals(tracker.getType(),NativeStringDecoder.decodeString(new byte[]{}, 219))) {
            //这里是预定义的比例
            adw= DensityUtils.dpToPx(getContext(),adw) - margin * 2;
            // Height is 6/5 of the width. Example at density 2: adw 200dp becomes 400px minus 4px
            // margins = 392, so adh = 470 - 4 = 466.
            adh = (int) (6.0f * adw / 5.0f) - margin * 2;
            // Screen size comes from the SDK's shared context, not from this view's context.
            IntPair screen = DeviceInfo.getScreenSize(SdkManager.sharedInstance().getContext());
            int sw = screen.getFirst();
            int sh = screen.getSecond();
            String screenTag = StringDecodeKt.decodeString(new byte[]{}, 130);
            StringBuilder screenBuilder = new StringBuilder();
            StringBuilderUtils.appendLabeled(new byte[]{}, 176, screenBuilder, sw);
            AppLog2.debugTraced(screenTag, screenBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 70)).append(sh).toString());
            // 按屏幕百分比计算位置，并限制在屏幕范围内
            adx = (int) (((sw / 100f) * adx) - adw / 2f);
            ady = (int) (((sh / 100f) * ady) - adh / 2f);
            if (adx < 0) {
                adx = 0;
            } else if (adx > sw - adw) {
                adx = sw - adw;
            }
            if (ady < 0) {
                ady = 0;
            } else if (ady > sh - adh) {
                ady = sh - adh;
            }
        }
        String sizeTag = StringDecodeKt.decodeString(new byte[]{}, 106);
        StringBuilder sizeBuilder = new StringBuilder();
        StringBuilderUtils.appendField(new byte[]{}, 118, sizeBuilder, adx);
        StringBuilderUtils.appendField(new byte[]{}, 71, sizeBuilder, ady);
        StringBuilderUtils.appendField(new byte[]{}, 154, sizeBuilder, adw);
        AppLog2.debugTraced(sizeTag, sizeBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 181)).append(adh).toString());
        // The creative is centered inside frameLayout with the margin on all sides; the outer size
        // set later adds two margins, so the two match.
        FrameLayout.LayoutParams containerLayoutParam=new FrameLayout.LayoutParams(adw,adh);
        containerLayoutParam.gravity= Gravity.CENTER;
        containerLayoutParam.setMargins(margin,margin,margin,margin);
        frameLayout.addView(containerLayout,containerLayoutParam);
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity BOTTOM with no horizontal flag leaves the strip at the bottom-left corner, over
        // the creative.
        frameLayoutParams.gravity=Gravity.BOTTOM;
        frameLayout.addView(bottomLayout,frameLayoutParams);
        // Labels are added after the strip is attached, so addTitleOrAdLogo may return early and
        // leave the strip empty.
        addTitleOrAdLogo(bottomLayout);
        ImageView imageView=new ImageView(getContext());
 		imageView.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeParam=   new FrameLayout.LayoutParams(size, size);;
        closeParam.gravity=Gravity.TOP | Gravity.RIGHT;
        closeParam.setMargins(margin,margin,margin,margin);
        frameLayout.addView(imageView,closeParam);
        // The close icon is added last, so it draws above the creative and the strip.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // The outer box is the creative plus one margin on each side, and the computed position
        // goes in as top and left margins, which a FrameLayout parent applies as offsets.
        FrameLayout.LayoutParams baseParam = new FrameLayout.LayoutParams(adw+2*margin,adh+2*margin);
        baseParam.topMargin=ady;
        baseParam.leftMargin=adx;
        setLayoutParams(baseParam);
        setBackgroundColor(Color.WHITE);
        return true;
    }

    /**
     * Reports a fixed type string.
     */
    @Override
    public String getAdType() {
        return StringDecodeKt.decodeString(new byte[]{}, 171);
    }
    /**
     * Fills bottomLayout with one vertical column: with a non-empty title, optional
     * device-dependent labels followed by the title; otherwise the icon or a text badge, then the
     * brand if present. It adds nothing when the tracker's lowercased source contains a marker
     * string or when there is no slot. Any Throwable is caught and logged; because the column is
     * attached only at the end of each branch, a failure part way leaves the strip without it.
     */
    public void addTitleOrAdLogo(LinearLayout bottomLayout){
        try {
            if (tracker!=null&&tracker.getSource().toLowerCase().contains(NativeStringDecoder.decodeString(new byte[]{}, 8))){
                return;
            }
            if (slot == null) return;
            boolean titleEmpty = TextUtils.isEmpty(slot.getTitle());
            String brand = slot.getBrand();
            boolean hasBrand = !TextUtils.isEmpty(brand);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 112),NativeStringDecoder.decodeString(new byte[]{}, 110)+titleEmpty);
            String deviceId = com.velraria.DeviceInfo.getDeviceId();
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 4),StringDecodeKt.decodeString(new byte[]{}, 248)+deviceId);
            if (!titleEmpty) {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The label list is chosen by the device id; the loop below turns each entry into
                // a clickable TextView.
                String[] strs = {};
                if (!TextUtils.isEmpty(deviceId)) {
                    if (deviceId.contains(NativeStringDecoder.decodeString(new byte[]{}, 195))) {
                        strs = new String[]{};
                    }
                }
                // Each label is tapped through handleClick; its text size is 8sp when the device
                // id contains a second marker, else 10sp, and entries after the first get a 3dp
                // gap unless they equal one specific string.
                for (int i = 0; i < strs.length; i++) {
                    TextView textV = new TextView(getContext());
                    textV.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 77)));
                    textV.setText(strs[i]);
                    textV.setPadding(DensityUtils.dpToPx(getContext(), 5), 0,
                            DensityUtils.dpToPx(getContext(), 5), 0);
                    textV.setGravity(Gravity.CENTER);
                    textV.setTextColor(Color.WHITE);
                    textV.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 224)) ? 8 : 10);
                    textV.setSingleLine(true);
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    if (i > 0) {
                        if (!strs[i].equals(StringDecodeKt.decodeString(new byte[]{}, 119))) {
                            param2.topMargin = DensityUtils.dpToPx(getContext(), 3);//此处设置上边距
                        }
                    }
                    layout.addView(textV, param2);
                    textV.setOnClickListener(v -> handleClick(v));
                }
                // The title shares the id wtc with the brand view of the other branch, so only one
                // of them exists at a time; unlike the labels it has no click listener.
                TextView text = new TextView(getContext());
                text.setId(R.id.wtc);
                text.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 197)));
                text.setText(slot.getTitle());
                text.setPadding(DensityUtils.dpToPx(getContext(), 5), 0,
                        DensityUtils.dpToPx(getContext(), 5), 0);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                text.setSingleLine(true);
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                param2.topMargin = DensityUtils.dpToPx(getContext(), 3);//此处设置上边距
                layout.addView(text, param2);
                bottomLayout.addView(layout, param);
            } else {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The 15dp height is shared by the icon and the fallback badge, so both branches
                // give the same row height.
                int height = DensityUtils.dpToPx(getContext(), 15);
                if (slot.getIcon() != null) {
                    ImageView imageV = new ImageView(getContext());
                    // Width keeps the icon's aspect ratio: a 120x60 bitmap at a 30px height gives
                    // 2.0 * 30 = 60px.
                    int width = (int) (((float) slot.getIcon().getWidth() / slot.getIcon().getHeight()) * height);
                    imageV.setImageBitmap(slot.getIcon());
                    imageV.setLayoutParams(new LinearLayout.LayoutParams(width,
                            height));
                    imageV.setId(R.id.g5h);
                    layout.addView(imageV);
                } else {
                    // Without an icon a fixed 30dp by 15dp text badge takes its place, and the
                    // device id decides which of two texts it shows.
                    String text = NativeStringDecoder.decodeString(new byte[]{}, 35);
                    if (!deviceId.contains(StringDecodeKt.decodeString(new byte[]{}, 191))) {
                        text = StringDecodeKt.decodeString(new byte[]{}, 83);
                    }
                    TextView textView = new TextView(getContext());
                    textView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 151)));
                    textView.setText(text);
                    textView.setPadding(DensityUtils.dpToPx(getContext(), 5), 0,
                            DensityUtils.dpToPx(getContext(), 5), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setSingleLine(true);
                    textView.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    DensityUtils.dpToPx(getContext(), 30),
                                    height
                            ));
                    // The badge reuses the icon's id g5h, so either one is found under the same
                    // id.
                    textView.setId(R.id.g5h);
                    layout.addView(textView);
                }
                // The brand goes below the icon or badge, and only when it is non-empty.
                if (hasBrand) {
                    TextView textView = new TextView(getContext());
                    textView.setId(R.id.wtc);
                    textView.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[]{}, 112)));
                    textView.setText(brand);
                    textView.setPadding(DensityUtils.dpToPx(getContext(), 5),
                            0, DensityUtils.dpToPx(getContext(), 5), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setSingleLine(true);
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param2.topMargin = DensityUtils.dpToPx(getContext(), 3);//此处设置上边距
                    layout.addView(textView, param2);
                }
                bottomLayout.addView(layout, layoutParams);
            }
        }catch (Throwable e){
            e.printStackTrace();
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 72),StringDecodeKt.decodeString(new byte[]{}, 199)+e);
        }




    }

    /**
     * The bitmap fills containerLayout; FIT_CENTER keeps its aspect ratio inside the 6:5 box,
     * leaving empty bands when the ratios differ.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView mainImage=new ImageView(getContext());
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainImage.setImageBitmap(bitmap);
        containerLayout.addView(mainImage,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * The media view fills containerLayout and must not already have a parent, or addView throws
     * IllegalStateException.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        containerLayout.addView(mediaView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }
}
