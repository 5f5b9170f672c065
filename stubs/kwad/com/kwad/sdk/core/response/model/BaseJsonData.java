/*
 * Stands for the Kuaishou ad SDK's model base under a third name (com.kwad.sdk.core.response.model.BaseJsonData).
 */
package com.kwad.sdk.core.response.model;

public class BaseJsonData extends ResponseModel {
}
