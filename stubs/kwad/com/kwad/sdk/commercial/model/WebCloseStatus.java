/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.model.WebCloseStatus (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebCloseStatusJsonParser).
 */
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean interactSuccess;
    public int closeType;
}
