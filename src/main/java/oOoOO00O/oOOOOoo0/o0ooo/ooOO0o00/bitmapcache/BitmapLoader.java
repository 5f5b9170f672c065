/*
 * Downloads images over HTTP with a shared OkHttp client, decodes them, and then either writes the
 * raw bytes or a downsampled, recompressed copy into a private app directory. An LRU map records
 * which local file path belongs to which URL. load first tries that disk mapping, reading the file
 * on a TaskExecutor task. Otherwise it groups all callbacks for the same URL in pendingCallbacks,
 * so concurrent requests share one download. Download results reach callbacks through the
 * main-thread handler, after which the URL's entry is removed. The static *For helpers let the
 * inner and anonymous classes reach private members.
 */
package oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.codec.concat.text.StringJoinKt;
import app.codec.strings.StringDecodeKt;
import com.bumptech.glide.Glide;
import app.ads.common.util.singleton.SingletonBase;
import app.task.Task;
import app.task.TaskExecutor;
import app.assets.config.AppLog2;
import app.assets.config.HashUtil;
import app.assets.config.MainThread2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bitmap loader with LRU cache + URL to local path cache
 */
public class BitmapLoader extends SingletonBase {

    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 148);
    /**
     * Passed to computePowerOfTwoSampleSize as maxNumOfPixels, so it caps the decoded pixel count
     * at 262144, about 512x512, and is not a byte count.
     */
    private static final int MAX_SAMPLE_BYTES = 256 * 1024;
    /**
     * 81920 bytes. It decides whether a download is stored raw or recompressed, and it is the size
     * compressToDisk tries to get under.
     */
    private static final int COMPRESS_TARGET_BYTES = 80 * 1024;
    /**
     * A pixel cap of 65536 (256x256), used only when resampling PNG output that is still too
     * large.
     */
    private static final int DECODE_BYTE_LIMIT = 64 * 1024;

    /**
     * On the download path both methods are called on the main handler; on the disk path a failure
     * is reported on the thread that runs DiskLoadTask.
     */
    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String reason);
    }

    private float maxMemoryMb = 0;

    /**
     * Every download in this loader goes through this single client, so they share its connection
     * pool and dispatcher.
     */
    public OkHttpClient client = new OkHttpClient();
    private int minSize = 128;
    private int midSize = 256;
    private int largeSize = 512;
    private int xLargeSize = 1024;
    private int maxSize = 2048;

    /**
     * Path cache: url -> local path
     */
    private LruCache<String, String> pathCache = new LruCache<>(500);

    /**
     * Callback queue: url -> list of callbacks waiting for result
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<>();

    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    @Deprecated
    public BitmapLoader() {
    }

    public static BitmapLoader getInstance() {
        return (BitmapLoader) SingletonBase.getInstance(BitmapLoader.class);
    }

    /**
     * The pattern is compiled on every call, and find() returns true if any part of the input
     * matches, not only the whole string.
     */
    public boolean needsEncoding(String part) {
        Pattern pattern = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 104));
        Matcher matcher = pattern.matcher(part);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * The priority argument is not used; this behaves exactly like load.
     */
    public void loadWithPriority(Context context, String url, int priority, LoadCallback callback) {
        load(context, url, callback);
    }

    /**
     * Load from the disk cache or download
     */
    public void load(final Context context, final String url, LoadCallback callback) {

        // Only a URL whose mapped file still decodes counts as cached; a stale mapping falls
        // through to a new download.
        if (this.isCachedOnDisk(url)) {
            StringBuilder builder = new StringBuilder();
            String message = StringJoinKt.decodeAndAppend(new byte[]{}, 110, builder, url);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 40), message);
            loadFromPathCache(url, callback);
            return;
        }

        // A download for this URL is already in flight, so the callback only joins the waiting set
        // instead of starting a second request.
        if (pendingCallbacks.containsKey(url)) {
            StringBuilder builder = new StringBuilder();
            String message = StringJoinKt.decodeAndAppend(new byte[]{}, 210, builder, url);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 51), message);

            // The notify runnables read the set when they run on the main thread, so a callback
            // added after the result is posted is still served.
            CopyOnWriteArraySet<LoadCallback> list = pendingCallbacks.get(url);
            if (list == null) {
                list = new CopyOnWriteArraySet<>();
            }
            list.add(callback);
            return;
        }

        try {
            String finalUrl = url;
            String encodedPart = "";

            int lastSeparator = url.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 232));
            // lastIndexOf returns -1 when the separator is absent, making this 0 > 0 false, so the
            // URL is requested unchanged; at index 20 the prefix keeps characters 0 to 20 and only
            // the tail from 21 may be encoded.
            if (lastSeparator + 1 > 0) {
                // only the part after the last separator is encoded, the prefix is kept as it is
                encodedPart = url.substring(lastSeparator + 1);

                if (needsEncoding(encodedPart)) {
                    encodedPart = URLEncoder.encode(encodedPart, StringDecodeKt.decodeString(new byte[]{}, 53));
                }

                finalUrl = url.substring(0, lastSeparator + 1) + encodedPart;
            }
            Request request = new Request.Builder()
                    .get()
                    .url(finalUrl)
                    .build();

            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 24), NativeStringDecoder.decodeString(new byte[]{}, 65) + url);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 171), NativeStringDecoder.decodeString(new byte[]{}, 62) + finalUrl);
            // Mark as pending
            CopyOnWriteArraySet<LoadCallback> list = new CopyOnWriteArraySet<>();
            list.add(callback);
            // The set is keyed by the original url, not finalUrl, and is registered before enqueue
            // because notifySuccess and notifyFailure do nothing for a URL that has no entry.
            pendingCallbacks.put(url, list);

            // enqueue is asynchronous, so both overrides run on OkHttp's worker threads, which is
            // why delivery is handed to the main handler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 241) + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The whole response body is held in memory, because it is decoded up to
                        // three times below.
                        byte[] data = response.body().bytes();

                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // The first decode only fills outWidth and outHeight without allocating
                        // pixels; on a decode error Android sets them to -1.
                        opt.inJustDecodeBounds = true;

                        ByteArrayInputStream bais = new ByteArrayInputStream(data);
                        BitmapFactory.decodeStream(bais, null, opt);
                        bais.close();

                        // For a 400 KB body: 409600 / 81920 = 5, minus 1 gives 4.
                        int needCompressInTimes = (data.length / COMPRESS_TARGET_BYTES) - 1;

                        // For a 2000x1500 image: 3000000 / 262144 = 11.44, sqrt = 3.38, ceil = 4,
                        // rounded to 4; bounds of -1 x -1 give 1.
                        int sampleSize = computePowerOfTwoSampleSize(opt, -1, MAX_SAMPLE_BYTES);
                        opt.inSampleSize = sampleSize;
                        if (sampleSize > 1) {
                            // Each side shrinks by sampleSize, so the byte estimate shrinks by its
                            // square: 409600 / 16 / 81920 = 0, minus 1 gives -1.
                            needCompressInTimes = ((data.length / (sampleSize * sampleSize)) / COMPRESS_TARGET_BYTES) - 1;
                        }
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 45), StringDecodeKt.decodeString(new byte[]{}, 192) + formatBytes(data.length));
                        if (needCompressInTimes > 1) {
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 167), NativeStringDecoder.decodeString(new byte[]{}, 162) + opt.inSampleSize);
                        }
                        opt.inJustDecodeBounds = false;

                        Bitmap bmp;
                        // The raw branch is taken only when sampleSize is 1 and the body is under
                        // 81920 bytes; a 50 KB body gives 51200 / 81920 = 0, minus 1 = -1, so it
                        // is stored as is.
                        if (sampleSize >= 2 || needCompressInTimes >= 0) {
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
                            bmp = BitmapFactory.decodeStream(byteArrayInputStream, null, opt);

                            byteArrayInputStream.close();
                            if (bmp != null) {
                                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 8), StringDecodeKt.decodeString(new byte[]{}, 27));
                                // Recompression starts at quality 90. The bitmap is then handed to
                                // notifySuccess, which gives copies to listeners and recycles this
                                // bitmap afterwards.
                                compressAndStoreFor(BitmapLoader.this, context, 90, url, bmp);
                                notifySuccess(url, bmp);
                                return;
                            }
                        } else {
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 254), StringDecodeKt.decodeString(new byte[]{}, 174));
                            // Small bodies are stored byte for byte, and writeBytesToCache records
                            // the path in pathCache.
                            writeToDiskFor(BitmapLoader.this, context, url, data);
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 9), NativeStringDecoder.decodeString(new byte[]{}, 18) + getPathCache(BitmapLoader.this).get(url));
                            // If the write failed, no path is recorded, so get(url) returns null
                            // and the resulting exception is caught below as a failure.
                            File folder = new File(getPathCache(BitmapLoader.this).get(url));
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 254), folder.exists() + NativeStringDecoder.decodeString(new byte[]{}, 202) + getPathCache(BitmapLoader.this).get(url) + NativeStringDecoder.decodeString(new byte[]{}, 2) + folder.getTotalSpace());

                            bmp = BitmapFactory.decodeFile(getPathCache(BitmapLoader.this).get(url));
                            if (bmp == null) {
                                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 153), NativeStringDecoder.decodeString(new byte[]{}, 132));
                                decodeBytes(data);
                            }
                            ByteArrayInputStream byteArrayInputStream3 = new ByteArrayInputStream(data);
                            // The bitmap handed to listeners comes from decoding the in-memory
                            // bytes at full size.
                            bmp = BitmapFactory.decodeStream(byteArrayInputStream3);
                            byteArrayInputStream3.close();
                            if (bmp != null) {
                                notifySuccess(url, bmp);
                                return;
                            }
                            // Last resort: future.get() blocks this OkHttp thread until Glide has
                            // fetched the same original URL.
                            Future<Bitmap> future = Glide.with(context).asBitmap().load(url).submit();
                            bmp = null;
                            try {
                                bmp = future.get();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            if (bmp != null) {
                                notifySuccess(url, bmp);
                                return;
                            }
                        }
                        // Reached when every decode attempt produced null.
                        notifyFailure(url, NativeStringDecoder.decodeString(new byte[]{}, 91));
                    } catch (Throwable t) {
                        t.printStackTrace();
                        // Any exception or error while reading or decoding becomes a failure
                        // report to all waiting callbacks.
                        notifyFailure(url, StringDecodeKt.decodeString(new byte[]{}, 138) + t.getMessage());
                    }
                }
            });
        } catch (Throwable t) {
            // This outer catch covers errors before the call is enqueued, such as Request.Builder
            // rejecting an unparsable URL.
            notifyFailure(url, StringDecodeKt.decodeString(new byte[]{}, 13) + t.getMessage());
        }
    }

    private boolean isCachedOnDisk(String url) {
        // The check decodes the whole file just to confirm it is readable, and the bitmap is then
        // discarded.
        return pathCache.get(url) != null && BitmapFactory.decodeFile(pathCache.get(url)) != null;
    }

    private int computeCacheSize() {
        if (this.maxMemoryMb == 0) {
            this.maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024)); // Bytes -> MB
        }
        if (this.maxMemoryMb <= minSize)
            return minSize;
        if (this.maxMemoryMb <= midSize)
            return midSize;
        if (this.maxMemoryMb <= largeSize)
            return largeSize;
        if (this.maxMemoryMb <= xLargeSize)
            return xLargeSize;
        return maxSize;

    }

    /**
     * Background task for loading from disk
     */
    private class DiskLoadTask extends Task {


        /**
         * A task that reads one URL's mapped file outside pendingCallbacks, so its callback gets
         * the decoded bitmap itself rather than a copy.
         */
        private DiskLoadTask(BitmapLoader loader, String key, LoadCallback callback) {
            this.loader = loader;
            this.key = key;
            this.callback = callback;
        }

        private final BitmapLoader loader;
        private final String key;
        private final LoadCallback callback;

        @Override
        public void doWork() {
            String path = key;
            // The path is looked up again at run time, because the LRU may have changed since
            // loadFromPathCache checked it.
            File bitmapLoaderCacheDir = new File(getPathCache(loader).get(path));
            if (bitmapLoaderCacheDir.exists()) {
                try {

                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 83),
                            StringDecodeKt.decodeString(new byte[]{}, 81) + getPathCache(loader).get(path));
                    Bitmap bmp = BitmapFactory.decodeFile(getPathCache(loader).get(path));

                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 207),
                            NativeStringDecoder.decodeString(new byte[]{}, 205) + (bmp == null));
                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 153),
                            NativeStringDecoder.decodeString(new byte[]{}, 159) + bmp.getByteCount() + StringDecodeKt.decodeString(new byte[]{}, 213) + formatBytes(bmp.getByteCount()));

                    // Success is delivered on the main thread through SuccessNotifier.
                    MainThread2.getHandler().post(new SuccessNotifier(this, bmp));
                } catch (Throwable t) {
                    // Failures are reported directly on the thread running doWork, not posted to
                    // the main handler.
                    callback.onLoadFail(key, NativeStringDecoder.decodeString(new byte[]{}, 61));
                    t.printStackTrace();
                }
            } else {
                callback.onLoadFail(key, NativeStringDecoder.decodeString(new byte[]{}, 118));
            }
        }
    }

    /**
     * Dispatches a disk read only if a mapping exists; otherwise the caller's callback gets an
     * immediate failure on the calling thread.
     */
    private void loadFromPathCache(String url, LoadCallback callback) {
        if (pathCache != null && pathCache.get(url) != null) {
            TaskExecutor.getInstance().submit(new DiskLoadTask(this, url, callback));
        } else {
            callback.onLoadFail(url, NativeStringDecoder.decodeString(new byte[]{}, 103));
        }
    }

    /**
     * Decodes at full size (inSampleSize 1) and returns the bitmap, or null if the bytes cannot be
     * decoded.
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        SoftReference<Bitmap> bitmapSoftReference;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        bitmapSoftReference = new SoftReference(BitmapFactory.decodeStream(byteArrayInputStream, null, options));
        final Bitmap bmp = bitmapSoftReference.get();
        try {
            byteArrayInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Rounds the initial sample size up to a power of two up to 8, above that to a multiple of 8.
     */
    public static int computePowerOfTwoSampleSize(BitmapFactory.Options opt,
                                                  int minSideLength, int maxNumOfPixels) {
        int initialSize = calculateSampleSize(opt, minSideLength, maxNumOfPixels);

        int roundedSize;
        // Small sizes round up to the next power of two: 3 becomes 4, and 5 to 8 become 8.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // Above 8 the size rounds up to a multiple of 8: 10 becomes 16, and 14 also becomes
            // 16.
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Returns the downsampling factor from the bounds in opt and two optional limits, where -1
     * disables a limit.
     */
    private static int calculateSampleSize(BitmapFactory.Options opt,
                                           int minSideLength, int maxNumOfPixels) {
        int initialSize;
        double height = opt.outHeight;
        double width = opt.outWidth;

        // lower bound from the pixel limit
        int sampleSize;
        if (maxNumOfPixels == -1) {
            sampleSize = 1;
        } else {
            // For a 4000x3000 image and a limit of 262144: 12000000 / 262144 = 45.78, sqrt = 6.77,
            // ceil = 7.
            sampleSize = (int) Math.ceil(Math.sqrt(width * height / maxNumOfPixels));
        }

        // upper bound from the minimal side length
        if (minSideLength == -1) {
            initialSize = 128;
        } else {
            // With minSideLength 100 on a 1000x600 image this is min(10, 6) = 6.
            initialSize = (int) Math.min(Math.floor(width / (double) minSideLength),
                    Math.floor(height / (double) minSideLength));
        }

        // When the pixel limit needs more shrinking than the side bound allows, the pixel limit
        // wins.
        if (initialSize < sampleSize) {
            return sampleSize;
        }
        // With both limits -1 no shrinking is applied. With only the pixel limit, as every caller
        // here uses it, its value is returned, so 7 comes back for the 4000x3000 example.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return sampleSize;
        } else {
            return initialSize;
        }
    }

    public static String formatBytes(long bytes) {
        return formatByteCount(bytes);
    }

    /**
     * Picks the unit by powers of 1024. For example, 1536 falls into the second branch and is
     * formatted as 1.5 with the pattern before the unit text is appended. Zero has its own fixed
     * text.
     */
    private static String formatByteCount(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(NativeStringDecoder.decodeString(new byte[]{}, 225));
        String display;

        if (bytes == 0) {
            display = NativeStringDecoder.decodeString(new byte[]{}, 253);
        } else if (bytes < 1024) {
            display = decimalFormat.format((double) bytes) + NativeStringDecoder.decodeString(new byte[]{}, 31);
        } else if (bytes < (1024 * 1024)) {
            display = decimalFormat.format(((double) bytes / 1024D)) + NativeStringDecoder.decodeString(new byte[]{}, 155);
        } else if (bytes < (1024 * 1024 * 1024)) {
            display = decimalFormat.format(((double) bytes / (1024D * 1024D))) + NativeStringDecoder.decodeString(new byte[]{}, 157);
        } else {
            display = decimalFormat.format((double) bytes / (1024D * 1024D * 1024D)) + StringDecodeKt.decodeString(new byte[]{}, 103);
        }
        return display;
    }

    /**
     * Does nothing unless the URL is pending. The work is posted to the main thread, where every
     * waiting callback is served in one pass.
     */
    private void notifySuccess(final String url, final Bitmap bitmap) {
        if (this.pendingCallbacks.containsKey(url)) {
            MainThread2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> listeners = pendingCallbacks.get(url);
                    if (listeners != null && listeners.size() > 0) {

                        for (LoadCallback listener : listeners) {
                            try {
                                // Each listener gets its own mutable RGB_565 copy, so one listener
                                // recycling or drawing on its bitmap does not affect the others.
                                Bitmap copied = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (copied != null) {
                                    listener.onLoadSuccess(url, copied);
                                } else {
                                    listener.onLoadFail(url, ((StringDecodeKt) null).decodeString(new byte[]{}, 13));
                                }

                            } catch (Exception ex) {
                                listener.onLoadFail(url, NativeStringDecoder.decodeString(new byte[]{}, 99));
                            }
                        }
                        listeners.clear();

                        // The shared source bitmap is recycled only after every listener has
                        // received its copy.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // Removing the entry lets the next load of this URL start a new request.
                    removePendingFor(BitmapLoader.this, url);
                }
            });
        }
    }

    /*
    Persist image data on file system
     */
    private void writeBytesToCache(Context context, String url, byte[] dataArray) {
        // The files live in an app-private directory, with one file per URL.
        File bitmapLoaderCacheDir = context.getDir(StringDecodeKt.decodeString(new byte[]{}, 224), Context.MODE_PRIVATE);

        // This runs before every write, so the directory exists or is emptied first.
        prepareCacheDir(bitmapLoaderCacheDir);

        try {
            // The file name is the MD5 of the URL, so writing the same URL again overwrites its
            // earlier file.
            File associateCache = new File(bitmapLoaderCacheDir.getAbsolutePath(), HashUtil.md5(url));
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 99), NativeStringDecoder.decodeString(new byte[]{}, 215) + associateCache.getAbsolutePath());
            FileOutputStream os = new FileOutputStream(associateCache);
            os.write(dataArray);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 60), NativeStringDecoder.decodeString(new byte[]{}, 113) + formatByteCount(associateCache.length()));
            os.flush();
            os.close();
            // The mapping is stored only after the write succeeded. On an IOException the URL
            // stays unmapped and the exception is only logged.
            pathCache.put(url, associateCache.getAbsolutePath());
        } catch (IOException e) {
            final String errorMessage = StringDecodeKt.decodeString(new byte[]{}, 72) + e.getMessage();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 189), errorMessage);
        }
    }

    /**
     * When the path map holds no entries, every file already in the directory is deleted, because
     * no mapping points to those files anymore. Entries evicted from the LRU leave their files in
     * place.
     */
    private void prepareCacheDir(File cacheDir) {
        if (cacheDir.exists() == false) {
            cacheDir.mkdirs();
        } else {
            if (pathCache.size() == 0) {
                File[] oldCaches = cacheDir.listFiles();
                if (oldCaches != null && oldCaches.length > 0) {//delete all
                    for (File oldFile : oldCaches) {
                        oldFile.delete();
                    }
                }
            }
        }
    }

    /**
     * The static *For methods forward to private members of the given loader instance.
     */
    public static void removePendingFor(BitmapLoader bitmapLoader, String url) {
        bitmapLoader.removePending(url);
    }

    public static Bitmap compressAndStoreFor(BitmapLoader bitmapLoader, Context context, int compression, String url, Bitmap bitmap) {

        return bitmapLoader.compressToDisk(context, compression, url, bitmap);
    }

    /**
     * Shrinks the bitmap's encoded form toward 81920 bytes, writes it to disk, and returns the
     * bitmap it last encoded.
     */
    private Bitmap compressToDisk(Context context, int compression, String url, Bitmap bmp) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            if (!bmp.hasAlpha()) {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 6),
                        NativeStringDecoder.decodeString(new byte[]{}, 199));
                // The compression == 90 clause forces a first pass, since the empty stream has
                // length 0. Each further pass drops quality by 5 while the output exceeds 81920
                // bytes and quality is still above 5, so the lowest quality ever used is 10.
                while ((bos.toByteArray().length > COMPRESS_TARGET_BYTES && compression > 5) || compression == 90) {
                    bos.reset();
                    bmp.compress(Bitmap.CompressFormat.JPEG, compression, bos);
                    compression -= 5;
                }
            } else {
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 61), StringDecodeKt.decodeString(new byte[]{}, 18));
                // PNG is lossless, so the quality value has no effect here; the only way to shrink
                // the output is to reduce pixels.
                bmp.compress(Bitmap.CompressFormat.PNG, compression, bos);
                if (bos.toByteArray().length > COMPRESS_TARGET_BYTES) {
                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 207),
                            NativeStringDecoder.decodeString(new byte[]{}, 105) + formatByteCount(bos.toByteArray().length));
                    // Calculate the sampling value, run it again
                    final BitmapFactory.Options opt = new BitmapFactory.Options();

                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, opt);


                    // Run the decoder with the new sampling value
                    opt.inJustDecodeBounds = false;
                    // For a 1000x800 PNG: 800000 / 65536 = 12.2, sqrt = 3.49, ceil = 4, giving a
                    // 250x200 result.
                    opt.inSampleSize = computePowerOfTwoSampleSize(opt, -1, DECODE_BYTE_LIMIT);
                    // RGB_565 halves memory per pixel compared with ARGB_8888, but it drops the
                    // alpha channel.
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, opt);

                    bos.reset();
                    bmp.compress(Bitmap.CompressFormat.PNG, compression, bos);
                }
            }

            // Whichever bytes are in the stream at this point, JPEG or PNG, are written under the
            // URL's MD5 name.
            writeBytesToCache(context, url, bos.toByteArray());
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    public static void writeToDiskFor(BitmapLoader loader, Context context, String url, byte[] data) {
        loader.writeBytesToCache(context, url, data);
    }

    public static void notifyFailureFor(BitmapLoader loader, String url, String reason) {
        loader.notifyFailure(url, reason);
    }

    public void loadDefault(final Context context, final String url, LoadCallback callback) {
        loadWithPriority(context, url, 2, callback);
    }

    public static void notifySuccessFor(BitmapLoader loader, String url, Bitmap bitmap) {
        loader.notifySuccess(url, bitmap);
    }

    /**
     * Returns the live map, not a copy, so the inner classes read the same entries the loader
     * writes.
     */
    public static LruCache<String, String> getPathCache(BitmapLoader loader) {
        return loader.pathCache;
    }

    /**
     * Returns the live pending map.
     */
    public static ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> getPendingCallbacks(BitmapLoader loader) {
        return loader.pendingCallbacks;
    }


    /**
     * Runs on the main thread and catches anything the callback throws, so a failing callback
     * cannot propagate into the handler's loop.
     */
    private class SuccessNotifier implements Runnable {
        private final DiskLoadTask task;
        public final Bitmap bitmap;

        public SuccessNotifier(DiskLoadTask diskLoadTask, Bitmap bmp) {
            this.task = diskLoadTask;
            bitmap = bmp;
        }

        @Override
        public void run() {
            try {
                task.callback.onLoadSuccess(task.key, bitmap);
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
    }

    /**
     * Like notifySuccess, but with no bitmap to copy: every waiting callback gets the same reason,
     * then the URL is removed from the pending map.
     */
    private void notifyFailure(final String url, final String reason) {
        if (this.pendingCallbacks.containsKey(url)) {
            MainThread2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    String key = url;
                    CopyOnWriteArraySet<LoadCallback> listeners = pendingCallbacks.get(key);
                    if (listeners != null && listeners.size() > 0) {
                        for (LoadCallback listener : listeners) {
                            listener.onLoadFail(key, reason);
                        }
                        listeners.clear();
                    }
                    removePendingFor(BitmapLoader.this, url);
                }
            });
        }
    }

    private void removePending(String url) {
        this.pendingCallbacks.remove(url);
    }
}
