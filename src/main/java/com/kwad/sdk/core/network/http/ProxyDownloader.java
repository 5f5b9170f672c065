/*
 * Downloads a URL through an AdHttpProxy and reports success as a boolean. The proxy is chosen on
 * the first call and cached in a static field: HttpProxyProvider's proxy when a registered
 * ProxyConfigService reports it enabled, otherwise DefaultHttpProxy. Later changes to that setting
 * do not affect the cached choice. Exceptions from the proxy are logged and become false, with the
 * message stored in DownloadResult.
 */
package com.kwad.sdk.core.network.http;

import com.guard.text.cipher.StringCipher;
import com.kwad.framework.debug.DebugConfig;
import com.kwad.sdk.HttpProxyProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.config.ProxyConfigService;

import java.io.OutputStream;

import shield.runtime.outline.builder.OutlineHelper;
import shield.runtime.text.codec.StringCodec;
import app.http.log.LogManager;

public final class ProxyDownloader {

    /**
     * Set on the first download and never reset once non-null.
     */
    private static AdHttpProxy proxy;

    /**
     * A missing service counts as disabled.
     */
    private static boolean isEnabledByService() {
        ProxyConfigService adStyleConfService = ServiceProvider.get(ProxyConfigService.class);
        if (adStyleConfService != null) {
            return adStyleConfService.isProxyEnabled();
        }
        return false;
    }

    /**
     * downloadResult must be non-null if the proxy throws, because msg is written then. The result
     * is true whenever downloadUrlToStream returns normally, whatever value it returns.
     */
    public static boolean download(String url, OutputStream os, DownloadResult downloadResult, long maxFileSize,
                                   boolean handleFileContinue, AdHttpResponseListener listener) {
        boolean res = true;
        boolean enableByService = isEnabledByService();
        if (proxy == null) {
            String extra = StringCipher.decodeString(new byte[]{}, 30);
            String prefix = StringCodec.decodeString(new byte[]{}, 103);
            OutlineHelper.logBoolMessage(new StringBuilder(prefix), enableByService, extra);
            // If getProxy returns null, the call below throws a NullPointerException and the
            // download reports false; proxy stays null, so the choice is made again on the next
            // call.
            proxy = enableByService ? HttpProxyProvider.getProxy() : new DefaultHttpProxy();
        }
        // In debug builds, only logs which kind of proxy is active.
        if(DebugConfig.isDebug) {
            if(proxy instanceof ServiceHttpProxy){
                Logger2.d(StringCodec.decodeString(new byte[]{}, 164),StringCipher.decodeString(new byte[]{}, 180));
            }
            else{
                Logger2.d(StringCodec.decodeString(new byte[]{}, 245),StringCodec.decodeString(new byte[]{}, 25));
            }
        }

        try {
            Logger2.d(StringCodec.decodeString(new byte[]{}, 2), StringCodec.decodeString(new byte[]{78, 108, 107, 115, 84, 121, 116, 54, 67, 99, 97, 122, 114, 102, 77, 43, 71, 81, 65, 87, 56, 120, 98, 118, 73, 71, 88, 101, 118, 83, 121, 77, 121, 84, 52, 102, 84, 114, 86, 43, 120, 111, 121, 50, 10}, 121) + maxFileSize + StringCodec.decodeString(new byte[]{}, 55) + url);
            proxy.downloadUrlToStream(url, os, maxFileSize, handleFileContinue, listener);
        } catch (Exception e) {
            Logger2.d(StringCodec.decodeString(new byte[]{}, 198), LogManager.stackTraceToString(e));
            res = false;
            // msg can be null for an exception that has no message.
            downloadResult.msg = e.getMessage();
        }

        return res;
    }

    public static final class DownloadResult {
        public String msg;
    }
}
