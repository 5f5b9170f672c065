/*
 * Stands for the Kuaishou ad SDK's model base (com.kwad.sdk.core.response.model.ResponseModel), an SDK
 * internal not in this tree: a JSON model read and written through its parsers (BaseJsonModel).
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.BaseJsonModel;

public class ResponseModel extends BaseJsonModel {
}
