/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.model.TachikomaRecordInfo (an SDK internal not in this tree):
 * the record a template page sends. No parser for it is in this tree and its callers read no field of it,
 * so it holds none: reading it takes nothing from the JSON.
 */
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaRecordInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
}
