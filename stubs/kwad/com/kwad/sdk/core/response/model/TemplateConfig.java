/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.TemplateConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TemplateConfigJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
