/* Stands for the Pangle SDK's web resource kinds (com.bytedance.sdk.component.adexpress.util.WebResourceUtils): the MIME
 * type a resource is served with from the offline template cache. Written from OfflineResourceCache. */
package com.bytedance.sdk.component.adexpress.util;

public final class WebResourceUtils {
    private WebResourceUtils() {
    }

    public enum ResourceType {
        HTML("text/html"), CSS("text/css"), JS("application/x-javascript"), IMAGE("image/*"), OTHER("");

        private final String type;

        ResourceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
