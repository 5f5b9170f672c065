/*
 * Keeps one process-wide template cache that, after a deferred start, loads the stored template
 * from disk, drops it when no update is needed, and then fetches the latest template from the
 * provider registered with CacheManager. scheduleInit runs that sequence on the TaskScheduler.
 * doLoad compares the fetched template with TemplateStore's current one, swaps it in when it is
 * newer, gathers the resources to refresh through CacheBase helpers and persists the result. The
 * atomic flags gate this path: initialized blocks loads until the disk read is done, loading stops
 * overlapping loads, and retryCount with lastLoadTime decide whether a skipped request triggers
 * another load.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.executor.TaskScheduler;
import com.bytedance.sdk.component.adexpress.template.manager.CacheManager;
import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.codec.strings.StringDecodeKt;

/**
 * 模板全局缓存类
 * 提供模板的内存缓存和磁盘持久化缓存
 * 使用单例模式，全局唯一实例
 */
public class TemplateCache extends CacheBase {
    /**
     * Volatile, so the double-checked locking in getInstance does not hand another thread a partly
     * built instance.
     */
    private static volatile TemplateCache instance;
    /**
     * Built by obtainCacheDir and shared with TemplateStore for its disk file; it stays null until
     * a call completes without an exception.
     */
    private static File cacheDir;
    private TemplateCache() {
        // Field initializers run before this body even though they are declared below it, so the
        // flags exist when the task is scheduled; the task itself runs later on the scheduler.
        scheduleInit();
    }
    /**
     * Starts true. doLoad returns at once while it is true, and the init task sets it false only
     * after the disk load, so no fetch runs before the stored template has been read.
     */
    private AtomicBoolean initialized = new AtomicBoolean(true);
    /**
     * Set while doLoad is working, so a second call returns early instead of loading twice.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Verdict of the last checkUpdate that saw a valid current template; read by isUpdated.
     */
    private boolean updated = false;
  private AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Counts doLoad(true) calls that arrived while a load was running; retryLoad consumes the
     * count.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
   /**
    * Time in milliseconds of the last load that finished or was skipped as not newer; zero before
    * any.
    */
   private AtomicLong lastLoadTime = new AtomicLong();

    /**
     * 调度初始化任务
     * 通过任务调度器异步执行初始化操作
     */
    private void scheduleInit() {
        // Order matters: loadFromDisk fills TemplateStore first, then the gate opens, then
        // checkUpdate decides whether the stored copy is kept, and only then does loadTemplates
        // fetch from the provider.
        TaskScheduler.schedule(new NamedRunnable(NativeStringDecoder.decode(new byte[]{}, 68)) {
            @Override
            public void run() {
                TemplateStore.loadFromDisk();
                getInitialized(TemplateCache.this).set(false);
                TemplateCache.this.checkUpdate();
                TemplateCache.this.loadTemplates();
                // The follow-up step is posted to the provider's handler only in the main process,
                // and it is skipped when no provider is set.
                if (CacheManager.getInstance().getProvider() != null && ProcessUtils.isMainProcess(CacheManager.getInstance().getProvider().getContext())) {
                    CacheManager.getInstance().getProvider().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (CacheManager.getInstance().getProvider() != null) {
                                CacheManager.getInstance();
                            }
                        }
                    });
                }
            }
        }, 10);
    }

    /**
     * 获取TemplateCache单例实例
     * 使用双重检查锁定确保线程安全
     * @return TemplateCache实例
     */
    public static TemplateCache getInstance() {
        // The first check avoids locking once the instance exists. The second check, made under
        // the class lock, stops two threads that both saw null from each creating an instance.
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
     * 获取缓存目录
     * 首次调用时在根目录下创建模板缓存目录
     * @return 缓存目录文件对象，创建失败时返回null
     */
    public static File obtainCacheDir() {
        // Built lazily as two nested folders under CacheStorage's root. cacheDir is assigned
        // whenever no exception is thrown, whatever mkdirs returns. After a Throwable it stays
        // null, so the next call tries again.
        if (cacheDir == null) {
            try {
                File file = CacheStorage.getRootDir();
                File file2 = new File(file, StringDecodeKt.decodeString(new byte[]{}, 184));
                File cacheDir2 = new File(file2, NativeStringDecoder.decode(new byte[]{}, 87));
                cacheDir2.mkdirs();
                cacheDir = cacheDir2;
            } catch (Throwable th) {
                LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 192), NativeStringDecoder.decode(new byte[]{}, 140), th);
            }
        }
        return cacheDir;
    }

    /**
     * 重试加载模板
     * 检查重试计数和最后加载时间，决定是否重新执行加载操作
     */
    private void retryLoad() {
        // getAndSet resets the counter in the same step that reads it. A reload runs only if at
        // least one retry was recorded and more than 600000 ms (ten minutes) have passed since
        // lastLoadTime. For example, two retries with a last load eleven minutes ago clear the
        // counter and call loadTemplates, while the same count at nine minutes only clears it.
        if (retryCount.getAndSet(0) <= 0 || System.currentTimeMillis() - lastLoadTime.get() <= 600000) {
            return;
        }
        loadTemplates();
    }

    /**
     * 获取初始化状态
     * @param cache 缓存实例
     * @return 初始化状态原子布尔值
     */
    public static AtomicBoolean getInitialized(TemplateCache cache) {
        return cache.initialized;
    }

    /**
     * 获取当前模板
     * @return 当前模板节点
     */
    public TemplateNode getCurrentTemplate() {
        return TemplateStore.getCurrent();
    }

    /**
     * 检查模板更新
     * 当前模板有效时记录是否需要更新，不需要时清除存储的模板
     */
    public void checkUpdate() {
        // Does nothing when the store holds no valid template, leaving updated as it was.
        // Otherwise a template that needsUpdate rejects is deleted from disk and memory through
        // TemplateStore.clear, and updated records the verdict.
        TemplateNode current = TemplateStore.getCurrent();
        if (current != null && current.isValid()) {
            boolean needUpdate = needsUpdate(current);
            if (!needUpdate) {
                TemplateStore.clear();
            }
            this.updated = needUpdate;
        }
    }

    /**
     * 检查是否已更新
     * @return 如果已更新返回true，否则false
     */
    public boolean isUpdated() {
        return this.updated;
    }

    /**
     * 加载模板
     * 执行模板加载操作
     */
    public void loadTemplates() {
        doLoad(false);
    }

    /**
     * 判断是否需要更新模板
     * @param TemplateNode 要检查的模板节点
     * @return 如果需要更新返回true，否则false
     */
    public boolean needsUpdate(TemplateNode TemplateNode) {
        if (TemplateNode == null) {
            return false;
        }
        // The three CacheBase checks are joined with short-circuit OR, so once the children report
        // a change the meta and resource checks are skipped.
        return checkChildren(TemplateNode.getChildren()) || checkMeta(TemplateNode.getMeta()) ||
                checkResources(TemplateNode.getResources());
    }

    /**
     * 获取缓存目录
     * 覆盖父类方法
     * @return 缓存目录文件对象
     */
    @Override
    public File getCacheDir() {
        return obtainCacheDir();
    }

    /**
     * 执行模板加载
     * 获取最新的模板元数据，处理资源并更新缓存
     * @param isRetry 加载进行中时是否记录一次重试
     */
    public void doLoad(boolean isRetry) {
        // Returns silently until the init task has opened the gate.
        if (initialized.get()) {
            return;
        }
        try {
            // A call that finds a load running records a retry only when isRetry is true, so calls
            // from loadTemplates are dropped outright.
            if(loading.get()) {
                if (isRetry) {
                    retryCount.getAndIncrement();
                }
                return;
            }
            loading.set(true);
            
            TemplateNode metaTemplate = CacheManager.getInstance().getProvider().getLatestTemplate();
            // The previous current template is read before anything is replaced, so the collect
            // helpers can compare the old template with the new one.
            TemplateNode TemplateNode = TemplateStore.getCurrent();
            // An absent or invalid fetched template clears loading and is reported with code 109;
            // lastLoadTime is left untouched.
            if (metaTemplate == null || !metaTemplate.isValid()) {
                loading.set(false);
                reportFailure(109);
                return;
            }
           
            boolean isNewer = TemplateStore.isNewer(metaTemplate);
            // When the fetched template is not newer than the stored copy, the load still counts
            // as done for the retry timer, but nothing is swapped.
            if (!isNewer) {
                loading.set(false);
                lastLoadTime.set(System.currentTimeMillis());
                return;
            }
         // Cached web views are cleared on the provider's handler thread before the new template
         // is installed.
         if (CacheManager.getInstance().getProvider() != null) {
                CacheManager.getInstance().getProvider().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        com.bytedance.sdk.component.adexpress.webview.WebViewPool.getInstance().clearAll();
                    }
                });
            }
          
            TemplateStore.setCurrent(metaTemplate);
            boolean metaLoaded = false;
            if (metaTemplate.getMeta() != null && !TextUtils.isEmpty(metaTemplate.getMeta().getDescription()) ) {
                metaLoaded = processMeta(metaTemplate.getMeta().getDescription());
            }
            // updatesuccess starts from the meta result: with a loaded meta and no children it is
            // true, and collectResources is skipped.
            boolean updatesuccess = metaLoaded;
            List<TemplateNode.TemplateResource> ss=null;
            
            // When there are children, success depends on collectChildResources returning a list.
            if (metaTemplate.getChildren().size() != 0) {
                ss = collectChildResources(metaTemplate, TemplateNode);
                updatesuccess = ss != null;
            }
            // When the meta did not load, the result of collectResources decides success and
            // overrides the child result. For example, a non-null child list with a null j gives
            // false, and nothing is saved.
            if (!metaLoaded) {
                List<TemplateNode.TemplateResource> j = collectResources(metaTemplate, TemplateNode);
                if (ss != null && j != null) {
                    ss.addAll(j);
                } else if (j != null) {
                    ss = j;
                }
                updatesuccess = j != null;
                if (!updatesuccess) {
                    loading.set(false);
                }
                
            }
          
            // The new template is saved and its resources processed only when collection worked
            // and needsUpdate finds something to refresh.
            if (updatesuccess && needsUpdate(metaTemplate)) {
                TemplateStore.setCurrent(metaTemplate);
                TemplateStore.save();
                processResources(ss);
            }
            
            // checkUpdate re-evaluates the template that is now current and may clear it from the
            // store.
            checkUpdate();
            loading.set(false);
            lastLoadTime.set(System.currentTimeMillis());
            // The retry check runs last, after loading is false, so a reload it starts is not
            // blocked by this one.
            retryLoad();
        } catch (Throwable th) {
            
        }
        
    }
}
