/*
 * Stands for the Kuaishou SDK's data-centre host switch (com.kwad.sdk.core.network.idc.IdcManager), an SDK internal
 * not in this tree: no other data centre is configured here, so a url stays as it is.
 */
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }

    /** The same as resolveUrl, under the name the native-library loader uses. */
    public String convertUrl(String url) {
        return resolveUrl(url);
    }
}
