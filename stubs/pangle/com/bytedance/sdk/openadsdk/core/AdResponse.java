// Stand-in for the Pangle SDK's own missing internals: reads an ad response's JSON into its batch
// of ads (written from its callers, which name the reader Parser or ParseResult; the response is
// read as one ad, see AdModelParser).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

public final class AdResponse {
    private AdResponse() {
    }

    public static final class ParseResult {
        public final AdBatch batch = new AdBatch();

        public static ParseResult parse(JSONObject json) {
            ParseResult result = new ParseResult();
            AdModel2 ad = AdModelParser.parse(json);
            if (ad != null) {
                result.batch.getAds().add(ad);
            }
            return result;
        }
    }

    public static final class Parser {
        private Parser() {
        }

        public static ParseResult parse(JSONObject json) {
            return ParseResult.parse(json);
        }
    }
}
