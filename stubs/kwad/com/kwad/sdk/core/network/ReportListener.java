/*
 * Stands for the Kuaishou ad SDK's network report sink (com.kwad.sdk.core.network.ReportListener), an SDK internal
 * not in this tree, looked up in ServiceProvider (none is registered here): takes a request's timing or failure record.
 */
package com.kwad.sdk.core.network;

public interface ReportListener {
    void report(com.kwad.sdk.core.JsonModel record);
}
