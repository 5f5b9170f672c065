/*
 * Fetches a text resource whose URL comes from the ad config's description, and keeps the latest
 * URL and body in two static fields that all callers share. preload reads the URL on the caller's
 * thread. On a pool thread it reuses an in-memory or persisted body when the URL matches the
 * remembered one; otherwise it downloads the body, stores it under a hash of the URL and runs the
 * caller's callback. replaceFirst is a separate helper that edits a string builder in place.
 */
package com.bytedance.sdk.openadsdk.core.resource;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetClientFactory;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ResourceLoader {

    /**
     * These hold the last URL seen and the body last fetched for it; an empty value means nothing
     * is cached yet.
     */
    public static String lastUrl = "";
    public static String lastResponse = "";

    /**
     * Holds the runnable through a weak reference so a pending load does not keep it alive; once
     * the target is collected, or if null was passed, run does nothing.
     */
    public static class WeakRunnable implements Runnable {

        private WeakReference<Runnable> ref;

        public WeakRunnable(Runnable r) {
            if (r != null) {
                ref = new WeakReference<Runnable>(r);
            }
        }

        @Override
        public void run() {
            Runnable r = null;
            if (ref != null) {
                r = ref.get();
            }
            if (r != null) {
                r.run();
            }
        }

    }

    public static void preload(final WeakRunnable callback) {
        JsonHolder jsonHolder = SdkContext.getSettings().getAdConfig();
        String url = null;
        if (jsonHolder != null) {
            url = jsonHolder.getDescription();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only the first URL seen is remembered here; a later URL replaces lastUrl only after its
        // download succeeds.
        if (TextUtils.isEmpty(lastUrl)) {
            lastUrl = url;
        }

        final String curUrl = url;

        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 144)) {
            @Override
            public void run() {
                // A case-insensitive match with the remembered URL lets an in-memory or persisted
                // body be used without a network call.
                if (curUrl != null && curUrl.equalsIgnoreCase(lastUrl)) {
                    if (TextUtils.isEmpty(lastResponse)) {
                        //try to get the saved response
                        lastResponse = NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 0))
                                .getString(HashUtils.hash(curUrl), "");
                    }
                    // With no callback, a cache hit is not enough and the code falls through to a
                    // fresh download.
                    if (!TextUtils.isEmpty(lastResponse) && callback != null) {
                        callback.run();
                        return;
                    }
                }

                UrlRequest request = GlobalConfig.getInstance().getNetClient().createDownloader();
                request.setUrl(curUrl);
                HashMap<String, String> headers = new HashMap<>();
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 174), NativeStringDecoder.decodeString(new byte[]{}, 81));
                request.setHeaders(headers);

                request.enqueue(new LoadCallback() {
                    @Override
                    public void onResponse(BaseDownloader baseDownloader, CacheResponse response) {
                        try {
                            // The callback runs before the body is persisted, so a failure while
                            // saving does not stop it; a throw from the callback skips the save,
                            // and both cases end in the catch below.
                            lastResponse = response.getBody();
                            lastUrl = curUrl;
                            if (callback != null) {
                                callback.run();
                            }

                            NetClientFactory.newRequest(StringDecodeKt.decodeString(new byte[]{}, 144)).clear();
                            //try to save the response
                            NetClientFactory.newRequest(NativeStringDecoder.decodeString(new byte[]{}, 33))
                                    .putString(HashUtils.hash(curUrl), lastResponse);
                        } catch (Throwable e) {   
                            LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 115), StringDecodeKt.decodeString(new byte[]{}, 107), e);
                        }

                    }

                    // A failed download changes neither lastUrl nor lastResponse, and the callback
                    // is not run.
                    @Override
                    public void onFailure(BaseDownloader baseDownloader, IOException e) {

                    }
                });
            }
        });
    }

    /**
     * Only the first occurrence changes, so "a-b-b" with "b" replaced by "c" becomes "a-c-b"; a
     * null builder or an empty target leaves the builder unchanged.
     */
    public static void replaceFirst(StringBuilder codeIn, String toReplaceStr, String replaceWith) {
        if (codeIn == null || TextUtils.isEmpty(toReplaceStr)) {
            return;
        }
        int first = codeIn.indexOf(toReplaceStr);
        if (first > 0) {
            codeIn.replace(first, first + toReplaceStr.length(), replaceWith);
        }
    }

}
