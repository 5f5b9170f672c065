/*
 * Stands for the Kuaishou ad SDK's HTTP proxy contract (com.kwad.sdk.export.proxy.AdHttpProxy), part of its API
 * not in this tree: downloads a URL into a stream, up to a size, reporting progress.
 */
package com.kwad.sdk.export.proxy;

import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, long maxFileSize, boolean handleFileContinue,
                                AdHttpResponseListener listener) throws java.io.IOException;
}
