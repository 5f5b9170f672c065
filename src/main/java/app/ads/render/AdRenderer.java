/*
 * Renders a native ad's extra info by building a custom view that stacks a media view with a
 * widget image, and logs the ad picture size. It stores that size in dp in the ad config's extra
 * parameters. Both static methods take the cached ad wrapper and the ad data and write their
 * result back into the wrapper or its config. renderExtraInfo replaces the cache's media view only
 * when each lookup along the extra-info path succeeds; every other branch just logs.
 */
package app.ads.render;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.plugin.widget.UrlImageView;
import com.qhx.ssewm.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.builders.DecodedStringBuilders;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import ads.nativead.view.NativeAdData;

public class AdRenderer {

    /**
     * 渲染
     */
    public static void renderExtraInfo(NativeAdData cache, NativeUnifiedADData adData) {
        // A null map ends the method after one log line, and the cache is left unchanged.
        Map<String, Object> extraInfo = adData.getExtraInfo();
        if (extraInfo == null) {
            AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 75),
                    NativeStringDecoder.decode(new byte[]{}, 151));
        } else {
            // Each extra-info entry is logged as a decoded prefix, the key, a decoded separator
            // and the value.
            for (String key : extraInfo.keySet()) {
                StringBuilder builder = new StringBuilder();
                DecodedStringBuilders.appendDecodedText(new byte[]{}, 245, builder, key);
                builder.append(StringDecodeKt.decode(new byte[]{}, 10));
                builder.append(extraInfo.get(key));
                String line = builder.toString();
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 130), line);
            }
            // The entry under this decoded key must itself be a map; any other value, null
            // included, is only logged.
            Object extraObject = extraInfo.get(StringDecodeKt.decode(new byte[]{}, 203));
            if (!(extraObject instanceof Map<?, ?>)) {
                StringBuilder builder = new StringBuilder();
                String line = DecodedStringBuilders.appendDecodedObjectToString(new byte[]{}, 59, builder, extraObject);
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 29), line);
            } else {
                Map<String, Object> imageMap = (Map<String, Object>) extraObject;
                Object imageUrl = imageMap.get(StringDecodeKt.decode(new byte[]{}, 195));
                // Without a String under this key no view is built, so the cache keeps its
                // original media view.
                if (!(imageUrl instanceof String)) {
                    StringBuilder builder = new StringBuilder();
                    String line = DecodedStringBuilders.appendDecodedObjectToString(new byte[]{}, 85, builder, imageUrl);
                    AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 26), line);
                } else {
                    // Unboxing throws if this entry is absent (NullPointerException) or not an
                    // Integer (ClassCastException).
                    int renderMode = (Integer) imageMap.get(NativeStringDecoder.decode(new byte[]{}, 13));
                    int type = 0;
                    // Only render mode 2 maps to widget image type 1; any other mode, such as 1,
                    // gives type 0.
                    if (renderMode == 2) {
                        type = 1;
                    }
                    // The layout is inflated with the application context and no parent, so it is
                    // attached only later through the cache.
                    View view = LayoutInflater.from(SdkManager.sharedInstance().getApplication()).inflate(R.layout.gdt_native_render_widget, null);
                    FrameLayout mediaView = view.findViewById(R.id.gdt_media_layout);
                    UrlImageView image = view.findViewById(R.id.gdt_widget_iv);
                    View realMediaView = cache.getMediaView();
                    // With no media view in the cache, a fallback image view is built from the
                    // ad's image URLs.
                    if (realMediaView == null) {
                        List<String> urls = cache.getImageUrls();
                        String mediaUrl = null;
                        if (urls != null && !urls.isEmpty()) {
                            // Picks a random URL among all of them; with 3 URLs the index is 0, 1
                            // or 2.
                            int index = new Random().nextInt(urls.size());
                            StringBuilder builder = new StringBuilder();
                            builder.append(NativeStringDecoder.decode(new byte[]{}, 171));
                            builder.append(urls.size());
                            String line = DecodedStringBuilders.appendDecodedIntToString(new byte[]{}, 168, builder, index);
                            AppLog2.debug(StringDecodeKt.decode(new byte[]{}, 114), line);
                            mediaUrl = urls.get(index);
                        } else {
                            // An empty or null list falls back to the single image URL, which may
                            // itself be null.
                            mediaUrl = cache.getImageUrl();
                        }
                        UrlImageView image2 = new UrlImageView(SdkManager.sharedInstance().getApplication());
                        realMediaView = image2;
                        image2.setScaleType(ImageView.ScaleType.FIT_XY);
                        image2.setImageUrl(mediaUrl);
                    }
                    // The original or fallback media view goes into the frame, and the inflated
                    // wrapper then takes its place in the cache.
                    mediaView.addView(realMediaView);
                    image.setImageType(type);
                    image.setImageUrl((String) imageUrl);
                    //设置自定义的渲染视图
                    cache.setMediaView(view);
                }
            }
        }
    }

    /**
     * 渲染
     */
    public static void renderPicture(NativeAdData cache, NativeUnifiedADData adData) {
        // Width and height come in pixels from the ad data.
        int width = adData.getPictureWidth();
        int height = adData.getPictureHeight();
        String message;
        String tag;
        // The config is updated only when both sides are positive; a zero or negative side is only
        // logged under another tag.
        if (width > 0 && height > 0) {
            HashMap<String, String> infoMap = cache.getConfig().getExtraParams();
            if (infoMap != null) {
                // Each pixel side is converted to dp with the application context and stored as a
                // string under its own decoded key.
                String dp = String.valueOf(DensityUtils.pxToDp(SdkManager.sharedInstance().getApplication(), width));
                infoMap.put(NativeStringDecoder.decode(new byte[]{}, 215), dp);
                dp = String.valueOf(DensityUtils.pxToDp(SdkManager.sharedInstance().getApplication(), height));
                infoMap.put(StringDecodeKt.decode(new byte[]{}, 17), dp);
            }
            StringBuilder builder = new StringBuilder();
            DecodedStringBuilders.appendDecodedInt(new byte[]{}, 131, builder, width);
            message = DecodedStringBuilders.appendDecodedIntToString(new byte[]{}, 224, builder, height);
            tag = NativeStringDecoder.decode(new byte[]{}, 127);
        } else {
            StringBuilder builder = new StringBuilder();
            DecodedStringBuilders.appendDecodedNumber(new byte[]{}, 59, builder, width);
            message = DecodedStringBuilders.appendDecodedNumberToString(new byte[]{}, 138, builder, height);
            tag = StringDecodeKt.decode(new byte[]{}, 233);
        }
        // Both branches end in one debug log, with the tag and message chosen above.
        AppLog2.debug(tag, message);
    }

}
