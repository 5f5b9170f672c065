/*
 * Serves template resource files to a WebView from a local cache directory and keeps the last-use
 * times of creative entries current. Every lookup reads the current template tree from
 * TemplateCache and returns null or false until that cache reports it is updated; the meta-params
 * lookup is the one exception. loadResource tries a verified file under a child template, then a
 * file mapped in the template meta params, then a verified top-level resource, and records which
 * one matched as a type code. A file counts as verified when its hash equals the resource's path
 * value, and its file name is the hash of the resource name. Reading or loading entries rewrites
 * their update time, so MaterialCacheManager's trim keeps recently used entries.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.model.CreativeEntry;
import com.bytedance.sdk.component.adexpress.template.model.CreativeInfo;
import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.util.ThreadUtils;
import com.bytedance.sdk.component.adexpress.util.WebResourceUtils;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineResourceCache {

    /**
     * Serializes the background entry saves started by saveEntryAsync.
     */
    public static Object lock = new Object();

    /**
     * Most lookups below return null or false until this is true.
     */
    public static boolean isReady() {
        return TemplateCache.getInstance().isUpdated();
    }

    public static String getCachePath() {
        return CreativeCache.getTableName();
    }

    public static TemplateNode getConfig() {
        return TemplateCache.getInstance().getCurrentTemplate();
    }

    /**
     * Clears TemplateStore first, then deletes the cache directory's parent, including any sibling
     * directories, or the directory itself when it has no parent. Any error is ignored.
     */
    public static void clearCacheDir() {
        try {
            TemplateStore.clear();
            File cacheDir = TemplateCache.obtainCacheDir();
            if (cacheDir == null || !cacheDir.exists()) {
                return;
            }
            if (cacheDir.getParentFile() != null) {
                FileUtils.delete(cacheDir.getParentFile());
            } else {
                FileUtils.delete(cacheDir);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void refreshEntries(Set<CreativeEntry> set) {
        updateTimestamps(set);
    }

    /**
     * Gives the top-level template id; getResourcePath uses it when no template key is given.
     */
    @Deprecated
    private static String getDefaultPath() {
        TemplateNode config = getConfig();
        if (config == null) {
            return null;
        }
        return config.getTemplateId();
    }

    /**
     * Looks in the meta params for the first pair whose second value equals resourceName and
     * builds a cache-dir file from its first value. There is no readiness check, no hash check and
     * no check that the file exists.
     */
    private static File findResourceFile(String resourceName) {
        TemplateNode config = getConfig();
        TemplateNode.TemplateMeta meta = config == null ? null : config.getMeta();
        if (meta == null) {
            return null;
        }
        File resourceFile = null;
        List<Pair<String, String>> templateParams = meta.getParams();
        if (templateParams != null && templateParams.size() > 0) {
            Iterator<Pair<String, String>> it = templateParams.iterator();
            while (it.hasNext()) {
                Pair<String, String> next = it.next();
                if (next.second != null && ((String) next.second).equals(resourceName)) {
                    File file = new File(TemplateCache.obtainCacheDir(), (String) next.first);
                    resourceFile = file;
                    return resourceFile;
                }
            }
        }
        return resourceFile;
    }

    /**
     * True only when the cache is ready and the top-level resource list holds an entry with this
     * exact name. No file is checked.
     */
    private static boolean hasResource(String resourceName) {
        if (isReady()) {
            TemplateNode config = getConfig();
            if (config != null) {
                List<TemplateNode.TemplateResource> templateResources = config.getResources();
                if (templateResources != null) {
                    Iterator<TemplateNode.TemplateResource> it = templateResources.iterator();
                    while (it.hasNext()) {
                        TemplateNode.TemplateResource next = it.next();
                        if (next != null && TextUtils.equals(resourceName, next.getName())) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * The first resource with a matching name ends the search. If its file's hash does not equal
     * the resource path, the result is null even when a later resource has the same name.
     */
    private static File findVerifiedFile(String resourceName) {
        File verifiedFile = null;
        if (isReady()) {
            Iterator<TemplateNode.TemplateResource> it = getConfig().getResources().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return verifiedFile;
                }
                TemplateNode.TemplateResource resource = it.next();
                if (resource.getName() != null && resource.getName().equals(resourceName)) {
                    File file = new File(TemplateCache.obtainCacheDir(), HashUtils.hashString(resource.getName()));
                    String fileHash = HashUtils.hashFile(file);
                    // Only a file whose content matches the expected hash is used
                    if (resource.getPath() != null && resource.getPath().equals(fileHash)) {
                        verifiedFile = file;
                    }
                    return verifiedFile;
                }
            }
        }
        return verifiedFile;
    }

    public static void initCache() {
        TemplateCache.getInstance();
    }

    /**
     * info must not be null: its tag is read here, before MaterialCacheManager's own null check.
     */
    public static void saveResource(CreativeInfo info) {
        MaterialCacheManager.getInstance().saveResource(info, info.tag);
    }

    /**
     * Returns the set at once. When async is true, the update times are rewritten later on a
     * worker thread, so the caller may still hold these same entry objects while they change.
     */
    public static Set<CreativeEntry> loadEntries(String tag, boolean async) {
        final Set<CreativeEntry> entries = MaterialCacheManager.getInstance().getEntries(tag);
        if (entries != null && entries.size() > 0) {
            if (async) {
                ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 172)) {
                    @Override
                    public void run() {
                        refreshEntries(entries);
                    }
                }, 5);
            } else {
                updateTimestamps(entries);
            }
        }
        return entries;
    }

    /**
     * Needs a non-empty array whose elements are all objects with a non-empty value under the item
     * key. For example, a two-element array whose second element has an empty string there returns
     * false. Any exception also gives false.
     */
    public static boolean hasValidItems(JSONObject json) {
        if (json == null) {
            return false;
        }
        try {
            JSONArray items = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 12));
            if (items != null && items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        return false;
                    }
                    Object value = item.opt(StringDecodeKt.decodeString(new byte[]{}, 32));
                    if (value == null || TextUtils.isEmpty(value.toString())) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Each entry gets its own currentTimeMillis reading. An exception partway through stops the
     * loop silently, so later entries keep their old times.
     */
    private static void updateTimestamps(Set<CreativeEntry> set) {
        try {
            for (CreativeEntry creativeEntry : set) {
                creativeEntry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                CreativeCache.getInstance().saveEntry(creativeEntry, true);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The update time changes in memory at once, so the caller sees it, while the write to
     * CreativeCache happens later in the background.
     */
    public static CreativeEntry getEntry(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        CreativeEntry entry = MaterialCacheManager.getInstance().getEntry(id);
        if (entry != null) {
            entry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
            saveEntryAsync(entry);
        }
        return entry;
    }

    /**
     * An empty key gives the top-level template id. Otherwise it returns the id of the child under
     * that key, or null when there is no config, no children or no matching child.
     */
    public static String getResourcePath(String templateKey) {
        TemplateNode config = getConfig();
        if (config == null) {
            return null;
        }
        if (TextUtils.isEmpty(templateKey)) {
            return getDefaultPath();
        }
        Map<String, TemplateNode> childresource = config.getChildren();
        if (childresource == null || childresource.size() <= 0) {
            return null;
        }
        TemplateNode templateNode = childresource.get(templateKey);
        if (templateNode == null) {
            return null;
        }
        return templateNode.getTemplateId();
    }

    /**
     * The save runs on a ThreadUtils worker while holding lock, so concurrent refreshes of entries
     * are written one at a time.
     */
    private static void saveEntryAsync(final CreativeEntry creativeEntry) {
        ThreadUtils.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 89)) {
            @Override
            public void run() {
                synchronized (OfflineResourceCache.lock) {
                    CreativeCache.getInstance().saveEntry(creativeEntry, true);
                }
            }
        }, 10);
    }

    /**
     * Each later lookup runs only if the earlier ones found nothing. The membership check below
     * runs last and can overwrite the type even when a file was found. For example, with no
     * template key, a file found through meta params gets type 3, but if the top-level list lacks
     * the name, the type becomes 6 and the file is still served.
     */
    public static ResourceResult loadResource(String resourceName, WebResourceUtils.ResourceType resourceType, String extra, String templateKey) {
        File file;
        ResourceResult resourceResult = new ResourceResult();
        // Types 1, 3 and 2 tell where the file was found; 4 and 6 mark a resource missing from the template's list
        if (!TextUtils.isEmpty(templateKey)) {
            file = findFileInConfig(templateKey, resourceName);
            if (file != null) {
                resourceResult.setType(1);
            }
        } else {
            file = null;
        }
        if (file == null) {
            file = findResourceFile(resourceName);
            if (file != null) {
                resourceResult.setType(3);
            }
        }
        if (file == null) {
            file = findVerifiedFile(resourceName);
            if (file != null) {
                resourceResult.setType(2);
            }
        }
        if (!TextUtils.isEmpty(templateKey)) {
            if (!hasResourceInConfig(resourceName, templateKey)) {
                resourceResult.setType(4);
            }
        } else if (!hasResource(resourceName)) {
            resourceResult.setType(6);
        }
        resourceResult.getType();
        // The FileInputStream is handed to the WebResourceResponse. If opening it fails, the error
        // is logged and the result has no response.
        if (file != null) {
            try {
                WebResourceResponse webResourceResponse = new WebResourceResponse(resourceType.getType(), NativeStringDecoder.decodeString(new byte[]{}, 5), new FileInputStream(file));
                resourceResult.setResponse(webResourceResponse);
            } catch (Throwable th) {
                LogUtils.logThrowable(NativeStringDecoder.decodeString(new byte[]{}, 250), NativeStringDecoder.decodeString(new byte[]{}, 193), th);
            }
        }
        return resourceResult;
    }

    /**
     * Applies the same name-and-hash check as findVerifiedFile, but to the resources of the child
     * template under templateKey. It returns null when the cache is not ready, no child matches or
     * the hash differs.
     */
    private static File findFileInConfig(String templateKey, String resourceName) {
        TemplateNode config = getConfig();
        File verifiedFile = null;
        if (config != null && isReady()) {
            Map<String, TemplateNode> childresource = config.getChildren();
            if (childresource.size() == 0) {
                return null;
            }
            TemplateNode templateNode = childresource.get(templateKey);
            if (templateNode != null) {
                Iterator<TemplateNode.TemplateResource> it = templateNode.getResources().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TemplateNode.TemplateResource next = it.next();
                    if (next.getName() != null && next.getName().equals(resourceName)) {
                        File file = new File(TemplateCache.obtainCacheDir(), HashUtils.hashString(next.getName()));
                        String fileHash = HashUtils.hashFile(file);
                        if (next.getPath() != null && next.getPath().equals(fileHash)) {
                            verifiedFile = file;
                        }
                        break;
                    }
                }
            }
        }
        return verifiedFile;
    }

    /**
     * True when the key holds a value whose string form is non-empty. A JSON null counts as
     * present, because org.json renders it as "null".
     */
    public static boolean hasNameField(JSONObject json) {
        if (json == null) {
            return false;
        }
        Object value = json.opt(StringDecodeKt.decodeString(new byte[]{}, 150));
        return (value == null || TextUtils.isEmpty(value.toString())) ? false : true;
    }

    /**
     * Follows the same rule as hasNameField, under a different key.
     */
    public static boolean hasDataField(JSONObject json) {
        if (json == null) {
            return false;
        }
        Object value = json.opt(NativeStringDecoder.decodeString(new byte[]{}, 116));
        return (value == null || TextUtils.isEmpty(value.toString())) ? false : true;
    }

    /**
     * Matches by name only; no file or hash check is made. loadResource uses a false result here
     * to set type 4.
     */
    private static boolean hasResourceInConfig(String resourceName, String templateKey) {
        if (isReady()) {
            TemplateNode config = getConfig();
            if (config != null) {
                Map<String, TemplateNode> childresource = config.getChildren();
                if (childresource.size() == 0) {
                    return false;
                }
                TemplateNode templateNode = childresource.get(templateKey);
                if (templateNode != null) {
                    Iterator<TemplateNode.TemplateResource> it = templateNode.getResources().iterator();
                    while (it.hasNext()) {
                        TemplateNode.TemplateResource next = it.next();
                        if (next != null && TextUtils.equals(resourceName, next.getName())) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
