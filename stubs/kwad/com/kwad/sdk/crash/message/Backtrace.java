/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.message.Backtrace (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (BacktraceJsonParser).
 */
package com.kwad.sdk.crash.message;

public class Backtrace extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<Object> mBacktraces;
    public int mFrame;
}
