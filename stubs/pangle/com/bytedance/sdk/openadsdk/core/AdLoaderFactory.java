// Stand-in for the Pangle SDK's own missing internals: the callback types of the SDK's requests to
// its ad server (written from their callers).
package com.bytedance.sdk.openadsdk.core;

public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    /** The answer to one request: the server's response, or an error code and message. */
    public interface Callback<T> {
        void onError(int code, String message);

        void onSuccess(T response);
    }
}
