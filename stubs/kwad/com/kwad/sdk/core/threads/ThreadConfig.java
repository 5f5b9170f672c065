/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.threads.ThreadConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ThreadConfigJsonParser).
 */
package com.kwad.sdk.core.threads;

public class ThreadConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String name;
    public int corePoolSize;
    public int maxPoolSize;
    public int keepAliveTime;
    public int queueSize;
    public long delay;
    public long timeout;
    public long interval;
    public int retryCount;
    public long startTime;
    public int mode;
}
