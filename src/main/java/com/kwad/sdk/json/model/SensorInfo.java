/*
 * Holds one sensor reading, with its type, timestamp and value list, as a JSON model. toJson
 * writes type and timestamp and then calls the overridden afterToJson, which adds the value list
 * after the parent hook. parseJson reads only type and timestamp; sensorValues is filled by
 * callers and not parsed here.
 */
package com.kwad.sdk.json.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SensorInfo extends ResponseModel implements JsonModel {
    public List<Float> sensorValues;
    public int sensorType;
    public long timestamp;

    /**
     * Type -1 and timestamp 0 mark an unset reading. The list starts empty so it can be appended
     * to and serialized without a null check.
     */
    public SensorInfo() {
        this.sensorType = -1;
        this.sensorValues = new ArrayList<>();
        this.timestamp = 0;
    }

    private void parseFields(SensorInfo sensorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing keys give 0 for both the type and the timestamp, not -1.
        sensorInfo.sensorType = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 172));
        sensorInfo.timestamp = jSONObject.optLong(StringDecodeKt.decode(new byte[]{}, 128));
        super.afterToJson(jSONObject);
    }

    private static JSONObject writeFields(SensorInfo sensorInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 40), sensorInfo.sensorType);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 238), sensorInfo.timestamp);
        return jSONObject;
    }

    /**
     * Runs the parent hook first and then appends the value list, so every toJson result carries
     * the list.
     */
    @Override
    public final void afterToJson(JSONObject jSONObject) {
        super.afterToJson(jSONObject);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 74), this.sensorValues);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        afterParseJson(jSONObject);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject writeFields = writeFields(this, new JSONObject());
        afterToJson(writeFields);
        return writeFields;
    }
}
