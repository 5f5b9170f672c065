/*
 * Reads and writes the four settings of the install-activation reminder config (total notice
 * count, per-app notice count, appear time and continue time) as int keys of a JSONObject for the
 * JsonParser2 interface. Reading supplies a decoded default for each absent key, while writing
 * emits all four values unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class InstallReminderJsonParser implements JsonParser2 {
    private static void readFields(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jO) {
        if (jO == null) {
            return;
        }
        // Each default is a decoded string parsed with new Integer, so it is computed on every
        // call whether or not the key exists, and a non-numeric value throws
        // NumberFormatException.
        installActivateReminderConfig.noticeTotalCount = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 190), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 165)).intValue());
        installActivateReminderConfig.perAppNoticeCount = jO.optInt(NativeStringDecoder.decodeString(new byte[]{}, 3), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 201)).intValue());
        installActivateReminderConfig.noticeAppearTime = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 45), new Integer(StringDecodeKt.decodeString(new byte[]{}, 168)).intValue());
        installActivateReminderConfig.noticeContinueTime = jO.optInt(StringDecodeKt.decodeString(new byte[]{}, 23), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 253)).intValue());
    }

    private static JSONObject writeFields(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jO) {
        if (jO == null) {
            jO = new JSONObject();
        }
        // Zeros are written too, unlike the parsers that skip them, so this output always carries
        // all four keys.
        JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 248), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 122), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jO, StringDecodeKt.decodeString(new byte[]{}, 61), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jO, NativeStringDecoder.decodeString(new byte[]{}, 244), installActivateReminderConfig.noticeContinueTime);
        return jO;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any other model type fails the cast with ClassCastException.
        readFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jsonObject);
    }
}
