/*
 * Stands for the Kuaishou SDK's listener wrapper (com.kwad.library.solder.lib.PluginCallback), an SDK internal
 * not in this tree: hands each callback to the caller's listener, or to the fallback when there is none.
 */
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginCallback<P extends Plugin2, R extends PluginTask> implements PluginListener2<P, R> {
    private final PluginListener2 target;

    public PluginCallback(PluginListener2<P, R> listener, PluginListener2.Adapter<R> fallback) {
        this.target = listener != null ? listener : fallback;
    }

    @Override
    public void onPreUpdate(R task) {
        target.onPreUpdate(task);
    }

    @Override
    public void onStartUpdate(R task) {
        target.onStartUpdate(task);
    }

    @Override
    public void onUpdateSkipped(R task) {
        target.onUpdateSkipped(task);
    }

    @Override
    public void onUpdateSuccess(R task) {
        target.onUpdateSuccess(task);
    }

    @Override
    public void onPostUpdate(R task) {
        target.onPostUpdate(task);
    }

    @Override
    public void onCanceled(R task) {
        target.onCanceled(task);
    }

    @Override
    public void onFailed(R task, PluginError error) {
        target.onFailed(task, error);
    }

    @Override
    public void onLoaded(R task, P plugin) {
        target.onLoaded(task, plugin);
    }
}
