/*
 * Holds a level range and a sample count as a JSON model. getConfig returns the values from
 * DeviceInfoUtils when the config service enables it, and null otherwise. parseJson reads the
 * three fields and then calls the parent hook. toJson writes the three fields into a new object
 * and returns it.
 */
package com.kwad.sdk.json.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PlayConfigInfo extends ResponseModel implements JsonModel {
    public int maxLevel;
    public int minLevel;
    public int sampleCount;

    public PlayConfigInfo(int minLevel, int maxLevel, int sampleCount) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.sampleCount = sampleCount;
    }

    /**
     * Synchronized on the class. It returns null whenever the config flag is off, so callers must
     * handle null.
     */
    public static synchronized PlayConfigInfo getConfig() {
        if (!ServiceProvider.get(ConfigService.class).isPlayConfigEnabled()) {
            return null;
        }
        return DeviceInfoUtils.getPlayConfigInfo();
    }

    /**
     * A null object keeps the constructor values, and a missing key sets that field to -1.
     */
    private static void parseFields(PlayConfigInfo playConfigInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playConfigInfo.minLevel = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 9), -1);
        playConfigInfo.maxLevel = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 129), -1);
        playConfigInfo.sampleCount = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 207), -1);
    }

    private static JSONObject writeFields(PlayConfigInfo playConfigInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 198), playConfigInfo.minLevel);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 16), playConfigInfo.maxLevel);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 82), playConfigInfo.sampleCount);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        parseFields(this, jSONObject);
        super.afterParseJson(jSONObject);
    }

    /**
     * Builds a new object on each call, holding only the three fields written by writeFields.
     */
    @Override
    public final JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
