/*
 * Stands for the Kuaishou ad SDK's device/app info provider contract (com.kwad.sdk.core.sysinfo.InfoProvider),
 * an SDK internal not in this tree: the request header name, the info text and the user agent.
 */
package com.kwad.sdk.core.sysinfo;

import android.content.Context;

public interface InfoProvider {
    String getHeader();

    String getInfo(Context context);

    String getUserAgent(Context context);

    void setPrefixEnabled(boolean prefixEnabled);
}
