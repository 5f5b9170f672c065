/*
 * Stands for the Kuaishou SDK's per-task plug-in listener (com.kwad.library.solder.lib.ext.PluginListener2), an
 * SDK internal not in this tree: the callbacks its callers override, with an empty Adapter.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;

public interface PluginListener2<P extends Plugin2, R extends PluginTask> {
    void onPreUpdate(R task);

    void onStartUpdate(R task);

    void onUpdateSkipped(R task);

    void onUpdateSuccess(R task);

    void onPostUpdate(R task);

    void onCanceled(R task);

    void onFailed(R task, PluginError error);

    void onLoaded(R task, P plugin);

    class Adapter<R extends PluginTask> implements PluginListener2<Plugin2, R> {
        @Override
        public void onPreUpdate(R task) {
        }

        @Override
        public void onStartUpdate(R task) {
        }

        @Override
        public void onUpdateSkipped(R task) {
        }

        @Override
        public void onUpdateSuccess(R task) {
        }

        @Override
        public void onPostUpdate(R task) {
        }

        @Override
        public void onCanceled(R task) {
        }

        @Override
        public void onFailed(R task, PluginError error) {
        }

        @Override
        public void onLoaded(R task, Plugin2 plugin) {
        }
    }
}
