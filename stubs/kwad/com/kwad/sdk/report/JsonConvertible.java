/*
 * Stands for the Kuaishou ad SDK's JSON contract of its rule-based reporting (com.kwad.sdk.report.JsonConvertible),
 * an SDK internal not in this tree: a report object writes itself as JSON; those read from config also read.
 */
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonConvertible {
    default void parseJson(JSONObject json) {
    }

    JSONObject toJson();
}
