/*
 * Static helpers that load, resize and PNG-encode Android bitmaps and download over HTTP.
 * downloadBitmap and downloadFile each give the network work to a new single-thread executor and
 * block the calling thread on a one-count latch until that task ends, so callers must be on a
 * thread that may block. downloadBitmap also writes its result into the shared static field
 * through setCachedBitmap. shrinkToLimit and toPngBytes both rely on lossless PNG encoding,
 * shrinkToLimit to measure size and toPngBytes to produce bytes, and the decode methods report
 * failure by returning null.
 */
package app.assets.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.builders.text.StringAppender;
import app.codec.strings.StringDecodeKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {
    /**
     * Holds the last bitmap passed to setCachedBitmap; downloadBitmap writes it from its worker
     * thread, and nothing here clears it.
     */
    private static Bitmap cachedBitmap;
    /**
     * Applied as both the connect and the read timeout, in milliseconds, by both download methods.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * shrinkToLimit writes 32768 as a literal, so changing this constant alone does not change the
     * size limit.
     */
    private static final int MAX_FILE_BYTES = 32768;
    private static final float SCALE_STEP = 0.1F;
    private static final int PNG_QUALITY = 100;

    private BitmapUtils() {
    }

    /**
     * Returns null when the status is not 200, when any Exception is thrown, or when BitmapFactory
     * cannot decode the body; if the waiting thread is interrupted, whatever result[0] holds at
     * that moment is returned, possibly null.
     */
    public static Bitmap downloadBitmap(String url) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous task hand back a value; the latch's countDown
        // before await returning makes that write visible to this thread.
        final Bitmap[] result = new Bitmap[1];
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;

                try {
                    urlConnection = (HttpURLConnection)(new URL(url)).openConnection();
                    urlConnection.setReadTimeout(TIMEOUT_MS);
                    urlConnection.setConnectTimeout(TIMEOUT_MS);
                    urlConnection.setRequestMethod(StringDecodeKt.decodeString(new byte[]{}, 232));
                    // Only status 200 counts as success; any other code leaves result[0] null but
                    // still releases the latch below.
                    if (urlConnection.getResponseCode() == 200) {
                        inputStream = urlConnection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // The shared cachedBitmap is replaced here even when decodeStream returned
                        // null.
                        result[0] = setCachedBitmap(bitmap);
                    }

                    // Counted down here and again in the catch, so the blocked caller is released
                    // whether the request completes or throws an Exception.
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }

                }

            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    /**
     * A null name returns null at once; a missing file prints a trace and returns null; unreadable
     * image data gives null from BitmapFactory. Errors on close are ignored.
     */
    public static Bitmap decodeFile(String fileName) {
        Bitmap bitmap = null;
        FileInputStream reader = null;
        if (fileName == null) {
            return null;
        } else {
            try {
                reader = new FileInputStream(fileName);
                bitmap = BitmapFactory.decodeStream(reader);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException closeError) {
                    }
                }

            }

            return bitmap;
        }
    }

    /**
     * Shrinks a bitmap until its PNG encoding is at most 32768 bytes. Each pass scales the
     * original src, not the previous result, so quality does not degrade across passes. If the
     * first encoding already fits, the loop never runs and src itself is returned.
     */
    public static Bitmap shrinkToLimit(Bitmap src) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 25), StringDecodeKt.decodeString(new byte[]{}, 147));
        int width = src.getWidth();
        int height = src.getHeight();
        stream.reset();
        src.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, stream);
        // Encoded size grows roughly with pixel count, the square of the linear scale, hence the
        // square root; for example a 131072-byte PNG gives sqrt(0.25) = 0.5 as the first factor.
        float scale = (float)Math.sqrt(32768.0 / stream.toByteArray().length);
        Bitmap dst = src;

        // scale stays positive because it is either reduced by 0.1 while above 0.1 or halved, so
        // only the size test ends the loop.
        while (stream.toByteArray().length > 32768 && scale > 0.0F) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            dst = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecodeKt.decodeString(new byte[]{}, 61));
            builder.append(scale);
            StringAppender.appendValue(new byte[]{}, 179, builder, width);
            StringAppender.appendValue(new byte[]{}, 7, builder, height);
            // The length logged here is the previous pass's encoding, since the stream is reset
            // and refilled only below.
            String message = builder.append(StringDecodeKt.decodeString(new byte[]{}, 8)).append(stream.toByteArray().length).toString();
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 181), message);
            stream.reset();
            dst.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, stream);
            // From 0.5 the factors run 0.4, 0.3, 0.2, about 0.1, then halve each pass, so very
            // large images keep shrinking instead of stopping at 0.1.
            if (scale > 0.1F) {
                scale -= 0.1F;
            } else {
                scale /= 2.0F;
            }
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 169), StringDecodeKt.decodeString(new byte[]{}, 87));
        return dst;
    }

    /**
     * Scales each axis independently to reach w by h, ignoring aspect ratio; for example 200x100
     * to 50x50 uses factors 0.25 and 0.5.
     */
    public static Bitmap scaleBitmap(Bitmap src, int w, int h) {
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)w / (float)width, (float)h / (float)height);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        dst.getWidth();
        dst.getHeight();
        return dst;
    }

    /**
     * PNG is lossless, so the quality argument has no effect. The bitmap is recycled only after
     * compress has written its pixels to the stream, and callers must not draw it once recycle is
     * true.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, stream);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] bytes = stream.toByteArray();

        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Returns the saved file's absolute path only after a 200 response has been copied in full;
     * any failure gives null. The file is opened before connecting, so it may exist, possibly
     * empty, even when null is returned.
     */
    public static String downloadFile(final String remoteUrl, final String savePath) {
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final File saveFile = new File(savePath);
        final boolean[] saved = new boolean[1];
        Runnable task = new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                FileOutputStream fos = null;

                try {
                    // If this fails, fos stays null and the first write throws, which the catch
                    // below turns into a null return.
                    fos = new FileOutputStream(saveFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {

                    urlConnection = (HttpURLConnection)(new URL(remoteUrl)).openConnection();
                    urlConnection.setReadTimeout(TIMEOUT_MS);
                    urlConnection.setConnectTimeout(TIMEOUT_MS);
                    urlConnection.setRequestMethod(NativeStringDecoder.decodeString(new byte[]{}, 129));
                    if (urlConnection.getResponseCode() == 200) {
                        inputStream = urlConnection.getInputStream();
                        byte[] bytes = new byte[1024];

                        int count;
                        // read returns -1 at end of stream, ending the loop; saved is set only
                        // once the whole body has been written.
                        while((count = inputStream.read(bytes)) > 0) {
                            fos.write(bytes, 0, count);
                        }
                        saved[0] = true;
                    }

                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }

                }

            }
        };
        executor.execute(task);

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return saved[0] ? saveFile.getAbsolutePath() : null;
    }

    /**
     * Returns its argument so downloadBitmap can store and return the bitmap in one expression.
     */
    public static Bitmap setCachedBitmap(Bitmap newBitmap) {
        cachedBitmap = newBitmap;
        return cachedBitmap;
    }

    /**
     * Any exception, such as an unknown resource id, is swallowed and null returned; the
     * TypedValue is filled by openRawResource but not read afterwards.
     */
    public static Bitmap decodeRawResource(Resources resources, int resourceId) {
        InputStream input = null;
        Bitmap bitmap = null;

        try {
            TypedValue value = new TypedValue();
            input = resources.openRawResource(resourceId, value);
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeError) {
                }
            }

        }

        return bitmap;
    }
}
