/*
 * Starts a range download inside a CallbackToFutureAdapter. When the adapter calls
 * attachCompleter, a DownloadCallback is built around the worker and the completer. The download
 * settings are then read from the worker's input data, and performDownload is started with that
 * callback. The same callback object is returned to the adapter.
 */
package app.cache.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Objects;

public final class WorkerResolver implements CallbackToFutureAdapter.Resolver {
    /**
     * This worker supplies the input data and runs the transfer. It is set once by the
     * constructor.
     */
    public final RangeDownloadWorker worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        RangeDownloadWorker worker = this.worker;
        // Throws NullPointerException if the resolver was built with a null worker, before any
        // callback or input read happens.
        Objects.requireNonNull(worker);

        RangeDownloadWorker.DownloadCallback callback = new RangeDownloadWorker.DownloadCallback(worker, completer);
        Data inputData = worker.getInputData();

        // Each key comes from a decoder call. A missing string entry reads as null, while the
        // boolean, int and long reads fall back to the defaults given.
        String decode = NativeStringDecoder.decodeString(new byte[]{}, 122);
        String url = inputData.getString(decode);

        decode = NativeStringDecoder.decodeString(new byte[]{}, 198);
        String outputPath = inputData.getString(decode);

        decode = NativeStringDecoder.decodeString(new byte[]{}, 11);
        boolean overwrite = inputData.getBoolean(decode, false);

        decode = NativeStringDecoder.decodeString(new byte[]{}, 227);
        // A missing connection count and a missing chunk count both default to 1.
        int maxConnections = inputData.getInt(decode, 1);

        decode = StringDecodeKt.decodeString(new byte[]{}, 176);
        int minChunks = inputData.getInt(decode, 1);

        decode = NativeStringDecoder.decodeString(new byte[]{}, 8);
        // An absent expected size reads as -1.
        long expectedSize = inputData.getLong(decode, -1L);

        decode = StringDecodeKt.decodeString(new byte[]{}, 66);
        // Overwrite defaults to false when absent, but isBatch defaults to true.
        boolean isBatch = inputData.getBoolean(decode, true);

        decode = NativeStringDecoder.decodeString(new byte[]{}, 120);
        String title = inputData.getString(decode);

        decode = StringDecodeKt.decodeString(new byte[]{}, 123);
        String description = inputData.getString(decode);

        // The argument order differs from the read order: expectedSize comes before title, and
        // both booleans come before both counts.
        worker.performDownload(
                url,
                outputPath,
                expectedSize,
                title,
                description,
                overwrite,
                isBatch,
                maxConnections,
                minChunks,
                callback
        );

        // CallbackToFutureAdapter uses this returned object only as a debug label for the future.
        return callback;
    }

    public WorkerResolver(RangeDownloadWorker worker) {
        this.worker = worker;
    }
}
