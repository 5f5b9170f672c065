/*
 * Stands for the Kuaishou ad SDK's own HTTP proxy (com.kwad.sdk.core.network.proxy.DefaultHttpProxy), an SDK
 * internal not in this tree: downloads through the SDK's OkHttp client (HttpClientHelper), without gzip.
 */
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long maxFileSize, boolean handleFileContinue,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpClientHelper.downloadUrlToStream(url, outputStream, maxFileSize, false, listener);
    }
}
