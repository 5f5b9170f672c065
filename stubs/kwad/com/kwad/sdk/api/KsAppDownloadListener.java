/*
 * Part of the Kuaishou ad service stand-in: the public listener of an ad's app download (com.kwad.sdk.api.KsAppDownloadListener),
 * told the download's states; the stand-in ads download nothing, so none is told.
 */
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
