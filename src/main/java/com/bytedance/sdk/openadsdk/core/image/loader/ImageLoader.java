/*
 * Starts image loads through ImageLoaderLoading using an ImageRequest's URL and cache key, the
 * target size, an RGB_565 bitmap config and a scale type, which is CENTER_INSIDE for the two short
 * forms. The loader's callback is routed to a LoadListener: a byte array or Bitmap result becomes
 * an ImageResult carrying an int read from the response extras, while any other result and every
 * loader failure reach onError. A null listener turns every outcome into a no-op.
 */
package com.bytedance.sdk.openadsdk.core.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.imageloader.ImageCallback;
import com.bytedance.sdk.component.imageloader.ImageResponse;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.loading.ImageLoaderLoading;
import com.bytedance.sdk.openadsdk.network.ImageRequest;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class ImageLoader {

    public ImageLoader() {
    }

    /**
     * A new instance on each call, for callers that need a non-null listener that ignores both
     * outcomes.
     */
    public static EmptyCallback emptyListener() {
        return new EmptyCallback();
    }

    public void loadImage(final ImageRequest imageRequest, final LoadListener loadListener, int width, int height, String tag) {
        loadImageScaled(imageRequest, loadListener, width, height, ImageView.ScaleType.CENTER_INSIDE, tag);
    }

    public void loadImageWithOptions(final ImageRequest imageRequest, final LoadListener loadListener, int width, int height, String tag, int retryCount, LoadOptions overrideOptions, boolean overrideIgnoreDiskCache) {
        loadImageScaledWithOptions(imageRequest, loadListener, width, height, ImageView.ScaleType.CENTER_INSIDE, tag, retryCount, overrideOptions, overrideIgnoreDiskCache);
    }

    public void loadImageScaled(final ImageRequest imageRequest, final LoadListener loadListener, int width, int height, ImageView.ScaleType scale, String tag) {
        // RGB_565 stores no alpha channel, so transparent pixels are not kept; tagging is enabled
        // only when the tag is non-empty, so a null or "" tag never reaches the loader as an
        // active tag.
        ImageLoaderLoading.request(imageRequest.getUrl()).key(imageRequest.getCacheKey()).width(width).height(height).tag(tag)
                .config(Bitmap.Config.RGB_565).scaleType(scale).tagEnabled(!TextUtils.isEmpty(tag))
                .load(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onResponse(ImageResponse networkResponse) {
                        onImageResult(networkResponse, loadListener);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailure(int code, String message, Throwable throwable) {
                        notifyError(code, message, throwable, loadListener);
                    }
                });
        resetLoader();
    }

    public void loadImageScaledWithOptions(final ImageRequest imageRequest, final LoadListener loadListener, int width, int height, ImageView.ScaleType scaleType, String tag, int retryCount, LoadOptions overrideOptions, boolean overrideIgnoreDiskCache) {
        // Same request as loadImageScaled, plus override options, a flag to bypass the disk cache
        // and a retry count handed to load.
        ImageLoaderLoading.request(imageRequest.getUrl()).key(imageRequest.getCacheKey())
                .width(width).height(height).tag(tag).config(Bitmap.Config.RGB_565).scaleType(scaleType)
                .options(overrideOptions).ignoreDiskCache(overrideIgnoreDiskCache).tagEnabled(!TextUtils.isEmpty(tag))
                .load(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onResponse(ImageResponse networkResponse) {
                        onImageResult(networkResponse, loadListener);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailure(int code, String message, Throwable throwable) {
                        notifyError(code, message, throwable, loadListener);
                    }
                }, retryCount);
        resetLoader();
    }

    /**
     * Passes a loaded byte array or bitmap to the listener; any other result is reported as an error.
     *
     * @param networkResponse The response of the image request.
     * @param loadListener    The listener to notify. May be null.
     */
    public void onImageResult(ImageResponse networkResponse, LoadListener loadListener) {
        if (loadListener != null) {
            Object obj = networkResponse.getResult();
            // The extras are parsed before the result type is checked, even when the result will
            // end in onError.
            int placeHolderId = parseExtraInt(networkResponse);
            if (obj instanceof byte[]) {
                loadListener.onSuccess(networkResponse, new ImageResult((byte[]) obj, placeHolderId));
            } else if (obj instanceof Bitmap) {
                loadListener.onSuccess(networkResponse, new ImageResult((Bitmap) obj, placeHolderId));
            } else {
                // An unexpected result type is reported with code 0 and no throwable.
                loadListener.onError(0, NativeStringDecoder.decodeString(new byte[]{}, 130), null);
            }
        }
    }

    /**
     * Reads the String stored under one extras key and parses it as an int, so "12" gives 12. A
     * missing map, a missing or non-String value, or text such as "abc" that fails to parse all
     * give 0.
     */
    private int parseExtraInt(ImageResponse response) {
        Map uvMap = response.getExtras();
        int placeHolderId = 0;
        try {
            if (uvMap != null) {
                Object placeHolderIdObj = uvMap.get(StringDecodeKt.decodeString(new byte[]{}, 195));
                if (placeHolderIdObj != null && placeHolderIdObj instanceof String) {
                    placeHolderId = Integer.parseInt((String) placeHolderIdObj);
                }
            }
        } catch (Throwable th) {
            // a malformed value falls back to 0
        }
        return placeHolderId;
    }

    /**
     * Loader failures pass through with their original code, message and throwable.
     */
    public void notifyError(int errorCode, String errorMsg, Throwable exception, LoadListener loadListener) {
        if (loadListener != null) {

            loadListener.onError(errorCode, errorMsg, exception);
        }
    }

    public void resetLoader() {

    }

    /**
     * onSuccess receives both the raw response and the wrapped ImageResult; onError may receive a
     * null throwable.
     */
    public interface LoadListener {
        void onSuccess(ImageResponse response, ImageResult result);

        void onError(int code, String message, Throwable throwable);

    }

    /**
     * Both callbacks are intentionally empty, so results and errors are discarded.
     */
    public static class EmptyCallback implements LoadListener {

        @Override
        public void onSuccess(ImageResponse response, ImageResult result) {

        }

        @Override
        public void onError(int code, String message, Throwable throwable) {

        }
    }
}
