/*
 * Copies the two int fields of a TaskStatus, an id and a status, between a JSONObject and the
 * model; the JsonModel overrides cast and call the static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TaskStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TaskStatusParser implements JsonParser2 {
    private static void readFields(TaskStatusHandler.TaskStatus taskStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key, so a partial object resets the absent
        // field to 0.
        taskStatus.id = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 244));
        taskStatus.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 72));
    }

    private static JSONObject writeFields(TaskStatusHandler.TaskStatus taskStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero field is left out: a task with id 5 and status 0 is written as an object holding
        // only the id entry.
        if (taskStatus.id != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 99), taskStatus.id);
        }
        if (taskStatus.status != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 67), taskStatus.status);
        }
        return json;
    }

    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((TaskStatusHandler.TaskStatus) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((TaskStatusHandler.TaskStatus) jsonModel, json);
    }
}
