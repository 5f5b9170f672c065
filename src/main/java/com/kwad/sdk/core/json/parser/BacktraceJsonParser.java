/*
 * Maps a Backtrace, a list of BackTraceElement entries plus an int frame value, to and from a
 * JSONObject. Reading walks a JSON array and hands each entry to BackTraceElement.parseJson, so
 * each element's fields are read by that model's own parsing. Writing passes the whole list to
 * JsonHelper.putValue in one call and adds the frame only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonHelper;
import com.stringcodec.runtime.support.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readBacktrace((Backtrace) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeBacktrace((Backtrace) model, json);
    }

    private static void readBacktrace(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before reading, so a reused Backtrace drops its earlier entries. A
        // missing array leaves an empty list, not null.
        backtrace.mBacktraces = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 240));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each array slot gets a fresh element. optJSONObject yields null for a slot that
                // isn't an object, and the element is still added, so the list length always
                // equals the array length.
                ResponseModel backTraceElement = new BackTraceElement();
                backTraceElement.parseJson(array.optJSONObject(i));
                ((List) backtrace.mBacktraces).add(backTraceElement);
            }
        }
        // optInt returns 0 when the key is absent.
        backtrace.mFrame = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 86));
    }

    private static JSONObject writeBacktrace(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike mFrame, the list is written with no check, so an empty or null list is still
        // handed to putValue.
        JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 161), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            JsonHelper.putValue(json, StringDecoder.decodeString(new byte[]{}, 187), backtrace.mFrame);
        }
        return json;
    }
}
