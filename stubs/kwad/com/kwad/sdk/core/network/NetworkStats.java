/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.network.NetworkStats (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NetworkStatsParser); a network record with the timing steps NetworkReporter records.
 */
package com.kwad.sdk.core.network;

public class NetworkStats extends NetworkRecord {
    public long requestStartTime;
    public long requestCreateCost;
    public long dnsStartTime;
    public int dnsSource;
    public long dnsCost;
    public long connectStartTime;
    public long connectCost;
    public long requestStart;
    public long requestCost;
    public long requestSize;
    public long responseStart;
    public long responseCost;
    public long responseSize;
    public long waitingResponseCost;
    public long totalCost;
    public long responseDoneCost;
    public long keepAliveTime;
    public int proxyUsed;
    public String networkType;
    public int networkScore;
    public int result;
    public long resultTime;
    public String errorMessage;
    public int retryCount;
    public int requestType;
    public int hitCache;
    public int protocolVersion;

    /** The timing steps that NetworkReporter records. */
    public long startTime;
    public long sendDuration;
    public long responseTime;
    public long headerDelay;
    public long readDelay;
    public long bodyStartTime;
    public long readDuration;
    public long elapsedTime;
    public long waitTime;
    public int primaryAverage;
    public int backupAverage;
    public int otherAverage;
    public int state;
    public String ip;
    public int retry;
}
