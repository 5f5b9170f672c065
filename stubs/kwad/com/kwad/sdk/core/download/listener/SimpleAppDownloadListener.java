/*
 * Stands for the Kuaishou ad SDK's empty app download listener (com.kwad.sdk.core.download.listener.SimpleAppDownloadListener),
 * an SDK internal not in this tree: each state does nothing unless a listener takes it.
 */
package com.kwad.sdk.core.download.listener;

import com.kwad.sdk.api.KsAppDownloadListener;

public class SimpleAppDownloadListener implements KsAppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onInstalled() {
    }
}
