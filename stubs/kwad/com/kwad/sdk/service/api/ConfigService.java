/*
 * Stands for the Kuaishou ad SDK's config service (com.kwad.sdk.service.api.ConfigService), an SDK internal
 * not in this tree, fetched from ServiceProvider: whether the remote config is on and its JSON text; intent flags per link scheme.
 */
package com.kwad.sdk.service.api;

public interface ConfigService {
    boolean isConfigEnabled();

    String getConfigJson();

    /** Extra intent flags for opening a link of this scheme. */
    int getIntentFlagsForScheme(String scheme);

    /** Whether the remote config turns ad browsing off. */
    boolean isAdBrowseDisabled();

    /** Whether ad requests may go to a server IP directly (HttpDnsIpManager). */
    boolean isIpDirectEnabled();

    /** Whether the other (non-recommended) server IPs are scanned too. */
    boolean isOtherIpScanEnabled();

    /** The longest ping, in ms, that keeps a server IP usable. */
    int getMaxLatency();

    /** Packages the config asks about by name (checked one by one, not by listing all apps). */
    java.util.List<String> getPackageNameList();

    /** A part of the app config JSON picked by the function (ConfigHelper reads the config this service holds). */
    default org.json.JSONObject getAppConfigData(org.json.JSONObject defaultValue, com.kwad.sdk.function.JsonFunction picker) {
        return com.kwad.sdk.core.config.ConfigHelper.getInstance().getAppConfigData(defaultValue, picker);
    }

    /** Whether the connection info goes with requests (not here). */
    default boolean isConnectionInfoEnabled() {
        return false;
    }

    /** Whether the player's level settings go with requests (not here). */
    default boolean isPlayConfigEnabled() {
        return false;
    }

    /** The commercial report filter (its keywords JSON); none here. */
    default String getReportFilterConfig() {
        return null;
    }

    /** Whether the download notification shows the real progress (off here), and its progress style. */
    default boolean isShowProgress() {
        return false;
    }

    default int getProgressStyle() {
        return 0;
    }
}
