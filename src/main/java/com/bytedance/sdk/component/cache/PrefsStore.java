/*
 * Provides a SharedPreferences-style key/value store that reads its backing file on a shared
 * background pool and keeps all reads and writes in memory. Writes go into pendingValues and bump
 * version. Reads look in pendingValues first and then in values, which holds the loaded and
 * committed entries. sync(), which the editor's apply and commit also call, waits for loading if
 * it is not done, then on the pool merges pending changes into values through computeDiff. It
 * hands the full map to the persister only when something actually changed.
 */
package com.bytedance.sdk.component.cache;

import android.content.SharedPreferences;

import com.bytedance.sdk.component.cache.CacheFileHandler;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.monitor.MonitorService;
import com.bytedance.sdk.component.service.store.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.threadpool.proxy.FallbackExecutor;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SharedPreferences 实现：在后台线程加载文件，修改先缓存在内存中，同步时异步写回文件。
 */
public class PrefsStore implements IntPrefStore {
    /**
     * Monitor for the load state: awaitLoaded waits on it and loadFromDisk calls notifyAll on it
     * after setting loaded.
     */
    private final Object lock = new Object();
    /**
     * When true, the getters and getAll block until the file is loaded; when false they read
     * whatever is in memory, which may still be empty while loading runs.
     */
    private final boolean synchronous;
    private final CacheStore persister;
    private final File file;
    private final File tempFile;
    /**
     * Committed entries, filled by loadFromDisk and later updated by computeDiff and clear.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    /**
     * Uncommitted writes, where a null value marks a removal; computeDiff swaps in a fresh map, so
     * this reference is replaced on every sync.
     */
    private Map<String, Object> pendingValues = new HashMap<>();
    private volatile boolean loaded = false;
    /**
     * Runnables deferred by runWhenLoaded, guarded by their own monitor and drained once loading
     * finishes.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * One pool shared by every instance, created lazily in getExecutor.
     */
    private static ThreadPoolExecutor executor;
    /**
     * Incremented on each put, remove and clear; sync compares it with syncedVersion to decide
     * whether there is anything to write.
     */
    private long version;
    private long syncedVersion;
    /**
     * Keeps at most one deferred or running sync scheduled at a time.
     */
    private AtomicBoolean syncing = new AtomicBoolean(false);
    private static int poolSize = 3;

    public PrefsStore(File file, CacheFileHandler fileHelper, CacheStore persister, boolean synchronous) {
        this.synchronous = synchronous;
        String parentpath = file.getParent();
        // If a file with a name derived from the given one exists and is non-empty, it replaces
        // the given file and the given handler is swapped for a default dispatcher.
        File backupFile = new File(parentpath, CommonUtils.appendDecodedOnly(new byte[]{}, 240, new StringBuilder().append(file.getName())));
        if (backupFile.exists() && backupFile.length() > 0) {
            fileHelper = new CacheFileDispatcher(null);
            file = backupFile;
        }
        this.file = file;

        // Temporary file path derived from the chosen file's path; loadFromDisk moves it over the
        // main file if it is still there.
        this.tempFile = new File(CommonUtils.appendDecodedOnly(new byte[]{}, 131, new StringBuilder().append(file.getPath())));
        loaded = false;
        if (fileHelper == null) {
            fileHelper = new CacheFileDispatcher(null);
        }
        // A null persister falls back to a default dispatcher, as a null load handler does above,
        // so later load and save calls always have a target.
        this.persister = (persister == null ? new CacheFileDispatcher(null) : persister);
        // Loading starts at once on the pool, and the constructor returns before the file has been
        // read.
        scheduleLoad(fileHelper);
    }

    @Override
    public boolean contains(String key) {
        // Null keys become the empty string here, in every getter and in putPending, so null and
        // "" name the same entry.
        if (key == null) {
            key = "";
        }
        synchronized (lock) {
            // contains always waits for the load, whatever synchronous is, and checks only
            // committed values, so a key that was put but not yet synced reports false.
            awaitLoaded();
            return values.containsKey(key);
        }
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Blocks the caller until loading completes, because newEditor waits on the load.
        return newEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                // snapshot lays pending entries over committed ones, so a pending removal shows up
                // as a key mapped to null.
                return snapshot();
            }
        } else {
            return snapshot();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (key == null) {
            key = "";
        }
        // In synchronous mode the read waits under lock until the file is loaded; otherwise it can
        // return defaultValue for a stored key because loading has not finished yet.
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readBoolean(key, defaultValue);
            }
        } else {
            return readBoolean(key, defaultValue);
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        if (key == null) {
            key = "";
        }
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readFloat(key, defaultValue);
            }
        } else {
            return readFloat(key, defaultValue);
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (key == null) {
            key = "";
        }
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readInt(key, defaultValue);
            }
        } else {
            return readInt(key, defaultValue);
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (key == null) {
            key = "";
        }
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readLong(key, defaultValue);
            }
        } else {
            return readLong(key, defaultValue);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (key == null) {
            key = "";
        }
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readString(key, defaultValue);
            }
        } else {
            return readString(key, defaultValue);
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (key == null) {
            key = "";
        }
        if (synchronous) {
            synchronized (lock) {
                awaitLoaded();
                return readStringSet(key, defaultValue);
            }
        } else {
            return readStringSet(key, defaultValue);
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // 不支持
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // 不支持
    }

    /**
     * Double-checked lazy initialisation: the read without a lock returns an existing pool
     * quickly, and the second check under the class lock stops two threads from building two
     * pools. The pool has poolSize (3) core and maximum threads, a 1000 ms keep-alive and an
     * unbounded queue.
     */
    private static ThreadPoolExecutor getExecutor() {
        ThreadPoolExecutor ret = executor;
        if (ret != null) {
            return ret;
        }
        synchronized (PrefsStore.class) {
            ret = executor;
            if (ret != null) {
                return ret;
            }
            ret = executor = new FallbackExecutor(poolSize, poolSize, 1000, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(NativeStringDecoder.decodeString(new byte[]{}, 36)));
        }
        return ret;
    }

    /**
     * Any non-null value is turned into text with String.valueOf, so a stored Integer 5 comes back
     * as "5". Exceptions are reported with the key and the default is returned.
     */
    private String readString(String key, String defValue) {
        try {
            Object value = pendingValues.get(key);
            if (value == null) {
                value = values.get(key);
            }
            return value != null ? String.valueOf(value) : defValue;
        } catch (Exception e) {
            reportError(StringDecodeKt.decodeString(new byte[]{}, 203) + key, e);
        }
        return defValue;
    }

    /**
     * The caller must hold lock. The loop repeats because wait can return spuriously, and an
     * interrupt is swallowed so the thread simply waits again.
     */
    private void awaitLoaded() {
        while (!loaded) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Runs on the pool in four steps. It recovers the temp file under lock, reads the file outside
     * the lock so readers are not held during I/O, publishes the entries and wakes waiters under
     * lock, and finally runs the deferred tasks.
     */
    private void loadFromDisk(CacheFileHandler fileHelper) {
        Map<String, Object> temp = null;
        synchronized (lock) {
            if (loaded) {
                return;
            }
            // A leftover temp file replaces the main file before the read, so the load sees the
            // temp copy's contents.
            if (tempFile.exists()) {
                file.delete();
                tempFile.renameTo(file);
            }
        }
        try {
            // A failed load is reported and leaves temp null, yet the store still becomes loaded
            // with no entries, so waiters are never left blocked.
            temp = fileHelper.load(file);
        } catch (Throwable e) {
            reportError(NativeStringDecoder.decodeString(new byte[]{}, 60), e);
        }
        synchronized (lock) {
            // loaded is set in the same locked block that fills values, and the notifyAll in
            // finally wakes waiters even if copying throws.
            loaded = true;
            try {
                if (temp != null) {
                    Iterator<Map.Entry<String, Object>> it = temp.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Object> next = it.next();
                        String key = next.getKey();
                        Object value = next.getValue();
                        // Null values are skipped because ConcurrentHashMap rejects them; a null
                        // key is stored under "".
                        if (value != null) {
                            values.put(key == null ? "" : key, value);
                        }
                    }
                }
            } finally {
                lock.notifyAll();
            }
        }
        // Deferred tasks run on the loader thread while it holds the pendingTasks monitor, so a
        // runWhenLoaded call from another thread waits until the queue has been drained.
        synchronized (pendingTasks) {
            for (Runnable pendingTask : pendingTasks) {
                pendingTask.run();
            }
            pendingTasks.clear();
        }
    }

    // 如果有修改值，就返回新值
    private Map<String, Object> computeDiff() {
        HashMap<String, Object> pendingValuesCopy;
        // The pending writes are taken and replaced by an empty map, so writes that arrive while
        // the save runs go into the next round.
        synchronized (NativeStringDecoder.decodeString(new byte[]{}, 64)) {
            pendingValuesCopy = new HashMap<>(pendingValues);
            pendingValues = new HashMap<>();
        }
        Map<String, Object> newValues = new HashMap<>(values);
        // With nothing pending and nothing committed, the empty map is returned instead of null,
        // so the caller still saves it.
        if (pendingValuesCopy.isEmpty() && newValues.isEmpty()) {
            return newValues;
        }
        // Counts the entries that change committed state. For example, pending {a=1, b=null, c=2}
        // against values {a=1, b=3} leaves a unchanged, removes b and adds c, so modified = 2 and
        // {a=1, c=2} is returned. If every pending entry matches, null is returned and nothing is
        // saved.
        int modified = 0;
        for (Map.Entry<String, Object> entry : pendingValuesCopy.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            Object existing = newValues.get(k);
            if (v == null) {
                if (existing == null) {
                    continue;
                }
                newValues.remove(k);
                // Both the copy and the live map are updated, so committed reads see the change
                // before the save finishes.
                values.remove(k);
            } else if (v.equals(existing)) {
                continue;
            } else {
                newValues.put(k, v);
                values.put(k, v);
            }
            modified++;
        }
        return modified > 0 ? newValues : null;
    }

    /**
     * Returns a new HashMap, so callers can change the result without touching the store.
     */
    private Map<String, ?> snapshot() {
        HashMap<String, Object> ret = new HashMap<>(values);
        ret.putAll(pendingValues);
        return ret;
    }

    /**
     * Only records the write; nothing reaches committed values or the file until sync runs.
     */
    private <T> void putPending(String key, T value) {
        if (key == null) {
            key = "";
        }
        synchronized (NativeStringDecoder.decodeString(new byte[]{}, 212)) {
            pendingValues.put(key, value);
            version++;
        }
    }

    /**
     * Sends the file's absolute path and the message to the monitor service when one is
     * registered, and drops the error otherwise. A JSON failure is ignored and the report still
     * goes out with what was added.
     */
    private void reportError(String str, Throwable e) {
        MonitorService monitorService = AutoService.get(MonitorService.class);
        if (monitorService != null) {
            JSONObject extra = new JSONObject();
            try {
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 254), file.getAbsolutePath());
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 7), str);
                extra.put(NativeStringDecoder.decodeString(new byte[]{}, 102), StringDecodeKt.decodeString(new byte[]{}, 201));
            } catch (JSONException ignored) {
            }
            monitorService.report(NativeStringDecoder.decodeString(new byte[]{}, 11), extra, e);
        }
    }

    /**
     * 异步加载
     */
    private void scheduleLoad(final CacheFileHandler fileHelper) {
        // loaded is reset under lock before the load task is queued.
        synchronized (lock) {
            loaded = false;
        }
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadFromDisk(fileHelper);
            }
        });
    }

    /**
     * The check and the queueing happen under the same monitor that loadFromDisk holds while
     * draining, so each task is either queued before the drain or run directly, and none is lost.
     */
    private void runWhenLoaded(Runnable runnable) {
        synchronized (pendingTasks) {
            if (loaded) {
                runnable.run();
            } else {
                pendingTasks.add(runnable);
            }
        }
    }

    @Override
    public void getAllAsync(final IntPrefStore.ResultCallback<Map<String, ?>> callback) {
        // Passes the live committed map, not a copy, and leaves out pending writes; before the
        // load it defers the callback to the loader thread.
        if (loaded) {
            callback.onResult(values);
        } else {
            runWhenLoaded(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(values);
                }
            });
        }
    }

    private boolean readBoolean(String key, boolean defValue) {
        try {
            Object v = pendingValues.get(key);
            if (v == null) {
                v = values.get(key);
            }
            // A stored value that is not a Boolean throws ClassCastException, which is reported,
            // and defValue is returned.
            return v != null ? (boolean) ((Boolean) v) : defValue;
        } catch (Exception e) {
            reportError(NativeStringDecoder.decodeString(new byte[]{}, 111) + key, e);
        }
        return defValue;
    }

    private int readInt(String key, int defValue) {
        try {
            Object v = pendingValues.get(key);
            if (v == null) {
                v = values.get(key);
            }
            // A Float is truncated toward zero, so 2.9f gives 2. Any other type fails the cast, is
            // reported, and yields defValue.
            if (v instanceof Integer) {
                return (int) ((Integer) v);
            } else if (v instanceof Float) {
                return (int) ((Float) v).floatValue();
            }
            return v != null ? (int) ((Integer) v) : defValue;
        } catch (Exception e) {
            reportError(StringDecodeKt.decodeString(new byte[]{}, 95) + key, e);
        }
        return defValue;
    }

    private long readLong(String key, long defValue) {
        try {
            // The cast happens on retrieval, so a stored Integer throws and yields defValue after
            // a report, even though putInt and putLong both go through putPending.
            Long v = (Long) pendingValues.get(key);
            if (v == null) {
                v = (Long) values.get(key);
            }
            return v != null ? (long) v : defValue;
        } catch (Exception e) {
            reportError(NativeStringDecoder.decodeString(new byte[]{}, 212) + key, e);
        }
        return defValue;
    }

    private float readFloat(String key, float defValue) {
        try {
            Object v = pendingValues.get(key);
            if (v == null) {
                v = values.get(key);
            }
            // An Integer is widened to float, so 7 gives 7.0f.
            if (v instanceof Integer) {
                return (Integer) v;
            } else if (v instanceof Float) {
                return (float) ((Float) v);
            }
            return v != null ? (float) ((Float) v) : defValue;
        } catch (Exception e) {
            reportError(StringDecodeKt.decodeString(new byte[]{}, 193) + key, e);
        }
        return defValue;
    }

    private Set<String> readStringSet(String key, Set<String> defValue) {
        try {
            // The cast is unchecked, and the stored set itself is returned, not a copy.
            Set<String> s = (Set<String>) pendingValues.get(key);
            if (s == null) {
                s = (Set<String>) values.get(key);
            }
            return s != null ? s : defValue;
        } catch (Exception e) {
            reportError(StringDecodeKt.decodeString(new byte[]{}, 147) + key, e);
        }
        return defValue;
    }

    @Override
    public void putInt(String key, int value) {
        // The value is boxed, so putInt stores an Integer and putLong a Long; readLong accepts
        // only the Long form.
        putPending(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        putPending(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        putPending(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        putPending(key, value);
    }

    @Override
    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        putPending(key, value);
    }

    @Override
    public long optLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        putPending(key, value);
    }

    @Override
    public float optFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        synchronized (StringDecodeKt.decodeString(new byte[]{}, 149)) {
            // Null is stored as a removal marker that computeDiff applies at the next sync.
            pendingValues.put(key, null);
            version++;
        }
    }

    @Override
    public boolean optBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    @Override
    public String optString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    @Override
    public Set<String> optStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }

    @Override
    public void sync() {
        // 如果还未完成初始化，就注册一个延迟的同步任务
        if (!loaded) {
            // Only the first caller before the load queues a deferred sync. That task clears
            // syncing and calls sync again, which then takes the loaded path.
            if (syncing.compareAndSet(false, true)) {
                runWhenLoaded(new Runnable() {
                    @Override
                    public void run() {
                        syncing.set(false);
                        sync();
                    }
                });
            }
            return;
        }
        // 如果之前已经同步过了，
        if (syncedVersion == version) {
            // 本轮是无需同步的，直接返回
            return;
        }

        // If a save is already queued or running, this call does nothing, and writes made
        // meanwhile stay pending until a later sync.
        if (syncing.compareAndSet(false, true)) {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // computeDiff returns null when nothing changed, and then the file is not
                        // written.
                        Map<String, Object> pathValues = computeDiff();
                        if (pathValues != null) {
                            persister.save(pathValues, file);
                        }
                        // 更新sync状态
                        syncing.set(false);
                    } catch (Exception e) {
                        reportError(NativeStringDecoder.decodeString(new byte[]{}, 29), e);
                    }
                }
            });
        }
    }

    @Override
    public void clear() {
        // Before the load, clearing is deferred so the entries are wiped after they arrive rather
        // than before.
        if (loaded) {
            values.clear();
            synchronized (StringDecodeKt.decodeString(new byte[]{}, 141)) {
                pendingValues.clear();
                version++;
            }
        } else {
            runWhenLoaded(new Runnable() {
                @Override
                public void run() {
                    values.clear();
                    synchronized (StringDecodeKt.decodeString(new byte[]{}, 96)) {
                        pendingValues.clear();
                        version++;
                    }
                }
            });
        }
    }

    /**
     * Blocks the caller until loading has finished, so editing cannot start while the file is
     * still being read.
     */
    public Editor newEditor() {
        synchronized (lock) {
            awaitLoaded();
        }
        return new Editor();
    }

    /**
     * Writes go straight into the store's pending map through putPending. apply and commit both
     * only schedule an asynchronous sync, so commit returns true before anything reaches the file.
     */
    public final class Editor implements SharedPreferences.Editor {

        @Override
        public void apply() {
            PrefsStore.this.sync();
        }

        @Override
        public boolean commit() {
            PrefsStore.this.sync();
            return true;
        }

        @Override
        public SharedPreferences.Editor clear() {
            try {
                // Clears pending and committed entries at once; an editor only exists after the
                // load, so nothing loaded can arrive later and refill them.
                version++;
                pendingValues.clear();
                values.clear();
            } catch (Exception ignored) {
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> value) {
            putPending(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            PrefsStore.this.remove(key);
            return this;
        }
    }
}
