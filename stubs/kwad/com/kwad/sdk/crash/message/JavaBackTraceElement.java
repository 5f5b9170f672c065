/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.message.JavaBackTraceElement (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (JavaBackTraceElementParser).
 */
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
