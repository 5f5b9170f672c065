// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// builds the ad's extra values (tag, extra JSON, ad) as a JSON string: no SDK extras, none.
package com.bytedance.sdk.openadsdk.core.fc.m.s;

import org.json.JSONObject;

public final class vf {
    public static vf vf() {
        return new vf();
    }

    public vf vf(String tag) {
        return this;
    }

    public vf s(JSONObject extra) {
        return this;
    }

    public vf vf(com.bytedance.sdk.openadsdk.core.config.yr ad) {
        return this;
    }

    public String s() {
        return null;
    }
}
