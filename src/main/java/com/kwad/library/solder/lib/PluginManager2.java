/*
 * Holds the installer, downloader, store, config and listener a PluginTask needs, and runs tasks
 * on the config's executor. startTask builds a dispatcher, and submitTask cancels any tracked task
 * for the same plugin id. It then attaches this manager to the task, submits runTask and records
 * the handle by id. runTask hands the task to the dispatcher. The id-to-handle map is created
 * lazily and is only touched through the synchronized getTask and putTask.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginManager;
import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.codec.strings.StringDecodeKt;

/**
 * Implementation of PluginManager.
 */
public final class PluginManager2 implements PluginManager {
    private final SolderConfig extensions;
    private final PluginInstaller installer;
    private final PluginDownloader downloader;
    private final PluginStore storage;
    private final PluginListener listener;

    /**
     * Null until first use, and a null plugin id is never stored. cancelTask keeps the key but
     * sets its value to null.
     */
    private Map<String, LoadTask> tasks;
    public PluginManager2(PluginInstaller installer, PluginDownloader downloader, PluginStore storage, SolderConfig extensions, PluginListener listener) {
        this.installer = installer;
        this.downloader = downloader;
        this.storage = storage;
        this.extensions = extensions;
        this.listener = listener;
    }

    /**
     * Any earlier handle for this id is cancelled first, so the map tracks at most one submitted
     * task per plugin id.
     */
    private LoadTask submitTask(@NonNull final PluginTask task, @NonNull final Dispatcher2 dispatcher) {
        LoadTask loadTask = this.getTask(task.getPluginId());
        if (loadTask != null) {
            loadTask.cancel();
        }

        // The manager is attached before submission, so the loader can reach the downloader, store
        // and listener through task.getStorage().
        task.setStorage(this);
        loadTask = new LoadTask(task, this.extensions.getExecutor().submit(new Callable() {
            private PluginTask execute() {
                return PluginManager2.this.runTask(task, dispatcher);
            }

            @Override
            public final Object call() {
                return this.execute();
            }
        }));
        // The handle stays in the map after the task finishes. Only a later submit or cancelTask
        // replaces it.
        this.putTask(task.getPluginId(), loadTask);
        return loadTask;
    }

    @Nullable
    private synchronized LoadTask getTask(String pluginId) {
        this.tasks = ensureMap(this.tasks);
        return pluginId != null ? this.tasks.get(pluginId) : null;
    }

    /**
     * Attaches this manager only when the task has none, so it also works when called directly,
     * and it returns the same task object.
     */
    public final PluginTask runTask(@NonNull PluginTask task, @NonNull Dispatcher2 dispatcher) {
        if (task.getStorage() == null) {
            task.setStorage(this);
        }
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 246));
        message.append(task.getPluginId());
        message.append(StringDecodeKt.decodeString(new byte[]{}, 16));
        message.append(task.getLog());
        dispatcher.dispatch(task);
        return task;
    }

    /**
     * Works even when nothing is tracked for the id: it then only stores a null entry.
     */
    public final void cancelTask(@NonNull PluginTask task) {
        LoadTask loadTask = this.getTask(task.getPluginId());
        if (loadTask != null) {
            loadTask.cancel();
        }
        this.putTask(task.getPluginId(), null);
    }

    @Override
    public final SolderConfig getExtensions() {
        return extensions;
    }

    @Override
    public final PluginInstaller getInstaller() {
        return installer;
    }

    @Override
    public final PluginDownloader getDownloader() {
        return downloader;
    }

    @Override
    public final PluginStore getStorage() {
        return storage;
    }

    @Override
    public final PluginListener getListener() {
        return listener;
    }

    // the mode argument is not used; tasks always go to the install dispatcher
    public final LoadTask startTask(@NonNull PluginTask task, @NonNull int mode) {
        return this.submitTask(task, Dispatcher2.create(this, 16));
    }

    private synchronized void putTask(String pluginId, LoadTask loadTask) {
        this.tasks = ensureMap(this.tasks);
        if (pluginId != null) {
            this.tasks.put(pluginId, loadTask);
        }

    }

    private static Map<String, LoadTask> ensureMap(Map<String, LoadTask> map) {
        // Null or the shared empty map is replaced by a fresh HashMap, so entries are never put
        // into the immutable empty map.
        return map != null && map != Collections.EMPTY_MAP ? map : new HashMap<>();
    }

    /**
     * Handle to a submitted plugin task and its future.
     */
    public static final class LoadTask {
        private final PluginTask plugin;
        private final java.util.concurrent.Future<PluginTask> future;

        public LoadTask(PluginTask plugin, Future<PluginTask> future) {
            this.plugin = plugin;
            this.future = future;
        }

        /**
         * Cancels the task object and then its future with interruption allowed, so a running
         * worker thread is interrupted.
         */
        public final void cancel() {
            this.plugin.cancel();
            this.future.cancel(true);
        }
    }

    /**
     * Abstract for plugin task dispatcher.
     */
    public abstract static class Dispatcher2 {
        public final PluginManager manager;

        public Dispatcher2(PluginManager manager) {
            this.manager = manager;
        }

        /**
         * A mode of 1 selects downloading, and any other value, such as the 16 used by startTask,
         * selects installing.
         */
        public static PluginManager2.Dispatcher2 create(PluginManager manager, int mode) {
            if (mode != 1) {
                return new InstallDispatcher(manager);
            } else {
                return new DownloadDispatcher(manager);
            }
        }

        public abstract void dispatch(PluginTask task);

        /**
         * Dispatcher for installing.
         */
        public static final class InstallDispatcher extends Dispatcher2 {
            public InstallDispatcher(PluginManager manager) {
                super(manager);
            }

            @Override
            public final void dispatch(PluginTask task) {
                // The installer's loadPlugin covers the whole flow: cache lookup, download,
                // install and listener callbacks.
                this.manager.getInstaller().loadPlugin(task);
            }
        }

        /**
         * Dispatcher for downloading.
         */
        public static final class DownloadDispatcher extends Dispatcher2 {
            public DownloadDispatcher(PluginManager manager) {
                super(manager);
            }

            @Override
            public final void dispatch(PluginTask task) {
                // Only downloads, and the downloader's return value is ignored.
                this.manager.getDownloader().download(task);
            }
        }
    }
}
