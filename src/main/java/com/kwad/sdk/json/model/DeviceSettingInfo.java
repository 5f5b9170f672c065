/*
 * Records device setting switches as small integer flags for JSON upload. The constructor fills
 * only adbEnabled, from a Settings.Secure integer. The other flags start at 0 and are set through
 * the boolean setters, which go through toFlag. parseJson reads every flag back and toJson writes
 * them all, each followed by the ResponseModel hook.
 */
package com.kwad.sdk.json.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DeviceSettingInfo extends ResponseModel implements JsonModel {
    public int adbEnabled;
    public int airplaneFlag;
    public int bluetoothFlag;
    public int gpsFlag;
    public int mobileFlag;
    public int nfcFlag;
    public int wifiFlag;

    /**
     * Every flag starts at 0 before any read, so a null context leaves them all uncollected.
     */
    public DeviceSettingInfo(Context context) {
        boolean z = true;
        this.wifiFlag = 0;
        this.mobileFlag = 0;
        this.bluetoothFlag = 0;
        this.gpsFlag = 0;
        this.adbEnabled = 0;
        this.nfcFlag = 0;
        this.airplaneFlag = 0;
        if (context != null) {
            try {
                // A setting above 0 gives flag 1, and 0 or below gives 2. An absent key falls back
                // to the default 0 and so yields 2. If getInt throws, adbEnabled keeps 0.
                if (Settings.Secure.getInt(context.getContentResolver(), NativeStringDecoder.decode(new byte[]{}, 234), 0) <= 0) {
                    z = false;
                }
                setAdbEnabled(z);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * optInt without a default returns 0 for a missing key, which reads back as not collected. A
     * null object changes nothing.
     */
    private void parseFields(DeviceSettingInfo deviceSettingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        deviceSettingInfo.wifiFlag = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 65));
        deviceSettingInfo.mobileFlag = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 222));
        deviceSettingInfo.bluetoothFlag = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 78));
        deviceSettingInfo.gpsFlag = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 134));
        deviceSettingInfo.adbEnabled = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 48));
        deviceSettingInfo.nfcFlag = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 148));
        deviceSettingInfo.airplaneFlag = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 152));
        super.afterParseJson(jSONObject);
    }

    /**
     * Writes all seven flags, including those still at 0.
     */
    private static JSONObject writeFields(DeviceSettingInfo deviceSettingInfo, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 9), deviceSettingInfo.wifiFlag);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 242), deviceSettingInfo.mobileFlag);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 129), deviceSettingInfo.bluetoothFlag);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 15), deviceSettingInfo.gpsFlag);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 16), deviceSettingInfo.adbEnabled);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 132), deviceSettingInfo.nfcFlag);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 93), deviceSettingInfo.airplaneFlag);
        return jSONObject;
    }

    private void setAdbEnabled(boolean z) {
        this.adbEnabled = toFlag(z);
    }

    // 1 when enabled, 2 when disabled; 0 means not collected
    private static int toFlag(boolean z) {
        return z ? 1 : 2;
    }

    public final void setWifiFlag(boolean z) {
        this.wifiFlag = toFlag(z);
    }

    public final void setMobileFlag(boolean z) {
        this.mobileFlag = toFlag(z);
    }

    public final void setBluetoothFlag(boolean z) {
        this.bluetoothFlag = toFlag(z);
    }

    public final void setNfcFlag(boolean z) {
        this.nfcFlag = toFlag(z);
    }

    public final void setAirplaneFlag(boolean z) {
        this.airplaneFlag = toFlag(z);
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
