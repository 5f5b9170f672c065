/*
 * Copies a block-monitoring event between a BlockEvent and a JSONObject in both directions, with
 * each JSON key taken from the text a decoder call returns. parseJson and toJson cast the generic
 * model to BlockEvent and hand off to readFields or writeFields. Reading fills four long timings,
 * two names and a list of stack samples. Writing leaves out a zero duration or overhead and empty
 * names, but always writes the threshold, loop interval and sample list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((BlockEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockEvent) model, json);
    }

    /**
     * A null json returns at once and leaves every field unchanged, the sample list included;
     * otherwise a missing key falls back to 0, the empty string, or the defaults given below.
     */
    private static void readFields(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEvent.blockDuration = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 92));
        // The fallback is parsed from decoded text by the Long constructor before optLong runs, so
        // text that is not a decimal long throws NumberFormatException even when the key is
        // present.
        blockEvent.blockTimeThreshold = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 181), new Long(StringDecodeKt.decodeString(new byte[]{}, 115)).longValue());
        blockEvent.blockLoopInterval = json.optLong(NativeStringDecoder.decode(new byte[]{}, 152), new Long(StringDecodeKt.decodeString(new byte[]{}, 110)).longValue());
        blockEvent.calcBlockOverhead = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 226));
        blockEvent.currentActivity = json.optString(NativeStringDecoder.decode(new byte[]{}, 57));
        // a JSON null is read back as the text "null"
        String nullText = JSONObject.NULL.toString();
        String currentActivity = blockEvent.currentActivity;
        if (nullText.equals(currentActivity)) {
            String empty = "";
            blockEvent.currentActivity = empty;
        }
        // Same handling as the activity name: a missing key gives "" and the text "null" is turned
        // into "".
        blockEvent.processName = json.optString(NativeStringDecoder.decode(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            String empty = "";
            blockEvent.processName = empty;
        }
        // The list is replaced before the array is looked up, so a missing array leaves an empty
        // list rather than the earlier samples.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray samples = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 176));
        if (samples == null) {
            return;
        }
        for (int i = 0; i < samples.length(); i++) {
            BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
            // optJSONObject gives null for an element that is not an object, yet the entry is
            // still added, so the list length always equals the array length.
            blockEventInfo.parseJson(samples.optJSONObject(i));
            blockEvent.stackTraceSample.add(blockEventInfo);
        }
    }

    /**
     * Fills the given object, or a new one when json is null, and returns it.
     */
    private static JSONObject writeFields(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 171), blockEvent.blockDuration);
        }
        // Threshold and loop interval are written even when 0, unlike duration and overhead.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 51), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 184), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 130), blockEvent.calcBlockOverhead);
        }
        String currentActivity = blockEvent.currentActivity;
        if (currentActivity != null && !currentActivity.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 133), blockEvent.currentActivity);
        }
        String processName = blockEvent.processName;
        if (processName != null && !processName.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 134), blockEvent.processName);
        }
        // The sample list is passed to JsonUtils.putValue as it is, even when empty.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 223), blockEvent.stackTraceSample);
        return json;
    }
}
