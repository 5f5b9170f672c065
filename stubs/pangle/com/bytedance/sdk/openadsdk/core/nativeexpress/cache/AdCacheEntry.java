// Stand-in for the Pangle SDK's own missing internals: one entry of the native express caches,
// a stored ad (id, creative type, JSON, meta, resource folder, time) or a template (key, version,
// URL, tag, content, update time); written from its callers, setters chain.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class AdCacheEntry {
    private String id;
    private String creativeType;
    private String json;
    private String meta;
    private String resourceDir;
    private Long timestamp;
    private String key;
    private String version;
    private String url;
    private String tag;
    private String content;
    private long updateTime;

    public String getId() { return id; }
    public AdCacheEntry setId(String id) { this.id = id; return this; }
    public String getCreativeType() { return creativeType; }
    public AdCacheEntry setCreativeType(String creativeType) { this.creativeType = creativeType; return this; }
    public String getJson() { return json; }
    public AdCacheEntry setJson(String json) { this.json = json; return this; }
    public String getMeta() { return meta; }
    public AdCacheEntry setMeta(String meta) { this.meta = meta; return this; }
    public String getResourceDir() { return resourceDir; }
    public AdCacheEntry setResourceDir(String resourceDir) { this.resourceDir = resourceDir; return this; }
    public Long getTimestamp() { return timestamp; }
    public AdCacheEntry setTimestamp(Long timestamp) { this.timestamp = timestamp; return this; }
    public String getKey() { return key; }
    public AdCacheEntry setKey(String key) { this.key = key; return this; }
    public AdCacheEntry setVersion(String version) { this.version = version; return this; }
    public AdCacheEntry setUrl(String url) { this.url = url; return this; }
    public AdCacheEntry setTag(String tag) { this.tag = tag; return this; }
    public String getContent() { return content; }
    public AdCacheEntry setContent(String content) { this.content = content; return this; }
    public long getUpdateTime() { return updateTime; }
    public AdCacheEntry setUpdateTime(long updateTime) { this.updateTime = updateTime; return this; }
}
