/*
 * Stands for the Kuaishou ad SDK's proxy report payload (com.kwad.components.core.proxy.data.ProxyReportData),
 * an SDK internal not in this tree: what AdReporter.reportProxyData copies into its event.
 */
package com.kwad.components.core.proxy.data;

public class ProxyReportData {
    public String proxyInfo;
    public String proxyResult;
    public String proxyDetail;
    public String proxyExtra;
}
