/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TemplateInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaActionParser).
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TemplateInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String templateId;
    public int actionType;
    public int sceneType;
    public String extraData;
}
