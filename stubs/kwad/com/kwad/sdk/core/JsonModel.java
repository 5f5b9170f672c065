/*
 * Stands for the Kuaishou ad SDK's JSON model contract (com.kwad.sdk.core.JsonModel), an SDK internal
 * not in this tree: a model reads itself from and writes itself to a JSONObject.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
