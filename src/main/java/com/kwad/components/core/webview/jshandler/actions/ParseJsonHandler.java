/*
 * Parses the bridge argument as JSON and returns its payload field as the synchronous result
 * string.
 */
package com.kwad.components.core.webview.jshandler.actions;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.model.ResponseModel;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ParseJsonHandler extends BaseJsHandler {

    @Override
    public final String handle(String str) {
        // Any throwable, including text that is not valid JSON, makes the handler return null
        // instead of failing.
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.parseJson(new JSONObject(str));
            return requestParams.payload;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Model filled by parseJson; only payload is read back.
     */
    @KsJson
    public static class RequestParams extends ResponseModel {
        public String payload;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 13);
    }
}
