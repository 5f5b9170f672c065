/*
 * Stands for the Kuaishou ad SDK's base of the @KsJson models (com.kwad.sdk.core.response.json.BaseJsonModel),
 * an SDK internal not in this tree: reading and writing go through the model's parsers in
 * sdk/core/json/parser (found by JsonParsers), then the after-hooks that models may override.
 */
package com.kwad.sdk.core.response.json;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.json.JsonParsers;

import org.json.JSONObject;

public abstract class BaseJsonModel implements com.kwad.sdk.core.b_2 {
    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        for (JsonParser2 parser : JsonParsers.of(getClass())) {
            parser.parseJson(this, json);
        }
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (JsonParser2 parser : JsonParsers.of(getClass())) {
            parser.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
