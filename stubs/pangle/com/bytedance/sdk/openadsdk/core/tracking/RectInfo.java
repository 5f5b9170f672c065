// Stand-in for the Pangle SDK's own missing internals: the measured rectangles of an interactive
// ad's area that a failed display reports (written from its reader, InteractionReporter): the
// largest allowed rectangle, the actual one and the share of the area beyond the allowed one.
package com.bytedance.sdk.openadsdk.core.tracking;

import org.json.JSONObject;

public class RectInfo {
    private JSONObject maxRectJson;
    private JSONObject actualRectJson;
    private float exceedAreaRate;

    public JSONObject getMaxRectJson() {
        return maxRectJson;
    }

    public JSONObject getActualRectJson() {
        return actualRectJson;
    }

    public float getExceedAreaRate() {
        return exceedAreaRate;
    }
}
