/*
 * Stands for the Kuaishou ad SDK's init result callback (com.kwad.sdk.api.KsInitCallback), public API.
 */
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
