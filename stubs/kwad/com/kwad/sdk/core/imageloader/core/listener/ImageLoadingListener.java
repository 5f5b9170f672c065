/*
 * Stands for the Kuaishou ad SDK's image load listener (com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener),
 * an SDK internal not in this tree.
 */
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

public interface ImageLoadingListener {
    boolean onDecode(String url, InputStream inputStream, DecodedResult decodedResult);

    void onLoadingStarted(String url, View view);

    void onLoadingFailed(String url, View view, FailReason failReason);

    void onLoadingCancelled(String url, View view);

    void onLoadingComplete(String url, View view, DecodedResult decodedResult);
}
