/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.progress.ProgressStepBuilder (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialStatusParser).
 */
package com.kwad.sdk.commercial.progress;

public class ProgressStepBuilder extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int code;
    public String url;
    public String msg;
    public String extra;
}
