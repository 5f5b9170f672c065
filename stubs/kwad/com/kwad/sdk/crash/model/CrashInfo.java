/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.model.CrashInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CrashInfoParser).
 */
package com.kwad.sdk.crash.model;

public class CrashInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public String message;
    public String detail;
    public int sdkType;
    public String origin;
    public String tag;
    public String version;
    public String extra;
    public String label;
}
