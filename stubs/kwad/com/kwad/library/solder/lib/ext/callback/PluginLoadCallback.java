/*
 * Stands for the Kuaishou SDK's two-callback plug-in listener
 * (com.kwad.library.solder.lib.ext.callback.PluginLoadCallback), an SDK internal not in this tree: a
 * PluginListener2 that only tells loaded or failed.
 */
package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;

public abstract class PluginLoadCallback extends PluginListener2.Adapter<PluginTask> {
    public abstract void onLoadSuccess(PluginTask task, Plugin2 plugin);

    public abstract void onLoadFailed(PluginTask task, PluginError error);

    @Override
    public final void onLoaded(PluginTask task, Plugin2 plugin) {
        onLoadSuccess(task, plugin);
    }

    @Override
    public final void onFailed(PluginTask task, PluginError error) {
        onLoadFailed(task, error);
    }
}
