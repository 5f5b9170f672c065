/*
 * Stands for the Kuaishou ad SDK's video cache proxy factory (com.kwad.sdk.core.videocache.proxy.VideoCacheServerFactory),
 * an SDK internal not in this tree. The stand-in keeps no proxy server: a pre-load reads the first bytes of the
 * video through ProxyDownloader (nothing is kept), and no video counts as cached.
 */
package com.kwad.sdk.core.videocache.proxy;

import android.content.Context;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.videocache.VideoCacheServer;

public final class VideoCacheServerFactory {
    private static final VideoCacheServer SERVER = new VideoCacheServer() {
        @Override
        public boolean isCached(String url) {
            return false;
        }

        @Override
        public boolean preload(String url, int size, ProxyDownloader.DownloadResult result, Object listener) {
            return ProxyDownloader.download(url, null, result, size, false, null);
        }
    };

    private VideoCacheServerFactory() {
    }

    public static VideoCacheServer create(Context context, int type, int mode) {
        return SERVER;
    }

    public static VideoCacheServer getDefault(Context context) {
        return SERVER;
    }
}
