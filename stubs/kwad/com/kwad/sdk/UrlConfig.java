/*
 * Stands for the Kuaishou ad SDK's server addresses (com.kwad.sdk.UrlConfig), an SDK internal not in this tree:
 * the host ad requests go to, which here is the ad server set by AdServerSetting ("" when none is set); the mobile id service is asked there too (null when none is set).
 */
package com.kwad.sdk;

import com.kwad.sdk.core.network.AdServerSetting;

public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getRequestHost() {
        String url = AdServerSetting.baseUrl();
        return url == null ? "" : url;
    }

    public static String getMobileIdUrl() {
        return AdServerSetting.baseUrl();
    }
}
