/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.model.message.AnrReason (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AnrReasonParser).
 */
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
