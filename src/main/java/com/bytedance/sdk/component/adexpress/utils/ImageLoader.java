/*
 * Decodes raw image bytes and puts the result on an ImageView. By content, it chooses between a
 * GifView, the GifDrawable decoder, the platform ImageDecoder and a BitmapDecoder. Outside the
 * GifView case, decoding runs on the calling thread and the view update is posted through
 * HandlerHolder's handler. loadImage is the entry point, and it swallows any failure.
 */
package com.bytedance.sdk.component.adexpress.utils;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import app.codec.strings.StringDecodeKt;
import com.bytedance.adsdk.media.drawable.GifDrawable;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.imageload.core.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.FileTypeUtils;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ImageLoader {
    /**
     * The tag that isAnimatedWebp compares against; it is encoded once, when the class loads,
     * using a decoded charset name.
     */
    private static final byte[] chunkHeader = toBytes(StringDecodeKt.decodeString(new byte[]{}, 128));

    private static void setAnimatedImage(final ImageView imageView, byte[] bytes, int width, int height) {
        // The file type alone does not decide animation; data that FormatChecker rejects is
        // decoded as a still bitmap instead.
        if (isAnimatedData(bytes)) {
            final GifDrawable drawable = GifDrawable.decode(java.nio.ByteBuffer.wrap(bytes));
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageDrawable(drawable);
                }
            });
        } else {
            setBitmapImage(imageView, bytes, width, height);
        }
    }


    private static void setBitmapImage(final ImageView imageView, byte[] bytes, int width, int height) {


        // Width and height are passed twice, along with the view's scale type. RGB_565 stores two
        // bytes per pixel and no alpha, and a null result leaves the view unchanged.
        final Bitmap bitmap = new BitmapDecoder(width, height, imageView.getScaleType(), Bitmap.Config.RGB_565, width, height).decode(bytes);

        if (bitmap != null) {
            HandlerHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(bitmap);
                }
            });
        }

    }

    public static void loadImage(ImageView imageView, byte[] data, int width, int height) {

        try {
            // A GifView takes the raw bytes itself and skips type detection.
            if (imageView instanceof GifView) {
                ((GifView) imageView).setData(data, false);
                return;
            }


            // copyOfRange pads with zeros when data is shorter than the header length; null data
            // throws here and is swallowed by the catch below.
            byte[] headerBytes = Arrays.copyOfRange(data, 0, FileTypeUtils.getHeaderLength());
            String fileType = FileTypeUtils.getFileType(headerBytes);
            // Three checks in order: the type from the header bytes, then the animation flag
            // check, then a plain bitmap.
            if (TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 78), fileType)) {
                setAnimatedImage(imageView, data, width, height);
            } else if (isAnimatedWebp(data, 0)) {
                setDrawableImage(imageView, data, width, height);
            } else {
                setBitmapImage(imageView, data, width, height);
            }
        } catch (Throwable th) {
            // Any failure ends loading silently, and the view keeps whatever it showed.
            th.getMessage();
        }
    }

    private static byte[] toBytes(String text) {

        try {
            return text.getBytes(StringDecodeKt.decodeString(new byte[]{}, 152));
        } catch (UnsupportedEncodingException e) {

        }
        return new byte[1];
    }

    public static boolean isAnimatedData(byte[] data) {
        // Null or empty data returns false without calling FormatChecker.
        return data != null && data.length > 0 && FormatChecker.isAnimated(data);
    }

    public static void setDrawableImage(final ImageView imageView, byte[] buffer, final int width, final int height) {
        java.nio.ByteBuffer bytebuffer = java.nio.ByteBuffer.wrap(buffer);
        // ImageDecoder needs API 28; older devices fall back to a still bitmap and lose the
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(bytebuffer);
            try {
                final Drawable decoded = ImageDecoder.decodeDrawable(source);
                HandlerHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (decoded instanceof AnimatedImageDrawable) {
                            AnimatedImageDrawable drawable = (AnimatedImageDrawable) decoded;
                            // An animated drawable has to be started explicitly, or it shows only
                            // its first frame.
                            drawable.start();
                        }
                        imageView.setImageDrawable(decoded);
                    }
                });

            } catch (IOException e) {

                // A decode error is logged, and nothing is posted.
                LogUtils.logError(e);
            }
        } else {
            setBitmapImage(imageView, buffer, width, height);
        }
    }

    // Checks the chunk tag at offset + 12 and the animation flag bit at offset + 20
    public static boolean isAnimatedWebp(byte[] value, int offset) {
        try {
            // matchesAt checks its own bounds, so a short array yields false here rather than an
            // exception.
            boolean isAnimationBitmap = matchesAt(value, offset + 12, chunkHeader);
            // An array of offset + 20 bytes or fewer has no flag byte; for example, 20 bytes at
            // offset 0 returns false.
            if (value.length <= offset + 20) {
                return false;
            }
            // Tests bit 1 of that byte: 0x12 & 0x02 is 0x02, so the flag is set, while 0x10 & 0x02
            // is 0, so it is not.
            boolean isAnimationBit = (value[offset + 20] & 0x02) == 0x02;

            if (isAnimationBitmap && isAnimationBit) {
                return true;
            }
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
        return false;

    }

    private static boolean matchesAt(byte[] value, int start, byte[] target) {
        if (target == null || value == null) {
            return false;
        }
        // Returns false instead of reading past the end when the target would not fit; a target of
        // length n starting at 12 needs at least 12 + n bytes.
        if (start + target.length > value.length) {
            return false;
        }
        for (int i = 0; i < target.length; i++) {
            if (value[i + start] != target[i]) {
                return false;
            }
        }
        return true;
    }

}
