/*
 * Stands for the Kuaishou ad SDK's obfuscated parser contract (com.kwad.sdk.core.d_2, named d in the SDK), an
 * SDK internal not in this tree: a(model, json) reads the model, b(model, json) writes it. It is the
 * JsonParser2 contract under other method names, so the model table (JsonParsers) can use these parsers too.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 extends JsonParser2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);

    @Override
    default void parseJson32(JsonModel model, JSONObject json) {
        a((b_2) model, json);
    }

    @Override
    default JSONObject toJson22(JsonModel model, JSONObject json) {
        return b((b_2) model, json);
    }
}
