/*
 * Parses a bridge payload into extra fields and, when the payload carries an ad template as a
 * JSON-encoded string, decodes that string into an AdTemplate.
 */
package com.kwad.sdk.core.webview.handler.template;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.text.decode.runtime.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateExtraInfo extends ResponseModel {
    public AdTemplate adTemplate;
    public String extra;
    public String pageTag;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // The superclass parse runs first; the template is handled here because its value is read
        // as text and then parsed again as its own object.
        super.parseJson(json);
        try {
            final String templateJson = json.optString(TextDecoder.decode(new byte[]{}, 226));
            if (!StringUtils.isNullString(templateJson)) {
                try {
                    final JSONObject adJson = new JSONObject(templateJson);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(adJson);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable tr) {

        }
    }
}
