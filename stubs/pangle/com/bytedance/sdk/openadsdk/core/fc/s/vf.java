// Stand-in for com.bytedance.sdk.openadsdk.core.fc.s.vf, the Pangle SDK's download progress listener (its
// missing internals); written from its implementer in the UGen render host core.ugeno.render.vf.
package com.bytedance.sdk.openadsdk.core.fc.s;

public interface vf {
    void m(long totalBytes, long downloadedBytes, String fileName, String mimeType);

    void s(long totalBytes, long downloadedBytes, String fileName, String mimeType);

    void vf();

    void vf(long totalBytes, long downloadedBytes, String fileName, String mimeType);

    void vf(long totalBytes, String fileName, String mimeType);

    void vf(String fileName, String mimeType);
}
