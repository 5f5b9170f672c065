/*
 * Serializes a view's type, id and optional state into a JSON object, using decoded key names for
 * the three values.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ViewStateInfo
        extends ResponseModel {
    public int viewType;
    public int viewId;
    // -1 means unset and is left out of the JSON
    public int viewState = -1;

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json,
                NativeStringDecoder.decodeString(new byte[]{}, 12), viewType);
        JsonUtils.putValue(json,
                NativeStringDecoder.decodeString(new byte[]{}, 138), viewId);
        // For example, viewType 2, viewId 5 and viewState -1 give a two-key object, while
        // viewState 0 gives three keys.
        if (viewState != -1) {
            JsonUtils.putValue(json,
                    StringDecodeKt.decodeString(new byte[]{}, 179), viewState);
        }
        return json;
    }
}
