/*
 * Samples a WebView ad for a blank screen and reports the ad when nearly all pixels are white. It
 * draws the WebView's parent into a bitmap on the calling thread and counts white pixels on a pool
 * thread. The checker is built from a JSON config that switches it on and sets a sampling rate.
 * checkWebView checks the config, API level, hardware layering, parent view and free memory before
 * capturing, and the bitmap is recycled after analysis whether or not it succeeds.
 */
package com.bytedance.sdk.openadsdk.core.webviewcheck;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.sampling.SampleUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBlankChecker {

    /**
     * Raw config; null means the checker is disabled and toString returns an empty string.
     */
    private JSONObject config;

    /**
     * Static entry point for the pool task; it only delegates, and lets a JSONException from
     * building the report propagate.
     */
    public static void detectBlank(WebViewBlankChecker checker, Bitmap bitmap, AdModel2 ad) throws JSONException {
        checker.reportBlankScreen(bitmap, ad);
    }

    @Override
    public String toString() {
        if (config == null) {
            return "";
        }
        return config.toString();
    }

    /**
     * Needs a positive enable value, then defers to SampleUtils with the configured rate, so even
     * an enabled checker runs only on sampled calls.
     */
    public boolean isEnabled() {
        if (config == null) {
            return false;
        }
        int enable = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 224));
        if (enable <= 0) {
            return false;
        }
        float per = (float) config.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 143));
        return SampleUtils.isSampled(per, false);
    }


    /**
     * Empty input and invalid JSON both return null, so callers must handle a missing checker.
     */
    public static WebViewBlankChecker fromString(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(config));
        } catch (JSONException e) {
            // No op
        }
        return null;
    }

    /**
     * Stores the given JSON object itself as the config.
     */
    public static WebViewBlankChecker fromJson(JSONObject config) {
        WebViewBlankChecker c = new WebViewBlankChecker();
        c.config = config;
        return c;
    }


    public void checkWebView(final WebView webView, final AdModel2 ad) {
        if (!isEnabled()) {
            return;
        }
        if (webView == null) {
            return;
        }
        try {
            System.currentTimeMillis();
            // Capture needs API 28 or higher and a hardware-layered WebView; in any other case the
            // check ends silently.
            if (Build.VERSION.SDK_INT < 28) {
                return;
            }

            if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                return;
            }

            View parent = (View) webView.getParent();
            if (parent == null) {
                return;
            }

            // The capture is 60% of the parent's measured size in each direction, so 1000x2000
            // gives 600x1200. The canvas is not scaled, so only the part of the parent that fits
            // in the bitmap from its top-left corner is drawn. An unmeasured parent gives a zero
            // size, createBitmap throws, and the outer catch ends the check.
            int width = (int) (parent.getMeasuredWidth() * 0.6);
            int height = (int) (parent.getMeasuredHeight() * 0.6);
            if (!hasEnoughMemory(SdkContext.getContext(), width, height)) {
                return;
            }

            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            parent.draw(canvas);

            System.currentTimeMillis();
            // Pixel counting runs off the calling thread. The finally block recycles the bitmap
            // unless reportBlankScreen already did, so it is freed even when analysis throws.
            ThreadPool.execute(new NamedRunnable("") {
                @Override
                public void run() {
                    try {
                        System.currentTimeMillis();
                        detectBlank(WebViewBlankChecker.this, bitmap, ad);
                        System.currentTimeMillis();
                    } catch (Throwable e) {
                        e.getMessage();
                    } finally {
                        try {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (Throwable e) {
                            
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.getMessage();
        }
    }


    /**
     * Works on a filtered copy scaled by 0.4 and frees the full capture at once; for example,
     * 600x1200 becomes 240x480, or 115,200 pixels.
     */
    private void reportBlankScreen(Bitmap bitmap, AdModel2 ad) throws JSONException {
        Matrix matrix = new Matrix();
        float sca = 0.4f;
        matrix.setScale(sca, sca);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try {
            bitmap.recycle();
        } catch (Throwable rc) {
            rc.getMessage();
        }
        float ct = 0;
        float tl = scaledBitmap.getWidth() * scaledBitmap.getHeight();
        // count the white pixels
        for (int r = 0; r < scaledBitmap.getWidth(); r++) {
            // The outer index is x and the inner index is y, matching getPixel's argument order.
            for (int c = 0; c < scaledBitmap.getHeight(); c++) {
                int pixel = scaledBitmap.getPixel(r, c);
                // Only exact opaque white counts, and a white RGB_565 pixel reads back as that
                // value.
                if (pixel == 0xffffffff) {
                    ct++;
                }
            }
        }
        try {
            scaledBitmap.recycle();
        } catch (Throwable rc) {
            rc.getMessage();
        }
        // More than 95% white counts as blank; for 115,200 pixels that means at least 109,441
        // white ones.
        float pre = ct / tl * 100f;
        if (pre > 95) {
            JSONObject extra = new JSONObject();
            // Without an ad, the report is sent with an empty extra object.
            if (ad != null) {
                extra.put(StringDecodeKt.decodeString(new byte[]{}, 139), ad.getAdId());
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 191), ad.getLogExtra());
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 38), ad.getReqId());
            }
            EventReporter.getInstance().reportExtra(extra);
        }
    }

    /**
     * Free memory must exceed the largest of 2% of total memory, 50 MiB and an estimate of 4 bytes
     * per captured pixel, and the system must not be in low memory. For example, with 4 GiB total
     * the 2% share, about 85.9 MB, sets the bar. Any exception counts as not enough memory.
     */
    public boolean hasEnoughMemory(Context context, int width, int height) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 107));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (memoryInfo.lowMemory) {
                return false;
            }
            double totalMem = memoryInfo.totalMem * 0.02; //get 2% total 
            totalMem = Math.max(totalMem, 50 * 1024 * 1024);  //min 50m
            long bitmapBytes = (long) (width * height * 2 * 2f); //bitmap memory
            long minMem = Math.max((long) totalMem, bitmapBytes);
            if (memoryInfo.availMem > minMem) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
