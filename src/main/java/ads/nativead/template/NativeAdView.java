/*
 * Lays out a native ad from stored JSON settings. A media frame, a background view and a label
 * view are stacked in one FrameLayout, then sized and offset so the whole ad fills the bounding
 * box of up to two slot rectangles and one layout rectangle. initViews builds the views and the
 * ViewBinder that finds them by id, so it has to run before isAdReady. isAdReady reads the
 * settings, applies colors and geometry, attaches the logo row and registers the views in
 * childViews. Ad content later goes into the media frame through setImageViewParams or
 * setMediaViewParams.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import ad.view.overlay.AdContainerView;
import app.assets.config.AppLog2;
import com.qhx.ssewm.R;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdView extends AdContainerView {

    /**
     * Holds the creative (image or media view) and the logo row; sized to the layout rectangle.
     */
    private FrameLayout mediaContainer;
    /**
     * Sized to the first slot; its color comes from that slot's settings.
     */
    private View backgroundView;
    /**
     * Sized to the second slot, or to the first when there is no second.
     */
    private TextView labelView;

    /**
     * Parent of the three stacked views; sized by its children while this view takes the union
     * size.
     */
    private FrameLayout container;
    /**
     * Added to the media frame only in isAdReady, but its id is already given to the ViewBinder in
     * initViews.
     */
    private LinearLayout logoLayout;

    private final static String keyString = NativeStringDecoder.decodeString(new byte[]{}, 123);

    public NativeAdView(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
        AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 120), StringDecodeKt.decodeString(new byte[]{}, 173) + adData);
    }

    @Override
    public void initViews() {
        //创建 Native 广告视图的各个组件
        container = new FrameLayout(getContext());
        mediaContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        labelView = new TextView(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        //添加到容器中
        container.addView(mediaContainer);
        container.addView(backgroundView);
        container.addView(labelView);

        //设置父容器和参数
        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        //设置组件的属性和ID
        mediaContainer.setId(R.id.hrp);
        backgroundView.setId(R.id.sm2);
        labelView.setId(R.id.o62);

        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        labelView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.e3b);


        //创建ViewBinder来绑定广告视图的组件
        viewBinder = new ViewBinder.Builder(container).setLabelViewId(R.id.o62).setMediaContainerId(R.id.hrp).setLogoLayoutId(R.id.e3b);
    }

    /**
     * Returns true whenever it reaches the end, even when the settings are missing or fail to
     * parse; in those cases the views keep their initial layout and the logo is still added.
     */
    @Override
    public boolean isAdReady() {

        try {
            String settingsJson = StoredSettings.getString(StringDecodeKt.decodeString(new byte[]{}, 254));
            JSONObject jsonObject = new JSONObject(settingsJson);
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 56), StringDecodeKt.decodeString(new byte[]{}, 84) + settingsJson);
            JSONObject layout = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 68));
            JSONArray requiredSlotArr = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 11));
            // Geometry needs at least one slot and the layout object; an empty array or a missing
            // layout skips all sizing and coloring.
            if (requiredSlotArr != null && requiredSlotArr.length() > 0 && layout != null) {
                JSONObject requiredSlot = requiredSlotArr.optJSONObject(0);
                JSONObject cornerSlot = null;
                // A second slot is optional and gives the label's frame and color.
                if (requiredSlotArr.length() > 1) {
                    cornerSlot = requiredSlotArr.optJSONObject(1);
                    if (cornerSlot != null) {
                        String sb = cornerSlot.optString(NativeStringDecoder.decodeString(new byte[]{}, 43));
                        // A color is applied only when the value is non-empty and contains the
                        // expected marker; a value that Color.parseColor rejects throws
                        // IllegalArgumentException, which the JSONException handler does not
                        // catch.
                        if (!TextUtils.isEmpty(sb) && sb.contains(StringDecodeKt.decodeString(new byte[]{}, 116))) {
                            labelView.setBackgroundColor(Color.parseColor(sb));
                        }
                    }
                }
                String sub1Background = requiredSlot.optString(NativeStringDecoder.decodeString(new byte[]{}, 132));
                if (!TextUtils.isEmpty(sub1Background) && sub1Background.contains(StringDecodeKt.decodeString(new byte[]{}, 44))) {
                    backgroundView.setBackgroundColor(Color.parseColor(sub1Background));
                }
                // optInt yields 0 for a missing key, so absent fields put the slot at the origin
                // with zero size.
                int x1 = requiredSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 163));
                int y1 = requiredSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 64));
                int width1 = requiredSlot.optInt(NativeStringDecoder.decodeString(new byte[]{}, 150));
                int height1 = requiredSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 215));
                int right1 = x1 + width1;
                int bottom1 = y1 + height1;
                int right2;
                int bottom2;
                int x2;
                int y2;
                int width2;
                int height2;
                if (cornerSlot != null) {
                    x2 = cornerSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 20));
                    y2 = cornerSlot.optInt(NativeStringDecoder.decodeString(new byte[]{}, 224));
                    width2 = cornerSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 214));
                    height2 = cornerSlot.optInt(StringDecodeKt.decodeString(new byte[]{}, 235));
                    right2 = x2 + width2;
                    bottom2 = y2 + height2;
                } else {
                    // Without a second slot the label takes the first slot's frame
                    x2 = x1;
                    height2 = height1;
                    y2 = y1;
                    width2 = width1;
                    right2 = right1;
                    bottom2 = bottom1;
                }
                int x3 = layout.optInt(NativeStringDecoder.decodeString(new byte[]{}, 206));
                int y3 = layout.optInt(NativeStringDecoder.decodeString(new byte[]{}, 110));
                int width3 = layout.optInt(StringDecodeKt.decodeString(new byte[]{}, 143));
                int height3 = layout.optInt(StringDecodeKt.decodeString(new byte[]{}, 209));
                int right3 = x3 + width3;
                int bottom3 = y3 + height3;

                // The host covers the union of both slots and the layout rectangle
                int minX = Math.min(x1, x2);
                minX = Math.min(minX, x3);

                int minY = Math.min(y1, y2);
                minY = Math.min(minY, y3);

                int maxRight = Math.max(right1, right2);
                maxRight = Math.max(maxRight, right3);

                int maxBottom = Math.max(bottom1, bottom2);
                maxBottom = Math.max(maxBottom, bottom3);

                // Example: slot 1 at (10,20) sized 100x50 ends at (110,70); layout at (0,0) sized
                // 120x60 ends at (120,60); with no second slot the union is 0..120 by 0..70, so
                // the host is 120x70.
                int width = maxRight - minX;
                int height = maxBottom - minY;

                FrameLayout.LayoutParams hostParams = new FrameLayout.LayoutParams(width, height);
                // Margins place the host in its parent at the union's top-left corner, which
                // assumes the parent honors FrameLayout margins.
                hostParams.topMargin = minY;
                hostParams.leftMargin = minX;
                setLayoutParams(hostParams);

                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(width1, height1);
                // Children use offsets relative to the union origin; in the example the background
                // sits at (10,20) inside the host.
                containerParams.topMargin = y1 - minY;
                containerParams.leftMargin = x1 - minX;
                backgroundView.setLayoutParams(containerParams);

                FrameLayout.LayoutParams cornerParams = new FrameLayout.LayoutParams(width2, height2);
                cornerParams.topMargin = y2 - minY;
                cornerParams.leftMargin = x2 - minX;
                labelView.setLayoutParams(cornerParams);


                FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(width3, height3);
                mediaViewParams.topMargin = y3 - minY;
                mediaViewParams.leftMargin = x3 - minX;
                mediaContainer.setLayoutParams(mediaViewParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo row is pinned to the bottom-right corner of the media frame, above any child
        // added to that frame earlier.
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, logoParams);
        addAdLogo(logoLayout);

        // The three views are registered after layout so that whatever reads childViews sees their
        // final params.
        childViews.add(backgroundView);
        childViews.add(mediaContainer);
        childViews.add(labelView);

        return true;
    }

    @Override
    public String getAdType() {
        return NativeStringDecoder.decodeString(new byte[]{}, 242);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.xih);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mediaContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mediaContainer.addView(mediaView, params);
    }
}
