/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.threads.ThreadTimerConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ThreadTaskConfigJsonParser).
 */
package com.kwad.sdk.core.threads;

public class ThreadTimerConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int timerType;
    public int taskCount;
    public long interval;
}
