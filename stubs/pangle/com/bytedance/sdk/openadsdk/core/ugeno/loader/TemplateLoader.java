// Stand-in for the Pangle SDK's own missing internals: the loader of a UGen template that a reward
// dialog mode (DialogMode) asks for by its ad's template name and value; written from that caller.
// No template store or template server here: the template is the request's value when that is a
// template's JSON, else there is none (null). The callback is answered at once.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateLoader {
    public interface Callback {
        void onLoaded(JSONObject result);
    }

    private TemplateLoader() {
    }

    public static void load(TemplateParams params, Callback callback) {
        JSONObject template = null;
        String value = params == null ? null : params.getTemplateValue();
        if (value != null && value.trim().startsWith("{")) {
            try {
                template = new JSONObject(value);
            } catch (JSONException ignored) {
                // not a template: none
            }
        }
        if (callback != null) {
            callback.onLoaded(template);
        }
    }
}
