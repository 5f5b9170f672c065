/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.CrashInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CrashInfoConverter).
 */
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<String> firstValues;
    public java.util.List<String> secondValues;
    public java.util.List<String> thirdValues;
    public double value;
}
