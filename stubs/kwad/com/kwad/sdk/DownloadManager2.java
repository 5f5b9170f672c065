/*
 * Stands for the Kuaishou ad SDK's download manager (com.kwad.sdk.DownloadManager2), an SDK internal not in this
 * tree: the SDK's context and its live download tasks by id (added when a download starts, gone when cancelled).
 */
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public final class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void cancelTask(int id) {
        tasks.remove(id);
    }
}
