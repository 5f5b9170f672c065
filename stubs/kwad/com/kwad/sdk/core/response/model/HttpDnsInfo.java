/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.HttpDnsInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (HttpDnsInfoSerializer, HttpDnsIpInfoParser).
 */
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;

    public static class IpInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String ip;
        public int weight;
    }
}
