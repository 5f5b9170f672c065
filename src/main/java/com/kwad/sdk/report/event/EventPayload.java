/*
 * Puts each entry's key and value plus the count into one JSON object, then returns it nested
 * under a single fixed key.
 */
package com.kwad.sdk.report.event;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

@KsJson
public class EventPayload extends CommercialInfo {
    public List<ConfigEntry> entries;
    public int count;

    @Override
    public JSONObject toJson() {
        final var entriesPayload = new JSONObject();
        for (ConfigEntry entry : entries) {
            JsonUtils.putValue(entriesPayload, entry.key, entry.value);
        }
        // The count is added to the same object as the entries, after them.
        JsonUtils.putValue(entriesPayload, StringDecodeKt.decodeString(new byte[]{}, 195), count);

        final var mobileInfo = new JSONObject();
        // The returned outer object holds only this one nested object.
        JsonUtils.putValue(mobileInfo, StringDecodeKt.decodeString(new byte[]{}, 225), entriesPayload);
        return mobileInfo;
    }
}
