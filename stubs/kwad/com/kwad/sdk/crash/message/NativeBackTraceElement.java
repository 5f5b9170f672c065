/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.message.NativeBackTraceElement (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NativeBackTraceElementParser).
 */
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
