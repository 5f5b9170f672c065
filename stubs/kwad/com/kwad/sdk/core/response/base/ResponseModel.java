/*
 * Stands for the Kuaishou ad SDK's model base under its other name (com.kwad.sdk.core.response.base.ResponseModel):
 * the same base as com.kwad.sdk.core.response.model.ResponseModel.
 */
package com.kwad.sdk.core.response.base;

public class ResponseModel extends com.kwad.sdk.core.response.model.ResponseModel {
}
