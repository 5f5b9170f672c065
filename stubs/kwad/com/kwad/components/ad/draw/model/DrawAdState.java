/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.draw.model.DrawAdState (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DrawAdStateParser).
 */
package com.kwad.components.ad.draw.model;

public class DrawAdState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long extraTime;
    public int renderType;
    public int extraType;
    public int adStyle;
}
