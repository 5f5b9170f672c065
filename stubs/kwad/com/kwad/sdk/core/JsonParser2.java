/*
 * Stands for the Kuaishou ad SDK's model parser contract (com.kwad.sdk.core.JsonParser2), an SDK
 * internal not in this tree. The parsers in sdk/core/json/parser name their read and write methods
 * in several ways; each name here hands on to the next one, so calling parseJson/toJson reaches
 * the one a parser implements.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser2 {
    default void parseJson(JsonModel model, JSONObject json) { parseFrom(model, json); }
    default void parseFrom(JsonModel model, JSONObject json) { fromJson(model, json); }
    default void fromJson(JsonModel model, JSONObject json) { readJson(model, json); }
    default void readJson(JsonModel model, JSONObject json) { readFromJson(model, json); }
    default void readFromJson(JsonModel model, JSONObject json) { parseFields(model, json); }
    default void parseFields(JsonModel model, JSONObject json) { readFields(model, json); }
    default void readFields(JsonModel model, JSONObject json) { parse(model, json); }
    default void parse(JsonModel model, JSONObject json) { fillFromJson(model, json); }
    default void fillFromJson(JsonModel model, JSONObject json) { fillFields(model, json); }
    default void fillFields(JsonModel model, JSONObject json) { parseFromJson(model, json); }
    default void parseFromJson(JsonModel model, JSONObject json) { parseJson2(model, json); }
    default void parseJson2(JsonModel model, JSONObject json) { parseJson22(model, json); }
    default void parseJson22(JsonModel model, JSONObject json) { parseJson32(model, json); }
    default void parseJson32(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " reads nothing");
    }

    default JSONObject toJson(JsonModel model, JSONObject json) { return writeToJson(model, json); }
    default JSONObject writeToJson(JsonModel model, JSONObject json) { return writeJson(model, json); }
    default JSONObject writeJson(JsonModel model, JSONObject json) { return writeFields(model, json); }
    default JSONObject writeFields(JsonModel model, JSONObject json) { return toJson22(model, json); }
    default JSONObject toJson22(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " writes nothing");
    }
}
