/* Stands for the Pangle SDK's description of one material to cache (com.bytedance.sdk.component.adexpress.template
 * .model.CreativeInfo): its id, URL, checksum, data, template version and tag. Written from MaterialCacheManager and
 * OfflineResourceCache. */
package com.bytedance.sdk.component.adexpress.template.model;

public class CreativeInfo {
    public String id;
    public String url;
    public String checksum;
    public String data;
    public String version;
    public String tag;
}
