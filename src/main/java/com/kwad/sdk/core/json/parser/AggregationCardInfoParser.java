/*
 * Reads and writes three timing and frequency limits of an aggregation card between a JSONObject
 * and an AggregationCardInfo. Parsing takes two ints and a long, and the long falls back to a
 * default parsed from a decoded string when its key is missing. Building leaves out the two ints
 * when they are zero but always writes the interval.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonParser2 {

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The cast requires an AggregationCardInfo; any other model throws ClassCastException.
        return AggregationCardInfoParser.buildAggregationCardJson(
                (AdMatrixInfo.AggregationCardInfo) model, jsonObject);
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        AggregationCardInfoParser.fillAggregationCardInfo(
                (AdMatrixInfo.AggregationCardInfo) model, jsonObject);
    }

    private static void fillAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        // A null source returns without touching the model, so its existing interval and counts
        // stay as they were.
        if (jsonObject == null) {
            return;
        }
        // Both int limits read as 0 when their keys are absent.
        aggregationCardInfo.changeTime =
                jsonObject.optInt(
                        StringDecodeKt.decodeString(new byte[]{}, 54));
        aggregationCardInfo.maxTimesPerDay =
                jsonObject.optInt(
                        StringDecodeKt.decodeString(new byte[]{}, 52));
        // new Long(String) parses the decoded text as a decimal long when this line runs. That
        // number is used only when the interval key is missing or not numeric. If the text isn't a
        // valid long, NumberFormatException is thrown and the interval is left unset.
        aggregationCardInfo.intervalTime =
                jsonObject.optLong(
                        StringDecodeKt.decodeString(new byte[]{}, 84),
                        new Long(
                                        StringDecodeKt.decodeString(new byte[]{}, 254))
                                .longValue());
    }

    private static JSONObject buildAggregationCardJson(
            AdMatrixInfo.AggregationCardInfo aggregationCardInfo,
            JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int n = aggregationCardInfo.changeTime != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 226),
                    aggregationCardInfo.changeTime);
        }
        n = aggregationCardInfo.maxTimesPerDay != 0 ? 1 : 0;
        if (n != 0) {
            JsonUtils.putValue(
                    jsonObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 49),
                    aggregationCardInfo.maxTimesPerDay);
        }
        // The interval is written with no zero check, so it appears in every output, even when it
        // is 0.
        JsonUtils.putValue(
                jsonObject,
                NativeStringDecoder.decodeString(new byte[]{}, 165),
                aggregationCardInfo.intervalTime);
        return jsonObject;
    }
}
