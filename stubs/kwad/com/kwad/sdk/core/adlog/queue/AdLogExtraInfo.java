/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.queue.AdLogExtraInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogExtraSerializer).
 */
package com.kwad.sdk.core.adlog.queue;

public class AdLogExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean enabled;
    public int maxQueueSize;
    public long intervalMs;
    public int maxRetryCount;
    public boolean flag;
    /** Only the high-priority logs (ad types 1 and 2) are queued. */
    public boolean filterEnabled;
    /** An entry older than this is dropped instead of retried. */
    public int timeoutSeconds;
}
