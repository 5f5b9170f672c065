/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.message.BackTraceElement (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (BackTraceElementJsonParser).
 */
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.base.ResponseModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
