/*
 * Maps a CommercialExtEvent to and from JSON through two text fields and three long values.
 * parseJson reads them with optString and optLong. toJson writes back only the non-empty or
 * non-zero ones, into the given JSONObject or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commercial.CommercialExtEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.util.StringCipher;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ExtraInfoParser implements JsonParser2 {
    /**
     * The cast to CommercialExtEvent comes before the null test, so a model of another type throws
     * ClassCastException even for a null json. A null json leaves the model unchanged.
     */
    @Override
    public final void parseJson(final JsonModel model, final JSONObject json) {
        final CommercialExtEvent extEvent = (CommercialExtEvent) model;
        if (json == null) {
            return;
        }

        extEvent.contentText = json.optString(StringCipher.decode(new byte[]{}, 183));
        // Maps the "null" text that optString returns for a JSON null to an empty string, so
        // toJson later leaves the field out.
        if (JSONObject.NULL.toString().equals(extEvent.contentText)) {
            extEvent.contentText = "";
        }

        // optLong gives 0 for an absent or unreadable key and truncates a fractional number, so
        // 3.9 becomes 3.
        extEvent.primaryValue = json.optLong(StringCipher.decode(new byte[]{}, 149));
        extEvent.secondaryValue = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 2));
        extEvent.extraValue = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 142));

        extEvent.extraText = json.optString(StringCipher.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(extEvent.extraText)) {
            extEvent.extraText = "";
        }
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        final CommercialExtEvent extEvent = (CommercialExtEvent) model;
        JSONObject resultJson = (json == null) ? new JSONObject() : json;

        if (extEvent.contentText != null && !extEvent.contentText.equals("")) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 30), extEvent.contentText);
        }
        // A value of 0 counts as unset and is not written, so a real zero never reaches the
        // output.
        if (extEvent.primaryValue != 0) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 147), extEvent.primaryValue);
        }
        if (extEvent.secondaryValue != 0) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 3), extEvent.secondaryValue);
        }
        if (extEvent.extraValue != 0) {
            JsonUtils.putValue(resultJson, StringCipher.decode(new byte[]{}, 35), extEvent.extraValue);
        }
        if (extEvent.extraText != null && !extEvent.extraText.equals("")) {
            JsonUtils.putValue(resultJson, StringDecodeKt.decodeString(new byte[]{}, 148), extEvent.extraText);
        }

        return resultJson;
    }
}
