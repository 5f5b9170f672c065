/*
 * Serves WebView requests from files unpacked into a per-package cache directory, using a JSON
 * index file that maps keys to entry metadata. loadResponse is the entry point: it asks loadEntry
 * for a ResourceEntry, runs the entry through a chain of checks, and on success wraps a buffered
 * file stream with buildResponse. loadEntry first tries the two static maps, which all callers and
 * threads share; on a miss it parses the whole index, fills entryMap with every entry and records
 * one host per package in hostByPackage. Each failure yields null with a reason written into the
 * caller's payload.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.model.ResourceEntry;
import com.kwad.sdk.core.webview.cache2.CacheFiles;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.core.webview.cache2.UrlWhitelist;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.FileStreams;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.http.log.LogManager;
import app.util.codec.strings.text.TextDecoder;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and methods; nothing shown here ever removes entries from the two maps.
 */
public final class WebResourceLoader {
    /**
     * Entries are keyed by the decimal string of the index key's hashCode, so two keys with equal
     * hash codes share one slot and the later put replaces the earlier one.
     */
    private static final Map<String, ResourceEntry> entryMap = new ConcurrentHashMap<>();
    /**
     * Maps a package name to the host its index entries were last resolved under; a present value
     * lets loadEntry skip reading the index file.
     */
    private static final Map<String, String> hostByPackage = new ConcurrentHashMap<>();

    /**
     * Resolve the request against the locally cached index, or return
     * {@code null} with the reason in {@code payload.msg}. The returned
     * response carries the entry's MIME type and the cached status code.
     * {@code silent} suppresses the failure log lines.
     */
    @Nullable
    public static WebResourceResponse loadResponse(final Context context, final String url,
                                                   final ApkInfo apkInfo,
                                                   final LoadReporter.LoadPayload payload,
                                                   final boolean silent) {
        ResourceEntry entry = null;
        try {
            entry = loadEntry(context, apkInfo, url, payload);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            // Exceptions from reading or parsing the index are caught here, so the caller gets
            // null with the stack trace appended to the message instead of a thrown error.
            payload.msg = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 66)).append(LogManager.stackTraceToString(e)).toString();
        }
        // The log runs before the default message is filled in, so a miss without a reason logs
        // the message as it stood.
        if (entry == null) {
            logUnlessSilent(silent, payload.msg);
            if (TextUtils.isEmpty(payload.msg)) {
                payload.msg = TextDecoder.decode(new byte[]{}, 222);
            }
            return null;
        }
        // The checks that follow each return null with their own reason, in this order: no file
        // path, MIME type rejected by UrlWhitelist, file could not be opened.
        if (TextUtils.isEmpty(entry.filePath)) {
            final StringBuilder append = new StringBuilder(TextDecoder.decode(new byte[]{}, 234));
            append.append(url);
            logUnlessSilent(silent, CommonUtils.joinDecoded(new byte[]{}, 235, append));
            payload.msg = TextDecoder.decode(new byte[]{}, 58);
            return null;
        }
        if (!UrlWhitelist.isAllowed(entry.mimeType)) {
            final StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 175));
            sb.append(entry.mimeType);
            logUnlessSilent(silent, CommonUtils.mergeDecoded(new byte[]{}, 229, sb));
            final StringBuilder sb2 = new StringBuilder(TextDecoder.decode(new byte[]{}, 60));
            sb2.append(entry.mimeType);
            payload.msg = CommonUtils.joinDecoded(new byte[]{}, 13, sb2);
            return null;
        }
        // The file is opened only after the MIME check, so rejected entries never touch disk; the
        // stream is passed to the response without being closed here, since the WebView reads from
        // it afterwards.
        BufferedInputStream bufferedInputStream = FileStreams.openBufferedStream(entry.filePath);
        if (bufferedInputStream == null) {
            final StringBuilder sb3 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 187));
            sb3.append(url);
            logUnlessSilent(silent, CommonUtils.joinDecoded(new byte[]{}, 17, sb3));
            final StringBuilder sb4 = new StringBuilder(TextDecoder.decode(new byte[]{}, 130));
            sb4.append(entry.filePath);
            payload.msg = sb4.toString();
            return null;
        }
        return buildResponse(bufferedInputStream, entry);
    }

    private static String buildCacheKey(final String host, final String url) {
        return CommonUtils.newBuilder(host).append(Uri.parse(url).getPath()).toString();
    }

    /**
     * Remembers the host found for a package so later requests under
     * the same package skip reading the index file. Blank inputs are ignored.
     */
    private static void cacheHost(final String packageName, final String host) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(packageName)) {
            return;
        }
        hostByPackage.put(packageName, host);
    }

    private static void logUnlessSilent(final boolean silent, final String msg) {
        // The silent flag gates only this debug log; callers still fill payload.msg.
        if (silent) {
            return;
        }
        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 245), msg);
    }

    private static ResourceEntry getEntry(final String path) {
        // Hashes the same way as putEntry, so a lookup hits only when the string passed equals an
        // index key that was stored.
        return entryMap.get(String.valueOf(path.hashCode()));
    }

    private static String getHost(final String packageName) {
        return hostByPackage.get(packageName);
    }

    /**
     * Assemble the {@link WebResourceResponse} with the entry's MIME type
     * and status code, carrying the entry's header values.
     */
    private static WebResourceResponse buildResponse(final InputStream inputStream, final ResourceEntry resourceEntry) {
        final String mimeType = resourceEntry.mimeType;
        final Map<String, String> hashMap = new HashMap<String, String>();
        // Three header values come from the entry and three are fixed; the MIME type is placed in
        // the map as well as passed to the constructor.
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 84), resourceEntry.headers.first);
        hashMap.put(TextDecoder.decode(new byte[]{}, 84), NativeStringDecoder.decodeString(new byte[]{}, 200));
        hashMap.put(TextDecoder.decode(new byte[]{}, 14), resourceEntry.headers.second);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 248), mimeType);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 148), resourceEntry.headers.third);
        hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 142), TextDecoder.decode(new byte[]{}, 45));
        // The reason phrase is empty and the status code is taken from the entry.
        return new WebResourceResponse(resourceEntry.mimeType, "", resourceEntry.status, TextDecoder.decode(new byte[]{}, 96), hashMap, inputStream);
    }

    /**
     * Look up a {@link ResourceEntry} for the given URL.
     *
     * <ol>
     *   <li>If the host for this apkInfo has already been resolved and
     *       the entry is in the entry map, return it immediately.</li>
     *   <li>Otherwise read the package's index file, populate
     *       {@link #entryMap} and {@link #hostByPackage}, and look up
     *       the requested URL's path.</li>
     * </ol>
     *
     * The stream and reader are closed by {@link IoUtils}; a failure
     * reason is left in {@code loadPayload.msg} when {@code null} is returned.
     */
    private static ResourceEntry loadEntry(final Context context, final ApkInfo apkInfo, final String url,
                                           final LoadReporter.LoadPayload loadPayload) throws IOException, JSONException {
        InputStreamReader inputStreamReader = null;
        FileInputStream fileInputStream = null;
        try {
            // Fast path: a host cached for the package lets the entry be found without file I/O;
            // if that key is absent, the full index is read again.
            String host = getHost(apkInfo.packageName);
            ResourceEntry entry = null;
            if (!TextUtils.isEmpty(host)) {
                entry = getEntry(buildCacheKey(host, url));
            }
            if (entry != null) {
                return entry;
            }
            // Null here means no cache location could be resolved for this apk file name.
            final String cacheDirWithSeparators = CacheFiles.getCacheDirWithSeparators(context, apkInfo.fileName);
            if (cacheDirWithSeparators == null) {
                loadPayload.msg = TextDecoder.decode(new byte[]{}, 251);
                return null;
            }
            final File file = new File(cacheDirWithSeparators);

            if (file.exists()) {

                fileInputStream = new FileInputStream(file);

                inputStreamReader = new InputStreamReader(fileInputStream);
                // The whole index is read into memory and parsed as one JSON object whose keys are
                // cache keys and whose values are entry objects.
                final String b = StreamUtils.readFully(inputStreamReader);
                if (TextUtils.isEmpty(b)) {
                    loadPayload.msg = TextDecoder.decode(new byte[]{}, 94);
                    return null;
                }
                final JSONObject jsonObject = new JSONObject(b);
                final Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    final String s = keys.next();
                    // getJSONObject throws JSONException when a value is not an object, which ends
                    // the loop; entries already stored stay in entryMap.
                    final JSONObject jsonObject2 = jsonObject.getJSONObject(s);
                    final ResourceEntry resourceEntry = new ResourceEntry();
                    resourceEntry.parseJson(jsonObject2);
                    // The host is parsed from a fixed prefix plus the key and overwrites host on
                    // each pass, so the host cached for the package is that of the last key
                    // iterated.
                    host = resourceEntry.host = Uri.parse(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 142)).append(s).toString()).getHost();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(CacheFiles.getCacheFilePath(context, apkInfo.fileName));
                    final StringBuilder append = sb.append(TextDecoder.decode(new byte[]{}, 11));
                    append.append(s);
                    // The cached file for a key is expected under the key's own name inside the
                    // package's cache file path.
                    resourceEntry.filePath = append.toString();
                    if (TextUtils.isEmpty(resourceEntry.mimeType)) {
                        // A missing MIME type falls back to a guess from the file name's
                        // extension, which may itself be null.
                        resourceEntry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resourceEntry.filePath);
                    }
                    putEntry(s, resourceEntry);
                }
                // With an empty index object, host keeps the value from getHost, and a blank host
                // is not cached.
                cacheHost(apkInfo.packageName, host);
                // Can still return null when the requested path matches no index key;
                // loadPayload.msg is then left unchanged.
                return getEntry(buildCacheKey(host, url));
            }
            // Reached only when the index file does not exist; the message carries the directory
            // path.
            loadPayload.msg = new StringBuilder(TextDecoder.decode(new byte[]{}, 207)).append(cacheDirWithSeparators).toString();
            return null;
        } finally {
            // closeQuietly swallows errors, so closing both is harmless even though closing the
            // reader also closes the underlying stream.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
        }
    }

    private static void putEntry(final String path, final ResourceEntry entry) {
        // Must hash exactly like getEntry, or stored entries could never be found.
        entryMap.put(String.valueOf(path.hashCode()), entry);
    }
}
