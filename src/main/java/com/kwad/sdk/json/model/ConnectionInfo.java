/*
 * Carries two network codes, cell type and network type, as a JSON model. getInfo returns the
 * device's current values from DeviceInfoUtils when the config service enables it, and null
 * otherwise. parseJson fills the fields from JSON and toJson writes them, each followed by a
 * ResponseModel hook.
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

import org.json.JSONObject;

public final class ConnectionInfo extends ResponseModel implements JsonModel {
    public int cellType;
    public int networkType;

    /**
     * -1 marks a value that is unknown or not yet set.
     */
    public ConnectionInfo() {
        this.cellType = -1;
        this.networkType = -1;
    }

    /**
     * Synchronized on the class, so concurrent callers query DeviceInfoUtils one at a time.
     * Callers must handle null when the feature is off.
     */
    public static synchronized ConnectionInfo getInfo() {
        if (!ServiceProvider.get(ConfigService.class).isConnectionInfoEnabled()) {
            return null;
        }
        return DeviceInfoUtils.getConnectionInfo();
    }

    /**
     * A null object leaves the fields as they are, and a missing key sets -1.
     */
    private void parseFields(ConnectionInfo connectionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        connectionInfo.cellType = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 193), -1);
        connectionInfo.networkType = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 19), -1);
        super.afterToJson(jSONObject);
    }

    private static JSONObject writeFields(ConnectionInfo connectionInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 149), connectionInfo.cellType);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 143), connectionInfo.networkType);
        return jSONObject;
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
