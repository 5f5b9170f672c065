// Stand-in for the Pangle SDK's own missing internals: the flags of a video play's stages that its report
// steps mark (written from its caller core.video.controller.BaseVideoController): keeps no flags, so no stage
// counts as reached and no count is kept.
package com.bytedance.sdk.openadsdk.report.stats;

public class StatusFlags {
    public void add(int flag) {
    }

    public boolean contains(int flag) {
        return false;
    }

    public boolean matches(int flag) {
        return false;
    }

    public int get(int flag) {
        return 0;
    }
}
