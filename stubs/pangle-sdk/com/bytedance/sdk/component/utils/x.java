// Stand-in for com.bytedance.sdk.component.utils.x, the Pangle SDK's file helper under its obfuscated name
// (outside the carried sources); written from its caller, the reward ad cache core.component.reward.vf.vf.s,
// which drops its cache files with it: hands on to FileUtils.delete (a file, or a folder with all it holds).
package com.bytedance.sdk.component.utils;

import java.io.File;

public final class x {
    private x() {
    }

    public static void m(File file) {
        FileUtils.delete(file);
    }
}
