/*
 * Holds the state of a web template page for an ad, and after the superclass parse fills in two
 * more things: error and status codes from a nested object, and an AdTemplate decoded from a JSON
 * string. isFullScreen treats view mode 1 as full screen.
 */
package com.kwad.sdk.core.webview.handler.template;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.text.decode.runtime.TextDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateInfo extends ResponseModel {
    public long creativeId = -1;
    public int viewMode;
    public String pageUrl;
    public PageConfig pageConfig;
    public AdTemplate adTemplate;
    public boolean showTitle = true;
    public int adStyle = -1;
    public int errorCode;
    public int statusCode;
    public boolean hasExtra = false;
    public boolean isPreloaded = false;
    public int templateType;
    @Deprecated
    public boolean supportsOffline;
    @Deprecated
    public boolean isCached;

    /**
     * Only a viewMode of 1 counts as full screen; 0 and every other value return false.
     */
    public final boolean isFullScreen() {
        return 1 == viewMode;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // only filled in when no codes were set by the generated parser
            if (errorCode != 0 || statusCode != 0) {
                // Returning here also skips the template decoding below, so a payload whose codes
                // are already set keeps whatever adTemplate the superclass parse left.
                return;
            }
            if (json != null && json.has(TextDecoder.decode(new byte[]{}, 2))) {
                final JSONObject nestedJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 231));
                // getInt throws when a code is missing or not numeric; the outer catch swallows
                // that, so if only the second read fails, errorCode is already set while
                // statusCode is not, and template decoding is skipped.
                errorCode = nestedJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 5));
                statusCode = nestedJson.getInt(StringDecodeKt.decodeString(new byte[]{}, 122));
                // optBoolean gives false when the flag is absent, so unlike the two codes above, a
                // missing flag does not abort parsing.
                hasExtra = nestedJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 253));
            }

            // A null json skips the block above but throws here, and the outer catch ends parsing
            // quietly.
            final String templateJson = json.optString(StringDecodeKt.decodeString(new byte[]{}, 80));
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
