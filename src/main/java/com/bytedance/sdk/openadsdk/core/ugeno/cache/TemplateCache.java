/*
 * Keeps one process-wide template, together with its resource files on disk, and serves those
 * files to web views in place of network loads. The template sits in a shared static reference. It
 * is first read back from a JSON file in the cache directory. It is replaced when
 * CacheBase.needsUpdate says the configured template's version calls for it and the new resources
 * pass checkResources; the file is then rewritten and the resources from syncResources are
 * deleted. The available flag gates serving, and preloadAsync runs load, availability check and
 * update in that order on a pool thread.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.adexpress.util.WebResourceUtils;
import com.bytedance.sdk.component.adexpress.cache.CacheBase;
import com.bytedance.sdk.component.adexpress.cache.CacheDirs;
import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateData;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class TemplateCache extends CacheBase {
    /**
     * Built lazily by getCacheDir. It stays null if building throws, so a later call tries again.
     */
    private static volatile File cacheDir;
    private static volatile TemplateCache instance;
    /**
     * Static, so every instance shares one template. Null means nothing is loaded yet.
     */
    private static AtomicReference<TemplateData> currentTemplate = new AtomicReference<>(null);
    /**
     * Set while updateTemplate is running, so that a call arriving meanwhile returns at once.
     */
    private AtomicBoolean updating = new AtomicBoolean(false);
    /**
     * Only refreshAvailable sets this. findResourceFile serves nothing while it is false.
     */
    private AtomicBoolean available = new AtomicBoolean(false);

    /**
     * Double-checked locking. The volatile field means a thread that sees a non-null instance sees
     * it fully built.
     */
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when a template is already in memory, so a newer template set by updateTemplate
     * is not replaced by the copy on disk. It reads the whole file into a buffer sized by the file
     * length and parses it as JSON. Any error is logged and leaves the reference null.
     */
    private void loadFromFile() {
        InputStream inputStream = null;
        try {
            if (currentTemplate.get() != null) {
                return;
            }
            File dir = getCacheDir();
            File templateFile = new File(dir, StringDecodeKt.decodeString(new byte[]{}, 186));
            long length = templateFile.length();
            // File.length() returns 0 for a missing file, so a missing or empty file is skipped
            // without being opened.
            if (length > 0 && templateFile.exists() && templateFile.isFile()) {
                byte[] body = new byte[(int) length];
                inputStream = new FileInputStream(templateFile);
                inputStream.read(body);
                String templateStr = new String(body, StringDecodeKt.decodeString(new byte[]{}, 44));
                TemplateData templateData = TemplateData.fromJson2(new JSONObject(templateStr));
                currentTemplate.set(templateData);
            }
        } catch (Throwable t) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 20), StringDecodeKt.decodeString(new byte[]{}, 139), t);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
    }

    public static void preload(final TemplateCache cache) {
        cache.loadFromFile();
    }

    /**
     * The file is removed using the template still held in memory, so the reference is cleared
     * only after the file is gone.
     */
    public void clearTemplate() {
        CacheBase.clearTemplateFile(getCacheDir(), currentTemplate.get(), StringDecodeKt.decodeString(new byte[]{}, 64));
        currentTemplate.set(null);
    }

    public boolean isAvailable() {
        return this.available != null && this.available.get();
    }

    /**
     * Order matters: loading first gives refreshAvailable a template to check, and gives
     * updateTemplate the saved version to compare with. Errors from any step are swallowed.
     */
    public void preloadAsync() {
        ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 193)) {
            @Override
            public void run() {
                try {
                    TemplateCache.preload(TemplateCache.this);
                    TemplateCache.this.refreshAvailable();
                    TemplateCache.this.updateTemplate();
                } catch (Throwable t) {
                }
            }
        });
    }

    public void updateTemplate() {
        try {
            if (this.updating.get()) {
                return;
            }
            this.updating.set(true);
            // Builds the candidate from config entry 2 of SdkContext. An invalid candidate or one
            // needing no update just clears the updating flag.
            TemplateData tplNew = new TemplateData(SdkContext.getInstance().getTemplateConfig(2));
            final TemplateData tplOld = currentTemplate.get();
            if (!tplNew.isValid()) {
                this.updating.set(false);
            } else if (!CacheBase.needsUpdate(tplOld, tplNew.getTemplateVersion())) {
                this.updating.set(false);
            } else {
                // Pooled web views are cleared on the main thread before the template changes,
                // since Android WebViews must be used from the thread that owns them.
                MainHandlerHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance().clearAll();
                    }
                });
                // A null list means syncing failed. The old template stays current and is only
                // rechecked below.
                final List<TemplateNode.TemplateResource> deleteList = syncResources(tplNew, tplOld);
                boolean hasList = deleteList != null;
                if (deleteList == null) {
                    this.updating.set(false);
                }
                // The new template is committed only when syncing gave a list and its resources
                // pass the check. Only after it is saved are the old resources deleted.
                if (hasList && checkResources(tplNew.getResources())) {
                    currentTemplate.set(tplNew);
                    CacheBase.saveTemplateFile(getCacheDir(), currentTemplate.get(), NativeStringDecoder.decodeString(new byte[]{}, 225));
                    deleteResources(deleteList);
                }
                // Recomputes the flag from whatever template is now current, whether new or old.
                refreshAvailable();
                this.updating.set(false);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * With no valid template the flag keeps its previous value. A failed check clears the template
     * from disk and memory and sets the flag to false.
     */
    public void refreshAvailable() {
        TemplateData template = currentTemplate.get();
        if (template == null || !template.isValid()) {
            return;
        }
        List<TemplateNode.TemplateResource> resources = template.getResources();
        boolean check = checkResources(resources);
        if (!check) {
            clearTemplate();
        }
        this.available.set(check);
    }

    /**
     * Clears the template, then deletes the parent folder made in getCacheDir together with the
     * cache directory. If there is no parent, only the directory itself is deleted.
     */
    public void deleteCache() {
        try {
            clearTemplate();
            File dir = getCacheDir();
            if (dir != null && dir.exists()) {
                if (dir.getParentFile() != null) {
                    FileUtils.deleteFile(dir.getParentFile());
                } else {
                    FileUtils.deleteFile(dir);
                }
            }
        } catch (Throwable t) {
            LogUtils.logException(t);
        }
    }

    @Override
    public File getCacheDir() {
        // The first successful call creates two nested folders under CacheDirs.getRootDir() and
        // remembers the inner one.
        if (cacheDir == null) {
            try {
                File rootDir = CacheDirs.getRootDir();
                File parentDir = new File(rootDir, StringDecodeKt.decodeString(new byte[]{}, 194));
                File dir = new File(parentDir, StringDecodeKt.decodeString(new byte[]{}, 92));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable t) {
                LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 94), StringDecodeKt.decodeString(new byte[]{}, 23), t);
            }
        }
        return cacheDir;
    }

    // Returns the cached copy of the resource only when its hash matches the expected digest.
    private File findResourceFile(String url) {
        File local = null;
        if (isAvailable()) {
            TemplateData tpl = currentTemplate.get();
            if (tpl == null) {
                return null;
            }
            // Only the first resource whose URL matches is checked. Its file is named by the hash
            // of the URL, and a digest mismatch returns null without looking at later entries.
            for (TemplateNode.TemplateResource res : tpl.getResources()) {
                if (res.getUrl() != null && res.getUrl().equals(url)) {
                    String key = HashUtils.hashString(res.getUrl());
                    local = new File(getCacheDir(), key);
                    String digest = HashUtils.hashFile(local);
                    if (res.getDigest() != null && res.getDigest().equals(digest)) {
                        return local;
                    }
                    return null;
                }
            }
        }
        // Always null here, because the matching branch has already returned.
        return local;
    }

    // Serves a template resource from the local cache, or null to let the web view load it normally.
    public WebResourceResponse interceptRequest(WebView view, WebResourceUtils.ResourceType type, String url) {
        WebResourceResponse response = null;
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // Resources of type OTHER are never served from the cache.
            if (type == WebResourceUtils.ResourceType.OTHER) {
                return null;
            }
            File local = findResourceFile(url);
            if (local == null) {
                return null;
            }
            // The open file stream is handed to the response and is read by the WebView.
            response = new WebResourceResponse(type.getType(), NativeStringDecoder.decodeString(new byte[]{}, 170), new FileInputStream(local));
        } catch (Throwable t) {
            LogUtils.error(StringDecodeKt.decodeString(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 9), t);
        }
        // Null after an error, so the WebView falls back to loading the URL itself.
        return response;
    }
}
