// Stand-in for the Pangle SDK's own missing internals: the page cache's folder removal (written from
// web.WebResourceInterceptor), handed on to the SDK's file helper.
package com.bytedance.sdk.openadsdk.web.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteDir(String path) {
        com.bytedance.sdk.component.utils.FileUtils.delete(new File(path));
    }
}
