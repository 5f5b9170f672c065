/*
 * Preloads an ad's video before an interstitial is shown, choosing a strategy from the configured
 * preload cache size. A negative size downloads the whole file into the disk cache, a positive
 * size preloads that many kilobytes through a video cache proxy, and zero skips preloading. The
 * chosen strategy's type and byte size are set on the AdTemplate. The result then sets its
 * download status, and a failure sends both a preload-failed report and a realtime material error.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealtimeReporter;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheServer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileStreams;

import java.io.File;

import app.codec.strings.StringDecodeKt;

public final class InterstitialPreloader {

    public static boolean preloadVideo(@NonNull final AdTemplate adTemplate) {
        String str = AdInfoUtils.getVideoUrl(AdTemplateUtils.getAdInfo(adTemplate));
        // With no video URL, it reports failure and returns before the start report, so no
        // download type, size or status is set.
        if (TextUtils.isEmpty(str)) {
            String erroStr = StringDecodeKt.decodeString(new byte[]{}, 159);
            InterstitialReporter.getInstance().reportPreloadFailed(adTemplate, erroStr);
            return false;
        }
        InterstitialReporter.getInstance().reportPreloadStart(adTemplate);
        // Negative: whole file into the disk cache; positive: first cacheLimit KB through the cache proxy; zero: no preload
        int cacheLimit = ConfigHelper.getPreloadCacheSize();
        boolean success = true;
        String errorMsg = "";
        long downloadSize = 0L;
        if(cacheLimit < 0) {
            File videoCacheFile = DiskCacheHelper.getInstance()
                    .getCachedFile(str);
            // If the file is already cached, no download happens and success stays true.
            if (FileStreams.exists(videoCacheFile)) {
                success = true;
            } else {
                ProxyDownloader.DownloadResult downloadResult = new ProxyDownloader.DownloadResult();
                success = DiskCacheHelper.getInstance()
                        .download(str, downloadResult);
                if (!success) {
                    errorMsg = downloadResult.msg;
                }
            }
            // The size is the cache file's length, which File gives as 0 when the file does not
            // exist. Type 2 marks the full-file path.
            if (videoCacheFile != null) {
                downloadSize = videoCacheFile.length();
            }
            adTemplate.setDownloadSize(downloadSize);
            adTemplate.setDownloadType(2);
        } else if (cacheLimit > 0) {
            ProxyDownloader.DownloadResult downloadResult = new ProxyDownloader.DownloadResult();
            VideoCacheServer proxy;
            // Cache types 1 and 2 both call create with 1, then 0 or 1 respectively; any other
            // type uses the default proxy.
            if (ConfigHelper.getVideoCacheType() == 1) {
                proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheServerFactory.create(ServiceProvider.getContext(), 1, 0);
            } else if (ConfigHelper.getVideoCacheType() == 2) {
                proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheServerFactory.create(ServiceProvider.getContext(), 1, 1);
            } else {
                proxy = com.kwad.sdk.core.videocache.proxy.VideoCacheServerFactory.getDefault(ServiceProvider.getContext());
            }
            // If the video is already cached, preload is skipped and success stays true.
            boolean videoCached = proxy.isCached(str);
            if (!videoCached) {
                // cacheLimit is in KB, so for example 512 requests 524288 bytes.
                success = proxy.preload(str, cacheLimit * 1024, downloadResult, null);
            }
            if (!success) {
                errorMsg = downloadResult.msg;
            }
            // The stored size is the requested limit in bytes, computed in long arithmetic, not
            // the number of bytes actually fetched.
            adTemplate.setDownloadSize(cacheLimit * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // A zero limit gives type 1 with size 0, and success stays true, so the status becomes
            // 1.
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        // Status is 2 on failure and 1 on success. errorMsg is the downloader's message, or empty
        // if no download was attempted.
        if (!success) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportPreloadFailed(adTemplate, errorMsg);
            InterstitialRealtimeReporter.getInstance();
            InterstitialRealtimeReporter.reportMaterialError(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return success;
    }
}
