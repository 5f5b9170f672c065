/*
 * Downloads one URL to a file on disk and reports the outcome as a CacheResponse, resuming from a
 * partial temp file when the response headers allow it. setFilePaths must run first to set
 * tempFile and targetFile. startDownload (async, through LoadCallback) and loadSync (blocking,
 * returns the response) then follow the same flow. Each one reuses a non-empty targetFile, or else
 * requests from offset tempFile.length() and checks the server's range against that offset. It
 * then streams the body (gunzipped when the headers say so) into tempFile in 16 KB chunks and
 * renames tempFile to targetFile once its length matches the expected total.
 */
package com.bytedance.sdk.component.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Headers2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.network.log.NetLog;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.oooo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import app.codec.strings.ooOO0o00;

/**
 * 支持断点续传，但是也支持不用续传的解压。
 */
public class ResumableDownloader extends BaseDownloader {
    /**
     * Partial download; its length is the resume offset for the next request, and it is renamed to
     * targetFile once complete.
     */
    public File tempFile;
    /**
     * Finished file; when it exists with non-zero length, the load paths return it without any
     * network call.
     */
    public File targetFile;

    public ResumableDownloader(RequestConfig config) {
        super(config);
    }

    /**
     * Best-effort removal of both files. Each delete has its own try, so an error on targetFile (a
     * null field, for example) still lets tempFile be tried.
     */
    private void deleteCacheFiles() {
        try {
            targetFile.delete();
        } catch (Throwable e) {
        }
        try {
            tempFile.delete();
        } catch (Throwable e) {
        }
    }


    /**
     * Makes filePath a directory. A regular file at that path is deleted first, because mkdirs
     * cannot create a directory where a file already sits. Both files live in that directory; the
     * temp name is built from fileName by the oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00 helpers.
     */
    public void setFilePaths(String filePath, String fileName) {
        File file = new File(filePath);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        targetFile = new File(filePath, fileName);
        StringBuilder tempName = oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0oo0oO(fileName);
        tempFile = new File(filePath, oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0O0o00o(new byte[]{}, 80, tempName));
    }

    /**
     * Asynchronous load: every outcome arrives through callback.onResponse or callback.onFailure.
     * It fails at once when setFilePaths has not run.
     */
    public void startDownload(final LoadCallback callback) {
        if (targetFile == null || tempFile == null) {
            if (callback != null) {
                callback.onFailure(this, new IOException(oooo.ooOO0o00(new byte[]{}, 40)));
            }
            return;
        }
        // Cache hit: a synthetic successful response with status 200 and equal sent and received
        // times points at targetFile. This shortcut is taken only when a callback exists.
        if (targetFile.exists() && targetFile.length() != 0 && callback != null) {
            long time = System.currentTimeMillis();
            CacheResponse response = new CacheResponse(
                    true,
                    200,
                    oooo.ooOO0o00(new byte[]{}, 213),
                    null,
                    null,
                    time,
                    time
            );
            response.setFile(targetFile);
            callback.onResponse(this, response);
            return;
        }
        // Resume offset is the byte count already in tempFile, which is 0 for a missing file
        // because File.length() returns 0 in that case.
        final long start = tempFile.length() >= 0 ? tempFile.length() : 0;

        Request2.Builder builder = new Request2.Builder();
        builder.tag(getTag());
        // The header value is built around start, so each attempt's request carries the current
        // resume offset. It is registered before applyHeaders(builder) runs below.
        addHeader(oooo.ooOO0o00(new byte[]{}, 91),
                new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 129))
                        .append(start).append(oooo.ooOO0o00(new byte[]{}, 107)).toString());

        if (TextUtils.isEmpty(url)) {
            callback.onFailure(this, new IOException(ooOO0o00.ooOO0o00(new byte[]{}, 25)));
            return;
        }

        // A URL the builder rejects with IllegalArgumentException is reported as an IOException
        // through the callback instead of escaping.
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            callback.onFailure(this, new IOException(ooOO0o00.ooOO0o00(new byte[]{}, 145)));
            return;
        }

        applyHeaders(builder);

        Request2 request = builder.get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call2 call, IOException e) {
                if (callback != null) {
                    callback.onFailure(ResumableDownloader.this, e);
                }
                clearCacheFiles(ResumableDownloader.this);
            }

            @Override
            public void onResponse(Call2 call, NetResponse r) throws IOException {
                if (callback != null) {
                    // Headers are copied into a plain map so the static helpers and CacheResponse
                    // can look values up by name. With duplicate header names, the last value
                    // wins.
                    HashMap<String, String> headers = new HashMap<>();
                    if (r != null) {
                        Headers2 h = r.headers();
                        if (h != null) {
                            for (int i = 0; i < h.size(); i++) {
                                headers.put(h.name(i), h.value(i));
                            }
                        }
                        CacheResponse cacheResponse = new CacheResponse(
                                r.isSuccessful(),
                                r.code(),
                                r.message(),
                                headers,
                                null,
                                r.sentRequestAtMillis(),
                                r.receivedResponseAtMillis()
                        );
                        // Unsuccessful responses go back through onResponse, not onFailure, with
                        // no file attached and tempFile untouched.
                        if (!r.isSuccessful()) {
                            callback.onResponse(ResumableDownloader.this, cacheResponse);
                            return;
                        }

                        // 获取缓存文件长度
                        long contentLength = r.body().contentLength();
                        // The body's own length is preferred. When it is zero or negative, the
                        // header map is consulted instead, and getContentLength gives 0 when no
                        // usable value exists.
                        if (contentLength <= 0) {
                            contentLength = getContentLength(headers);
                        }
                        boolean resumable = supportsResume(headers);
                        // For a resumed transfer the body covers only the remainder, so the
                        // expected total is start plus the body length. With 1000 bytes on disk
                        // and a 500-byte body, contentLength becomes 1500.
                        if (resumable) {
                            contentLength += start;

                            String rangeHeader = headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 166));
                            // The server's reported range must contain the text built from start
                            // and contentLength - 1 (1000 and 1499 in that example). A mismatch
                            // means the body would not line up with the bytes already on disk.
                            if (!TextUtils.isEmpty(rangeHeader)) {
                                // 校验服务器返回的范围是否与本地已下载的长度一致
                                String fixedValue = new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 100))
                                        .append(start).append(oooo.ooOO0o00(new byte[]{}, 242))
                                        .append(contentLength - 1).toString();
                                // On mismatch both files are deleted before reporting, so a retry
                                // starts from offset 0. The message carries the expected text, the
                                // server's header and the temp path.
                                if (TextUtils.indexOf(rangeHeader, fixedValue) == -1) {
                                    // 续传检验失败
                                    clearCacheFiles(ResumableDownloader.this);
                                    StringBuilder message = new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 171));
                                    message.append(fixedValue);
                                    oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0000o(new byte[]{}, 155, message, rangeHeader);
                                    message.append(ooOO0o00.ooOO0o00(new byte[]{}, 29)).append(tempFile);
                                    callback.onFailure(
                                            ResumableDownloader.this,
                                            new IOException(
                                                    oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0O0o00o(new byte[]{}, 103, message)
                                            )
                                    );
                                    return;
                                }
                            }

                        }
                        // Already complete: when tempFile holds exactly the expected total, it is
                        // promoted without reading the body. For example, a resumable response
                        // with a 0-length body and start 1500 gives a total of 1500, which matches
                        // a 1500-byte temp file.
                        if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                            // File.renameTo reports failure by returning false rather than
                            // throwing, so that case is turned into an explicit onFailure.
                            if (tempFile.renameTo(targetFile)) {
                                cacheResponse.setFile(targetFile);
                                callback.onResponse(ResumableDownloader.this, cacheResponse);
                            } else {
                                callback.onFailure(ResumableDownloader.this,
                                        new IOException(oooo.ooOO0o00(new byte[]{}, 156)));
                            }
                            return;
                        }

                        // 只缓存2xx
                        RandomAccessFile cacheFile = null;
                        // Write position in tempFile for the next flush. It starts at start when
                        // resuming, so new bytes land after the existing ones.
                        long writeCacheFileStart = 0;
                        // Errors while opening are swallowed here. cacheFile then stays null and
                        // the first write throws, which the catch below turns into onFailure.
                        try {
                            cacheFile = new RandomAccessFile(tempFile, oooo.ooOO0o00(new byte[]{}, 193));
                            // Without resume the body carries the whole resource, so old bytes in
                            // tempFile are discarded by truncating it to length 0.
                            if (resumable) {
                                cacheFile.seek(start);
                                writeCacheFileStart = start;
                            } else {
                                // 如果不是续传，清空缓存文件
                                cacheFile.setLength(0);
                            }
                        } catch (Throwable e) {
                        }

                        InputStream byteStream = null;
                        try {
                            byteStream = r.body().byteStream();

                            // The stream is wrapped only when the headers signal gzip and it is
                            // not already a GZIPInputStream, so data is never decompressed twice.
                            if (isGzipEncoded(headers) && !(byteStream instanceof GZIPInputStream)) {
                                byteStream = new GZIPInputStream(byteStream);
                            }
                            // buffer collects reads until a flush. Each read asks only for the
                            // free space, so writtenLen never exceeds 16384.
                            long bytesRead = 0;
                            byte[] buffer = new byte[16 * 1024];
                            int writtenLen = 0;
                            int len;
                            while ((len = byteStream.read(buffer, writtenLen, buffer.length - writtenLen)) != -1) {
                                writtenLen += len;
                                bytesRead += len;
                                // 缓存到本地, 每当读满 16 KB或者最后一次数据时写入
                                if (bytesRead % (16 * 1024) == 0 || bytesRead == contentLength - start) {
                                    cacheFile.seek(writeCacheFileStart);
                                    cacheFile.write(buffer, 0, writtenLen);
                                    writeCacheFileStart += writtenLen;
                                    writtenLen = 0;
                                }
                            }
                            // 写入剩余未满 16 KB 的数据
                            if (writtenLen > 0) {
                                // Bytes still buffered at end of stream, when the last read
                                // matched neither flush condition, are written at the current
                                // position.
                                cacheFile.seek(writeCacheFileStart);
                                cacheFile.write(buffer, 0, writtenLen);
                            }
                            // Without resume, the expected total is replaced by what actually
                            // landed on disk, so the check below then only needs a non-empty
                            // tempFile.
                            if (!resumable) {
                                // 如果不是续传，则使用实际长度
                                contentLength = tempFile.length();
                            }
                            // 写入完毕检验长度
                            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                                // Success mirrors the early promotion: rename, attach targetFile,
                                // report onResponse. A length mismatch instead puts the result of
                                // the length comparison in the failure message.
                                if (tempFile.renameTo(targetFile)) {
                                    cacheResponse.setFile(targetFile);
                                    callback.onResponse(
                                            ResumableDownloader.this,
                                            cacheResponse
                                    );
                                } else {
                                    callback.onFailure(
                                            ResumableDownloader.this,
                                            new IOException(oooo.ooOO0o00(new byte[]{}, 27))
                                    );
                                }
                            } else {
                                callback.onFailure(
                                        ResumableDownloader.this,
                                        new IOException(new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{102, 103, 112, 116, 68,
                                                88, 85, 78, 100, 114, 72, 48, 116, 117, 103, 85, 77, 104, 56, 74, 57, 108, 55,
                                                118, 98, 84, 88, 65, 57, 109, 76, 73, 104, 71, 86, 107, 102, 73, 53, 74, 113,
                                                43, 50, 101, 10}, 15))
                                                .append(tempFile.length() == contentLength).toString())
                                );
                            }
                            return;
                        } catch (Throwable t) {
                            // Any error while streaming becomes onFailure with the throwable's
                            // message. tempFile is kept only for resumable transfers, so the next
                            // call can continue from its current length.
                            LogUtils.logException(t);
                            callback.onFailure(ResumableDownloader.this, new IOException(t.getMessage()));
                            if (!resumable) {
                                clearCacheFiles(ResumableDownloader.this);
                            }
                        } finally {
                            // Both closes run in finally whatever the outcome and ignore their own
                            // errors, so a failing close cannot change the result already sent to
                            // the callback.
                            try {
                                if (byteStream != null) {
                                    byteStream.close();
                                }
                            } catch (Throwable ex1) {

                            }
                            try {
                                if (cacheFile != null) {
                                    cacheFile.close();
                                }
                            } catch (Throwable ex1) {

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocking load with the same steps as startDownload, returning a CacheResponse instead of
     * calling back. It returns null only when setFilePaths has not run or url is empty. Other
     * failures use negative codes: -8 bad URL, -2 null response, -7 range mismatch, -6 or -5
     * rename failure before or after writing, -4 length mismatch, -3 streaming error, and -1 an
     * IOException outside the streaming block.
     */
    @Override
    public CacheResponse loadSync() {
        if (targetFile == null || tempFile == null) {
            return null;
        }
        // Unlike startDownload, this cached-file shortcut does not depend on a callback.
        if (targetFile.exists() && targetFile.length() != 0) {
            long time = System.currentTimeMillis();
            CacheResponse response = new CacheResponse(
                    true,
                    200,
                    ooOO0o00.ooOO0o00(new byte[]{}, 39),
                    null,
                    null,
                    time,
                    time
            );
            response.setFile(targetFile);
            return response;
        }
        // Same resume offset as the async path. tempFile.length() is read again below as
        // cachedFileSize, and this method writes nothing to the file in between.
        long start = tempFile.length() >= 0 ? tempFile.length() : 0;

        Request2.Builder builder = new Request2.Builder();
        builder.tag(getTag());
        addHeader(ooOO0o00.ooOO0o00(new byte[]{}, 246),
                new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 96))
                        .append(start).append(oooo.ooOO0o00(new byte[]{}, 149)).toString());

        if (TextUtils.isEmpty(url)) {
            LogUtils.log(ooOO0o00.ooOO0o00(new byte[]{}, 99),
                    ooOO0o00.ooOO0o00(new byte[]{}, 249));
            return null;
        }
        String errorMessage;
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            errorMessage = oooo.ooOO0o00(new byte[]{}, 64);
            LogUtils.log(oooo.ooOO0o00(new byte[]{}, 9), errorMessage);
            return new CacheResponse(false, -8, errorMessage, null, null, 0, 0);
        }
        applyHeaders(builder);

        Request2 request = builder.get().build();
        try {

            NetResponse r = client.newCall(request).execute();
            // A null response yields code -2. An unsuccessful one passes its own code and message
            // through, with no headers attached.
            if (r == null || !r.isSuccessful()) {
                int code = (r == null) ? -2 : r.code();
                String message = (r == null) ? ooOO0o00.ooOO0o00(new byte[]{}, 232) : r.message();
                return new CacheResponse(false, code, message, null, null, 0, 0);
            }

            HashMap<String, String> headers = new HashMap<>();
            Headers2 h = r.headers();
            if (h != null) {
                for (int i = 0; i < h.size(); i++) {
                    headers.put(h.name(i), h.value(i));
                }
            }
            CacheResponse cacheResponse = new CacheResponse(
                    r.isSuccessful(),
                    r.code(),
                    r.message(),
                    headers,
                    null,
                    r.sentRequestAtMillis(),
                    r.receivedResponseAtMillis()
            );
            // 获取缓存文件长度
            long contentLength = r.body().contentLength();
            if (contentLength <= 0) {
                contentLength = getContentLength(headers);
            }
            // 已经下载完的本地文件长度
            long cachedFileSize = tempFile.length();
            boolean resumable = supportsResume(headers);
            // For example, cachedFileSize 1000 and a 500-byte body give contentLength 1500, and
            // the range text is built from 1000 and 1499.
            if (resumable) {
                contentLength += cachedFileSize;
                String rangeHeader = headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 41));
                if (!TextUtils.isEmpty(rangeHeader)) {
                    // 校验服务器返回的范围是否与本地已下载的长度一致
                    String fixedValue = new StringBuilder(oooo.ooOO0o00(new byte[]{}, 22))
                            .append(cachedFileSize).append(ooOO0o00.ooOO0o00(new byte[]{}, 197))
                            .append(contentLength - 1).toString();
                    if (TextUtils.indexOf(rangeHeader, fixedValue) == -1) {
                        // 续传检验失败
                        errorMessage = new StringBuilder(ooOO0o00.ooOO0o00(new byte[]{}, 190))
                                .append(fixedValue)
                                .append(oooo.ooOO0o00(new byte[]{}, 162))
                                .append(rangeHeader)
                                .append(oooo.ooOO0o00(new byte[]{}, 42))
                                .append(tempFile)
                                .append(oooo.ooOO0o00(new byte[]{}, 4))
                                .toString();
                        // The detailed mismatch message goes only to NetLog. Both files are then
                        // deleted, and the returned -7 response carries a fixed message.
                        NetLog.log(ooOO0o00.ooOO0o00(new byte[]{}, 55), errorMessage);
                        // 清除缓存
                        deleteCacheFiles();
                        return new CacheResponse(false, -7, oooo.ooOO0o00(new byte[]{}, 175), null, null, 0, 0);
                    }
                }
            }

            // When tempFile is already complete, it is promoted without reading the body; a failed
            // rename here gives -6.
            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                if (tempFile.renameTo(targetFile)) {
                    cacheResponse.setFile(targetFile);
                    return cacheResponse;
                } else {
                    NetLog.log(ooOO0o00.ooOO0o00(new byte[]{}, 180), ooOO0o00.ooOO0o00(new byte[]{}, 234));
                    return new CacheResponse(false, -6, ooOO0o00.ooOO0o00(new byte[]{}, 170), null, null, 0, 0);
                }
            }

            // 写入文件
            // 只缓存2xx
            RandomAccessFile cacheFile = null;
            long writeCacheFileStart = 0;
            try {
                // As in the async path, errors while opening are swallowed. A null cacheFile then
                // makes the first write throw, which ends in -3.
                cacheFile = new RandomAccessFile(tempFile, oooo.ooOO0o00(new byte[]{}, 201));
                if (resumable) {
                    cacheFile.seek(start);
                    writeCacheFileStart = start;
                } else {
                    // 如果不是续传，清空缓存文件
                    cacheFile.setLength(0);
                }
            } catch (Throwable e) {
            }

            InputStream byteStream = null;
            try {
                byteStream = r.body().byteStream();

                if (isGzipEncoded(headers) && !(byteStream instanceof GZIPInputStream)) {
                    byteStream = new GZIPInputStream(byteStream);
                }
                long bytesRead = 0;
                byte[] buffer = new byte[16 * 1024];
                int len;
                int writtenLen = 0;
                while ((len = byteStream.read(buffer, writtenLen, buffer.length - writtenLen)) != -1) {
                    writtenLen += len;
                    bytesRead += len;
                    // 缓存到本地, 每当读满 16 KB或者最后一次数据时写入
                    if (bytesRead % (16 * 1024) == 0 || bytesRead == contentLength - start) {
                        cacheFile.seek(writeCacheFileStart);
                        cacheFile.write(buffer, 0, writtenLen);
                        writeCacheFileStart += writtenLen;
                        writtenLen = 0;
                    }
                }
                // Writes what remains in the buffer. writtenLen is 0 when the last read already
                // triggered a flush, so the write then adds nothing.
                if (len != 0) {
                    cacheFile.seek(writeCacheFileStart);
                    cacheFile.write(buffer, 0, writtenLen);
                }
                // A first download (start 0) also takes the on-disk length, even when resuming, so
                // such a transfer is judged by what was actually written.
                if (!resumable || start == 0) {
                    // 如果不是续传，或者是第一次下载，则使用实际长度
                    contentLength = tempFile.length();
                }
                // 写入完毕检验长度
                if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                    if (tempFile.renameTo(targetFile)) {
                        cacheResponse.setFile(targetFile);
                        return cacheResponse;
                    } else {
                        return new CacheResponse(false, -5, oooo.ooOO0o00(new byte[]{}, 101), null, null, 0, 0);
                    }
                } else {
                    // Length mismatch returns -4, with the result of the length comparison
                    // appended to the message and logged.
                    errorMessage = new StringBuilder(oooo.ooOO0o00(new byte[]{}, 155))
                            .append(tempFile.length() == contentLength).toString();
                    NetLog.log(ooOO0o00.ooOO0o00(new byte[]{}, 53), errorMessage);
                    return new CacheResponse(false, -4, errorMessage, null, null, 0, 0);
                }
            } catch (Throwable t) {
                // Streaming errors return -3. As in the async path, tempFile survives only for
                // resumable transfers.
                errorMessage = ooOO0o00.ooOO0o00(new byte[]{}, 193);
                LogUtils.logException(t);
                if (!resumable) {
                    deleteCacheFiles();
                }
                return new CacheResponse(false, -3, errorMessage, null, null, 0, 0);
            } finally {
                try {
                    if (byteStream != null) {
                        byteStream.close();
                    }
                } catch (Throwable ex1) {

                }
                try {
                    if (cacheFile != null) {
                        cacheFile.close();
                    }
                } catch (Throwable ex1) {

                }
            }
        } catch (IOException e) {
            // An IOException from execute or from reading the response before the streaming block
            // deletes both files and returns -1 with the exception message.
            LogUtils.logException(e);
            deleteCacheFiles();
            return new CacheResponse(false, -1, e.getMessage(), null, null, 0, 0);
        }
    }

    /**
     * Exact, case-sensitive comparison of one header value against a fixed string, as done by
     * TextUtils.equals.
     */
    private static boolean hasGzipEncoding(Map<String, String> headers) {
        return TextUtils.equals(headers.get(oooo.ooOO0o00(new byte[]{}, 75)), oooo.ooOO0o00(new byte[]{}, 248));
    }

    // 判断服务器是否支持断点续传
    private static boolean isResumableResponse(Map<String, String> headers) {
        // Three independent tests, any one of them enough: two exact header-value matches, then a
        // prefix match on a value read from one key, or from a second key when the first is empty.
        if (TextUtils.equals(headers.get(oooo.ooOO0o00(new byte[]{}, 14)), ooOO0o00.ooOO0o00(new byte[]{}, 140))) {
            return true;
        }
        if (TextUtils.equals(headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 85)), ooOO0o00.ooOO0o00(new byte[]{}, 76))) {
            return true;
        }
        String value = headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 185));
        if (TextUtils.isEmpty(value)) {
            value = headers.get(ooOO0o00.ooOO0o00(new byte[]{}, 190));
        }
        if (value != null && value.startsWith(oooo.ooOO0o00(new byte[]{}, 107))) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 whenever no non-empty value that parses as a long is found; the
     * NumberFormatException from Long.valueOf is caught, so callers treat 0 as unknown.
     */
    private static long parseContentLength(Map<String, String> headers) {
        String contentLength;
        if (headers.containsKey(oooo.ooOO0o00(new byte[]{}, 203))) {
            contentLength = headers.get(oooo.ooOO0o00(new byte[]{}, 124));
        } else if (headers.containsKey(oooo.ooOO0o00(new byte[]{}, 37))) {
            contentLength = headers.get(oooo.ooOO0o00(new byte[]{}, 194));
        } else {
            contentLength = null;
        }
        if (TextUtils.isEmpty(contentLength)) {
            return 0;
        }
        try {
            long length = 0L;
            if (contentLength != null) {
                length = Long.valueOf(contentLength);
            }
            return length;
        } catch (Throwable ignored0) {
            return 0L;
        }
    }

    /**
     * Public entry to hasGzipEncoding; the raw Map is passed through unchecked.
     */
    public static boolean isGzipEncoded(Map headers) {
        return hasGzipEncoding(headers);
    }

    public static boolean supportsResume(Map headers) {
        return isResumableResponse(headers);
    }

    public static long getContentLength(Map headers) {
        return parseContentLength(headers);
    }

    /**
     * Static entry used by the async callback to delete both files of the given downloader.
     */
    public static void clearCacheFiles(ResumableDownloader downloader) {
        downloader.deleteCacheFiles();
    }
}
