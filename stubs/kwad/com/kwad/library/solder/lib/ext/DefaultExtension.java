/*
 * Stands for the Kuaishou SDK's default stage listener (com.kwad.library.solder.lib.ext.DefaultExtension), an SDK
 * internal not in this tree: hands each stage of a task on to the task's own PluginListener2.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DefaultExtension implements PluginListener {
    @Override
    public void onStart(PluginTask task) {
        PluginListener2 l = task.getListener();
        if (l != null) l.onPreUpdate(task);
    }

    @Override
    public void onStartUpdate(PluginTask task) {
        PluginListener2 l = task.getListener();
        if (l != null) l.onStartUpdate(task);
    }

    @Override
    public void onRetry(PluginTask task) {
    }

    @Override
    public void onCancel(PluginTask task) {
        PluginListener2 l = task.getListener();
        if (l != null) l.onCanceled(task);
    }

    @Override
    public void onDone(PluginTask task) {
    }

    @Override
    public void onError(PluginTask task, PluginError error) {
        PluginListener2 l = task.getListener();
        if (l != null) l.onFailed(task, error);
    }

    @Override
    public void onLoaded(PluginTask task, Plugin2 plugin) {
        PluginListener2 l = task.getListener();
        if (l != null) l.onLoaded(task, plugin);
    }

    @Override
    public void onComplete(PluginTask task) {
        PluginListener2 l = task.getListener();
        if (l != null) {
            l.onUpdateSuccess(task);
            l.onPostUpdate(task);
        }
    }
}
