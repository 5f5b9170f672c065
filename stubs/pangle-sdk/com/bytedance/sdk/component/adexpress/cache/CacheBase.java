/* Stands for the Pangle SDK template cache's base (com.bytedance.sdk.component.adexpress.cache.CacheBase), written from
 * its callers TemplateCache and TemplateStore: a template's resources are files in the cache folder named by the hash
 * of the resource's name (its URL) and checked against the resource's digest (its path), as OfflineResourceCache
 * serves them; a template's meta package is a ZIP whose entries are the meta params' file names. */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class CacheBase {
    private static final String TAG = "TemplateCache";

    public abstract File getCacheDir();

    private File resourceFile(TemplateNode.TemplateResource resource) {
        return new File(getCacheDir(), HashUtils.hashString(resource.getName()));
    }

    private boolean isCached(TemplateNode.TemplateResource resource) {
        File file = resourceFile(resource);
        return resource.getPath() != null && resource.getPath().equals(HashUtils.hashFile(file));
    }

    /** All of the resources stand in the cache with their digests. */
    public boolean checkResources(List<TemplateNode.TemplateResource> resources) {
        if (resources == null || resources.isEmpty()) {
            return false;
        }
        for (TemplateNode.TemplateResource r : resources) {
            if (r == null || !isCached(r)) {
                return false;
            }
        }
        return true;
    }

    /** Every child template's resources stand in the cache. */
    public boolean checkChildren(Map<String, TemplateNode> children) {
        if (children == null || children.isEmpty()) {
            return false;
        }
        for (TemplateNode child : children.values()) {
            if (child == null || !checkResources(child.getResources())) {
                return false;
            }
        }
        return true;
    }

    /** Every file the meta params name stands in the cache. */
    public boolean checkMeta(TemplateNode.TemplateMeta meta) {
        if (meta == null || meta.getParams() == null || meta.getParams().isEmpty()) {
            return false;
        }
        for (Pair<String, String> p : meta.getParams()) {
            if (p == null || TextUtils.isEmpty(p.first) || !new File(getCacheDir(), p.first).isFile()) {
                return false;
            }
        }
        return true;
    }

    /** Fetches the meta package (a ZIP at the given URL) and unpacks it into the cache folder. */
    public boolean processMeta(String url) {
        File dir = getCacheDir();
        if (dir == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != 200) {
                    return false;
                }
                String root = dir.getCanonicalPath() + File.separator;
                try (ZipInputStream zip = new ZipInputStream(conn.getInputStream())) {
                    ZipEntry entry;
                    while ((entry = zip.getNextEntry()) != null) {
                        File out = new File(dir, entry.getName());
                        if (!out.getCanonicalPath().startsWith(root)) {
                            return false;
                        }
                        if (entry.isDirectory()) {
                            out.mkdirs();
                            continue;
                        }
                        out.getParentFile().mkdirs();
                        try (OutputStream os = new FileOutputStream(out)) {
                            copy(zip, os);
                        }
                    }
                }
                return true;
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "meta package failed", e);
            return false;
        }
    }

    /** Fetches the new template's resources that are not cached yet; gives the old template's resources that the new
     * one no longer has, or null when a resource could not be fetched or did not match its digest. */
    public List<TemplateNode.TemplateResource> collectResources(TemplateNode newTemplate, TemplateNode oldTemplate) {
        if (newTemplate == null) {
            return null;
        }
        for (TemplateNode.TemplateResource r : newTemplate.getResources()) {
            if (r == null || isCached(r)) {
                continue;
            }
            File file = resourceFile(r);
            if (!download(r.getName(), file) || !isCached(r)) {
                file.delete();
                return null;
            }
        }
        List<TemplateNode.TemplateResource> stale = new ArrayList<>();
        if (oldTemplate != null) {
            for (TemplateNode.TemplateResource r : oldTemplate.getResources()) {
                if (r != null && !newTemplate.getResources().contains(r)) {
                    stale.add(r);
                }
            }
        }
        return stale;
    }

    /** The same for each child template of the new template against the old template's child of that key. */
    public List<TemplateNode.TemplateResource> collectChildResources(TemplateNode newTemplate, TemplateNode oldTemplate) {
        List<TemplateNode.TemplateResource> stale = new ArrayList<>();
        for (Map.Entry<String, TemplateNode> e : newTemplate.getChildren().entrySet()) {
            TemplateNode old = oldTemplate != null ? oldTemplate.getChildren().get(e.getKey()) : null;
            List<TemplateNode.TemplateResource> s = collectResources(e.getValue(), old);
            if (s == null) {
                return null;
            }
            stale.addAll(s);
        }
        return stale;
    }

    /** Deletes the cached files of resources that the current template no longer has. */
    public void processResources(List<TemplateNode.TemplateResource> stale) {
        if (stale == null) {
            return;
        }
        for (TemplateNode.TemplateResource r : stale) {
            if (r != null && r.getName() != null) {
                resourceFile(r).delete();
            }
        }
    }

    public void reportFailure(int code) {
        LogUtils.e(TAG, "template load failed: " + code);
    }

    public static void writeTemplate(File dir, TemplateNode template, String fileName) {
        if (dir == null || template == null) {
            return;
        }
        String json = template.toJsonString();
        if (json == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e(TAG, "template not saved", e);
        }
    }

    public static void deleteTemplate(File dir, TemplateNode template, String fileName) {
        if (dir == null || template == null) {
            return;
        }
        File file = new File(dir, fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** The candidate is valid and of a later version than the current one (any other version when not numeric). */
    public static boolean hasNewerVersion(TemplateNode current, TemplateNode candidate) {
        if (candidate == null || !candidate.isValid()) {
            return false;
        }
        return needsUpdate(current, candidate.getTemplateVersion());
    }

    /** A template of the given version should replace the current one: there is none, or the version is later (any
     * other version when not numeric). */
    public static boolean needsUpdate(TemplateNode current, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (current == null || !current.isValid()) {
            return true;
        }
        String a = current.getTemplateVersion();
        try {
            return Long.parseLong(version) > Long.parseLong(a);
        } catch (NumberFormatException e) {
            return !TextUtils.equals(a, version);
        }
    }

    // The names the ad SDK's own template cache (openadsdk core.ugeno.cache) uses for the same steps.
    public static void saveTemplateFile(File dir, TemplateNode template, String fileName) {
        writeTemplate(dir, template, fileName);
    }

    public static void clearTemplateFile(File dir, TemplateNode template, String fileName) {
        deleteTemplate(dir, template, fileName);
    }

    public List<TemplateNode.TemplateResource> syncResources(TemplateNode newTemplate, TemplateNode oldTemplate) {
        return collectResources(newTemplate, oldTemplate);
    }

    public void deleteResources(List<TemplateNode.TemplateResource> stale) {
        processResources(stale);
    }

    public static boolean matches(TemplateNode current, String version) {
        return current != null && !TextUtils.isEmpty(version) && version.equals(current.getTemplateVersion());
    }

    private static boolean download(String url, File to) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != 200) {
                    return false;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                    copy(in, out);
                }
                return true;
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "resource not fetched: " + url, e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
