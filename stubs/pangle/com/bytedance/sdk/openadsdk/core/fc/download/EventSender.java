// Stand-in for the Pangle SDK's own missing internals: the download library's event reports and file
// uploads (written from DownloadAdHelper). No report server here: nothing is sent and no answer comes.
package com.bytedance.sdk.openadsdk.core.fc.download;

import java.util.Map;

public final class EventSender {
    private EventSender() {
    }

    public static void sendEvent(int category, String eventName, Map<String, Object> params, UploadCallback callback) {
    }

    public static void uploadFile(String filePath, byte[] content, String fileName, int kind, UploadCallback callback) {
    }
}
