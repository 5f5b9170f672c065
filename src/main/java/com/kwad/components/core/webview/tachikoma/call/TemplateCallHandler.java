/*
 * Adapts a JS function call into a parsed payload for subclasses. call takes the first argument as
 * a JSON string, parses it into a JsHandlerPayload and passes that to handleCall, always returning
 * null to the caller.
 */
package com.kwad.components.core.webview.tachikoma.call;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.BaseJsParams;
import com.kwad.sdk.components.JsFunction;
import com.kwad.sdk.core.log.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public abstract class TemplateCallHandler implements JsFunction {
    public abstract void handleCall(BaseJsParams.JsHandlerPayload jsHandlerPayload);

    @Override
    public final Object call(@Nullable Object... objArr) {
        try {
            // Default JSON text, used when there is no first argument or the first argument is not
            // a String.
            String jSONObject = NativeStringDecoder.decode(new byte[]{-86}, 157);
            if (objArr != null && objArr.length > 0 && (objArr[0] instanceof String)) {
                jSONObject = (String) objArr[0];
            }
            BaseJsParams.JsHandlerPayload jsHandlerPayload = new BaseJsParams.JsHandlerPayload();
            jsHandlerPayload.parseJson(new JSONObject(jSONObject));
            handleCall(jsHandlerPayload);
            return null;
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
            return null;
        }
    }
}
