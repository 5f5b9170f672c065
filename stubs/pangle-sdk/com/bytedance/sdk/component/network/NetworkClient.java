/* Stands for the Pangle SDK's network client factory (com.bytedance.sdk.component.network.NetworkClient)
 * that ReportManager builds: timeouts, then request objects of component/http over a net/http RequestConfig. */
package com.bytedance.sdk.component.network;

import com.bytedance.sdk.component.http.BytesRequest;
import com.bytedance.sdk.component.http.RequestImpl;
import com.bytedance.sdk.component.http.ResumableDownloader;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.net.http.RequestConfig;

import java.util.concurrent.TimeUnit;

public class NetworkClient {
    private final RequestConfig config;

    private NetworkClient(RequestConfig config) {
        this.config = config;
    }

    public RequestConfig getConfig() {
        return config;
    }

    /** A GET request with query parameters. */
    public UrlRequest createDownloader() {
        return new UrlRequest(config);
    }

    public RequestImpl createRequest() {
        return new RequestImpl(config);
    }

    public BytesRequest createBytesRequest() {
        return new BytesRequest(config);
    }

    public ResumableDownloader createResumableDownloader() {
        return new ResumableDownloader(config);
    }

    public static class Builder {
        private final RequestConfig.Builder builder = new RequestConfig.Builder();

        public Builder setConnectTimeout(long t, TimeUnit unit) {
            builder.connectTimeout(t, unit);
            return this;
        }

        public Builder setReadTimeout(long t, TimeUnit unit) {
            builder.readTimeout(t, unit);
            return this;
        }

        public Builder setWriteTimeout(long t, TimeUnit unit) {
            return this;
        }

        public NetworkClient build() {
            return new NetworkClient(builder.build());
        }
    }

    private static volatile boolean logging;

    /** Turns on the client's request logging (debug builds). */
    public static void initLogger() {
        logging = true;
    }

    /** the client's resumable download under the reward video preloader's obfuscated names. */
    public com.bytedance.sdk.component.v.s.s qv() {
        return new com.bytedance.sdk.component.v.s.s(createResumableDownloader());
    }

    /** The client's request config under its obfuscated name, as the image loader's setup (openadsdk.v.vf) runs its requests on it. */
    public RequestConfig x() {
        return getConfig();
    }
}
