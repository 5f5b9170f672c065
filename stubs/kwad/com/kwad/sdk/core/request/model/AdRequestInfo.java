/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.request.model.AdRequestInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdRequestJsonParser).
 */
package com.kwad.sdk.core.request.model;

public class AdRequestInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String textParam202;
    public String textParam7;
    public String textParam182;
    public String textParam132;
    public String textParam6;
    public String textParam220;
    public String textParam18;
    public String textParam250;
    public int intParam213;
    public int intParam88;
    public String textParam33;
    public String textParam125;
    public int intParam11;
    public int intParam175;
    public int intParam28;
    public int intParam32;
    public String textParam89;
    public String textParam194;
    public String textParam103;
    public int intParam227;
    public String textParam213;
    public String textParam222;
    public String textParam247;
    public String textParam79;
    public org.json.JSONArray arrayParam75;
    public String textParam56;
    public String uaid;
    public String textParam239;
    public int intParam86;
    public String textParam240;
    public String textParam47;
    public String textParam185;
    public long longParam152;
    public String textParam106;
    public String textParam145;
}
