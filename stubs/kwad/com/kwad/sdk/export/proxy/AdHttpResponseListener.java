/*
 * Stands for the Kuaishou ad SDK's download progress listener (com.kwad.sdk.export.proxy.AdHttpResponseListener),
 * part of its HTTP proxy API not in this tree: told when a body starts, how far it got (answering true stops it) and when it ends.
 */
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long readBytes, long totalBytes);

    void onResponseEnd();
}
