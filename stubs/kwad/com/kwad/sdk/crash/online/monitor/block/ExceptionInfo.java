/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.online.monitor.block.ExceptionInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ExceptionInfoParser).
 */
package com.kwad.sdk.crash.online.monitor.block;

public class ExceptionInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String exceptionName;
    public String errorMsg;
    public boolean reported;
    public boolean recovered;
}
