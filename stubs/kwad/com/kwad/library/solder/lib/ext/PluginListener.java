/*
 * Stands for the Kuaishou SDK's plug-in framework's stage listener (com.kwad.library.solder.lib.ext.PluginListener),
 * an SDK internal not in this tree: the installer and the downloader report each stage of a task here.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;

public interface PluginListener {
    /** Loading of the task begins. */
    void onStart(PluginTask task);

    /** Downloading of the task's file begins. */
    void onStartUpdate(PluginTask task);

    /** The downloaded (or stored) file is being installed. */
    void onRetry(PluginTask task);

    void onCancel(PluginTask task);

    /** Installed. */
    void onDone(PluginTask task);

    void onError(PluginTask task, PluginError error);

    void onLoaded(PluginTask task, Plugin2 plugin);

    /** The download finished. */
    void onComplete(PluginTask task);
}
