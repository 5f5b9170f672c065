/*
 * Fills a native-ad slot with its visual and then attaches the finished view to a host.
 * setAdResources tries the slot's media view first, then the slot's own image view, then downloads
 * the first usable image URL, and reports a failure when none of these exists. The inherited
 * closed flag is set once a visual is in place, and renderAd only registers views and binds after
 * that. bindAdText checks the ad item, may retry it, then attaches this view to the given host or
 * to the default AdManager2. Other helpers build image views, the sponsor and logo row, download
 * progress text and a load timeout.
 */
package ad.view.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.util.List;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import app.text.append.DecodedAppender;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.BitmapLoader;

public abstract class AdContainerView extends BaseAdView {
    public AdContainerView(@NonNull Context context, NativeAdData nativeAdData) {
        this(context, null, nativeAdData);
    }

    /**
     * Returns the first non-empty entry of the slot's image URL list. If the list is null, empty
     * or holds only empty strings, it falls back to the slot's single image URL, which may itself
     * be null. Returns null when slot is null. Example: ["", "b"] gives "b"; ["", ""] gives
     * getSingleImageUrl().
     */
    public String getImageUrl() {
        String url = null;
        if (slot != null) {
            List<String> urls = slot.getImageUrls();

            if (urls != null && urls.size() > 0) {
                // 检查 urls 中是否有非空的 URL
                for (String imgUrl : urls) {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        return imgUrl;
                    }
                }
            }
            url = slot.getSingleImageUrl();
        }

        return url;
    }

    /**
     * Hands the load to the shared BitmapLoader instance with this view's context; the outcome
     * reaches the caller only through callback2.
     */
    public void loadImage(String url, BitmapLoader.LoadCallback callback2) {
        BitmapLoader.getInstance().load(getContext(), url, callback2);
    }


    /**
     * Builds a center-cropped image view tagged with a decoded string. A null bitmap still yields
     * a visible placeholder, filled with a background color parsed from a decoded string;
     * Color.parseColor throws IllegalArgumentException if that string is not a valid color.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringDecodeKt.decodeString(new byte[]{}, 206));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }else {
            imageView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 103)));
        }

        return imageView;
    }

    @Override
    public void renderAd(AdHost host) {
        // Does nothing until closed has been set by setAdResources or by the image load callback,
        // so rendering waits until a visual exists.
        if (closed) {
            if (viewBinder != null) {
                // The binder's views are registered with the slot before binding, in the same
                // order the image load callback uses.
                registerView(viewBinder.build());
            }

            bindAd(host, getAdType());
        }
    }

    @Override
    public void bindAdText(AdHost host, String adType) {
        // refresh and ensureLoaded run before the error code is read, so the checks below see the
        // item's current state.
        if (tracker != null) {
            tracker.refresh();
            tracker.ensureLoaded();
            // An error code of -1 only fires a FAILED tracking event with the item's payload; it
            // does not retry.
            if (tracker.getErrorCode()==-1){
                AdItem.trackEvent(tracker.getString(StringDecodeKt.decodeString(new byte[]{}, 126)), AdItem.AdEvent.FAILED,tracker.getPayload());
            }else {
                // Five decoded property values are compared case-insensitively with expected
                // strings. A match on any one of them skips the retry, so retry runs only when all
                // five differ.
                if (!(StringDecodeKt.decodeString(new byte[]{}, 40).equalsIgnoreCase(tracker.getString(NativeStringDecoder.decodeString(new byte[]{}, 16))))) {
                    if (!(NativeStringDecoder.decodeString(new byte[]{}, 78).equalsIgnoreCase(tracker.getString(NativeStringDecoder.decodeString(new byte[]{}, 228))))) {
                        if (!(StringDecodeKt.decodeString(new byte[]{}, 31).equalsIgnoreCase(tracker.getString(StringDecodeKt.decodeString(new byte[]{}, 42))))) {
                            if (!(NativeStringDecoder.decodeString(new byte[]{}, 0).equalsIgnoreCase(tracker.getString(StringDecodeKt.decodeString(new byte[]{}, 29))))) {
                                if (!(NativeStringDecoder.decodeString(new byte[]{}, 200).equalsIgnoreCase(tracker.getString(StringDecodeKt.decodeString(new byte[]{}, 223))))) {
                                    tracker.retry();
                                }
                            }
                        }
                    }
                 }
            }
        }
        
        // A null host falls back to the default AdManager2. Any exception is logged and not
        // rethrown, so a failed attach leaves this view unattached with no signal to the caller.
        try {
            if (host != null) {
                host.addAdView(this, adType);
            } else {
                AdManager2.getDefault().attachViewAd(this, adType);
            }

        }  catch (Exception e) {
           
            AppLog2.debugWithException(NativeStringDecoder.decodeString(new byte[]{}, 2), StringDecodeKt.decodeString(new byte[]{}, 207),e);

        }
    }

    /** The timeout set on a native ad's item. */
    public int getTimeout(AdActionIds data) {
        // Delegates to the AdItem overload using the item held by data.
        return getTimeout(data.getAdItem());
    }

    /**
     * Reads an int setting from the item. Only negative values are replaced by 1000; zero and
     * positive values pass through unchanged. Example: -5 gives 1000, 0 gives 0, 3000 gives 3000.
     */
    public int getTimeout(AdItem tracker) {
        int loadTimeOut = tracker.getInt(StringDecodeKt.decodeString(new byte[]{}, 194));
        if (loadTimeOut < 0){
            loadTimeOut = 1000;
        }
        return loadTimeOut;
    }

    @Override
    public void registerView(ViewBinder viewBuilder) {
        // Each registration call has its own try block, so if the first throws (for example, when
        // the main view's layout params are not FrameLayout.LayoutParams), the container
        // registration below still runs.
        try {
            slot.registerBinder(viewBuilder, childViews, (FrameLayout.LayoutParams) viewBuilder.getMainView().getLayoutParams());
        }catch (Exception e){
           
            AppLog2.debugWithException(NativeStringDecoder.decodeString(new byte[]{}, 50),  NativeStringDecoder.decodeString(new byte[]{}, 141),e);
        }
        try {
            // Casts the main view to ViewGroup; a main view that is not a ViewGroup fails here and
            // is only logged.
            slot.registerContainer((ViewGroup) viewBuilder.getMainView(), childViews, viewBuilder.getMainView().getLayoutParams());
        }catch (Exception e){
            AppLog2.debugWithException(NativeStringDecoder.decodeString(new byte[]{}, 15),  StringDecodeKt.decodeString(new byte[]{}, 247),e);
        }
    }

    @Override
    public void setAdResources(AdHost host) {
        // The branches are tried in order of preference, and only the first one that applies is
        // used.
        View mediaView = slot.getMediaView();
        if (mediaView != null) {
            // 注意：使用联端渲染的MediaView时必须先从原容器中移除MediaView
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            // closed is set before the params are applied, so a later renderAd call will bind this
            // view.
            closed = true;
            setMediaViewParams(mediaView);
        } else {
            // The URL is computed before the image view check but is used only when the slot gives
            // no image view.
            String imageUrl = getImageUrl();
            if (slot.getImageView() != null) { // 直接用联端提供的ImageView
                closed = true;
                setImageViewParams(slot.getImageView());
            } else if (!TextUtils.isEmpty(imageUrl)) {
               
                // On success the callback itself sets the main image, sets closed, applies the
                // params, registers the binder's views and binds, so no separate renderAd call is
                // needed for this path.
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        // With no tracker there is nothing to report to, so the failure is only
                        // logged.
                        if (tracker == null) {
                            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 182), StringDecodeKt.decodeString(new byte[]{}, 233));
                            return;
                        }
                        // An error code other than -1 goes to reportStatus with the loader's error
                        // text; -1 fires a LOAD_FAILED tracking event instead.
                        if (tracker.getErrorCode()!=-1){
                            tracker.reportStatus(NativeStringDecoder.decodeString(new byte[]{}, 240), error, "", "");
                        }else {
                            AdItem.trackEvent(tracker.getString(NativeStringDecoder.decodeString(new byte[]{}, 24)), AdItem.AdEvent.LOAD_FAILED,tracker.getPayload());
                        }
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (tracker == null) {
                            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 9), NativeStringDecoder.decodeString(new byte[]{}, 250));
                            return;
                        }

                        // A null or recycled bitmap is reported and abandoned; closed stays false,
                        // so renderAd will not bind.
                        if (bitmap == null) {
                            tracker.reportStatus(NativeStringDecoder.decodeString(new byte[]{}, 241), StringDecodeKt.decodeString(new byte[]{}, 237), "", "");
                            return;
                        }

                        if (bitmap.isRecycled()) {
                            tracker.reportStatus(NativeStringDecoder.decodeString(new byte[]{}, 17), NativeStringDecoder.decodeString(new byte[]{}, 23), "", "");
                            return;
                        }

                        slot.setMainImage(bitmap);
                        closed = true;
                        setImageViewParams(bitmap);

                        if (viewBinder != null) {
                            registerView(viewBinder.build());
                        }

                        bindAdText(host, getAdType());
                    }
                });
            } else {
                // None of a media view, an image view or a URL is available, so the failure is
                // reported the same way as in onLoadFail.
                if (tracker.getErrorCode()!=-1){
                    tracker.reportStatus(NativeStringDecoder.decodeString(new byte[]{}, 187), NativeStringDecoder.decodeString(new byte[]{}, 133), "", "");
                }else {
                    AdItem.trackEvent(tracker.getString(StringDecodeKt.decodeString(new byte[]{}, 42)), AdItem.AdEvent.LOAD_FAILED,tracker.getPayload());
                }
            }
        }
    }

    public void setDownloadListener(final TextView textView) {
        // Maps download callbacks onto the given text; each callback ignores a null textView.
        slot.setProgressListener(new AdActionIds.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                if (textView != null) {
                    StringBuilder builder = new StringBuilder();
                    // The percent is appended together with decoded text, then a decoded suffix is
                    // added before the text is shown.
                    DecodedAppender.appendDecoded(new byte[]{}, 208, builder, percent);
                    textView.setText(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 144)).toString());
                }
            }

            @Override
            public void onStart() {
                if (textView != null) {
                    textView.setText(StringDecodeKt.decodeString(new byte[]{}, 117));
                }
            }

            @Override
            public void onComplete() {
                if (textView != null) {
                    textView.setText(NativeStringDecoder.decodeString(new byte[]{}, 99));
                }
            }

            @Override
            public void onError(int i, String s) {
                if (textView != null) {
                    // On error the slot's button text is restored only when it is non-empty;
                    // otherwise the last progress text stays shown.
                    if (!TextUtils.isEmpty(slot.getButtonText())) {
                        textView.setText(slot.getButtonText());
                    }
                }
            }
        });
    }

    public AdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    public AdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        // When the ad is ready, resources are set during construction with a null host. A
        // successful image load then binds through bindAdText, which attaches via
        // AdManager2.getDefault().
        super(context, attrs, defStyleAttr, nativeAdData);
        if (isAdReady()) {
            setAdResources(null);
        }
    }

    /**
     * Appends a sponsor label and then a logo, either an image or a text label, to the given
     * layout.
     */
    public void addAdLogo(LinearLayout layout) {

        try {

            // Skips the whole row when the tracker's network name, lowercased, contains a decoded
            // string. A null network name throws here and is caught by the Throwable handler
            // below.
            if (tracker != null&&tracker.getNetworkName().toLowerCase().contains(StringDecodeKt.decodeString(new byte[]{}, 223))){
                 return ;
            }
            if (slot == null) {
                 return ;
            }
              // The sponsor label shows white 10-unit text on a decoded background color, with 5dp
              // horizontal padding, and is added only when the sponsor text is non-empty.
              if (!TextUtils.isEmpty(slot.getSponsor())) {

                TextView textView = new TextView(getContext());
                textView.setId(R.id.wtc);
                textView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 114)));

                textView.setText(slot.getSponsor());
                textView.setPadding(DensityUtils.dpToPx(getContext(), 5.0F), 0,
                        DensityUtils.dpToPx(getContext(), 5.0F), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(10);
                textView.setText(slot.getSponsor());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(textView, layoutParams);
            }

            String deviceId = DeviceInfo.getDeviceId();


            // The logo is 15dp high. With a logo bitmap, its width keeps the bitmap's aspect
            // ratio: a 60x20 bitmap gives 3 times logoHeight. Without a bitmap, the width is 30dp.
            int logoHeight = DensityUtils.dpToPx(getContext(), 15.0F);
            int logoWidth;
        
                if (slot.getLogoBitmap() != null) {
                  logoWidth  = (int) (((float) slot.getLogoBitmap().getWidth() / slot.getLogoBitmap().getHeight()) * logoHeight);
                }else {
                logoWidth = DensityUtils.dpToPx(getContext(), 30.0F);
               }
                if (slot.getLogoBitmap() != null) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setId(R.id.g5h);
                    imageView.setImageBitmap(slot.getLogoBitmap());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            logoWidth, logoHeight);
                    layout.addView(imageView, layoutParams);
                } else {
                   // Without a logo bitmap, a text label is shown instead. Its text depends on
                   // whether the device id contains a decoded string.
                   String name = StringDecodeKt.decodeString(new byte[]{}, 66);
                   
                    String type;
                    if (! deviceId.contains(NativeStringDecoder.decodeString(new byte[]{}, 157))) {
                        type = StringDecodeKt.decodeString(new byte[]{}, 187);
                    }else { 
                         type = name;  
                    }

                    TextView textView = new TextView(getContext());
                    textView.setBackgroundColor(Color.parseColor(StringDecodeKt.decodeString(new byte[]{}, 220)));

                    textView.setText(type);

                    textView.setPadding(DensityUtils.dpToPx(getContext(), 5.0F), 0,
                            DensityUtils.dpToPx(getContext(), 5.0F), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setSingleLine(true);
                    // The params passed to addView below replace these, so the label ends up
                    // logoWidth by logoHeight.
                    textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 30.0F), logoHeight));
                    textView.setId(R.id.g5h);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            logoWidth, logoHeight);
                    layout.addView(textView, layoutParams);

                }


        } catch (Throwable e) {
            // Throwable is caught, so a failure partway through leaves whatever views were already
            // added in the layout.
            e.printStackTrace();
         
            AppLog2.debugWithException(NativeStringDecoder.decodeString(new byte[]{}, 29),NativeStringDecoder.decodeString(new byte[]{}, 120), e);
    
        }


    }


}
