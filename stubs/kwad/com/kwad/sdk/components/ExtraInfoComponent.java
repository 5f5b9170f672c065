/*
 * Stands for the Kuaishou ad SDK's optional extra-info component (com.kwad.sdk.components.ExtraInfoComponent), an
 * SDK internal not in this tree, fetched from ComponentProvider: extra data for pages, and the device id
 * (egid / did) component's members that its callers use.
 */
package com.kwad.sdk.components;

public interface ExtraInfoComponent {
    default String getExtraData() {
        return null;
    }

    void saveTimestamp(long timestamp);

    void setEgid(String egid);

    String getDeviceId();

    com.kwad.sdk.core.crypto.ResponseCrypto createStore();
}
