// Stand-in for the Pangle SDK's own missing internals: the info of a click on an interactive ad's
// component (written from its reader, ugeno's InteractUtils): where the touch was and the
// component's data.
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.adexpress.InteractionInfo;

import org.json.JSONObject;

public class ClickInfo extends InteractionInfo {
    public float touchX;
    public float touchY;
    private JSONObject jsonData;

    public JSONObject getJsonData() {
        return jsonData;
    }

    // the click info that the view tracker builds (written from core.express.interact.ViewTracker): the
    // stand-in keeps the click's extra data and its up place as the touch place, nothing else
    public static class Builder {
        private float upX;
        private float upY;
        private JSONObject extra;

        public Builder downX(float v) { return this; }
        public Builder downY(float v) { return this; }
        public Builder upX(float v) { upX = v; return this; }
        public Builder upY(float v) { upY = v; return this; }
        public Builder downTime(long v) { return this; }
        public Builder upTime(long v) { return this; }
        public Builder adX(int v) { return this; }
        public Builder adY(int v) { return this; }
        public Builder width(int v) { return this; }
        public Builder height(int v) { return this; }
        public Builder extra(JSONObject v) { extra = v; return this; }
        public Builder clickArea(String v) { return this; }
        public Builder componentName(String v) { return this; }
        public Builder componentId(String v) { return this; }
        public Builder interactionType(String v) { return this; }
        public Builder touchTrace(JSONObject v) { return this; }
        public Builder clickMode(int v) { return this; }

        public ClickInfo build() {
            ClickInfo info = new ClickInfo();
            info.touchX = upX;
            info.touchY = upY;
            info.jsonData = extra;
            return info;
        }
    }
}
