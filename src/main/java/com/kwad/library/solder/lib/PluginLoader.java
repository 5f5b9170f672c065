/*
 * Loads a plugin for a PluginTask: it reports the start, honours cancellation, and reuses a loaded
 * instance cached by plugin id. Otherwise it takes a stored candidate of the requested version or
 * downloads one, then installs and loads it. The notify helpers move the task's state number and
 * call its manager's listener together: retry sets 7, done 8, loaded 5, error 6 and cancel 0,
 * while start leaves the state as it was. loadPlugin is the entry point, and it calls
 * installPlugin only once the task is in state 2, 3 or 4 with a non-empty path.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginManager;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.model.PluginCandidate;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileStreams;
import com.kwad.sdk.utils.NetworkUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

/**
 * Installs and loads plugins, keeping the loaded ones cached by plugin id.
 */
public final class PluginLoader implements PluginInstaller {
    /**
     * Cache of plugins keyed by plugin id, shared by every task this loader serves. It is a
     * concurrent map because loadPlugin reads it without taking the object lock.
     */
    private final ConcurrentHashMap<String, Plugin2> plugins = new ConcurrentHashMap<>();
    private final Context mContext;

    public PluginLoader(Context context) {
        // Only the application context is kept, and installPlugin passes it to each plugin's load
        // call.
        this.mContext = context.getApplicationContext();
    }

    /**
     * A null plugin, or one that did not report loaded after load, is not stored, so any earlier
     * entry for that id stays in place.
     */
    private synchronized void cachePlugin(String pluginId, Plugin2 plugin) {
        if (plugin != null && plugin.isLoaded()) {
            this.plugins.put(pluginId, plugin);
        }

    }

    /**
     * installPlugin calls this on entry, so listeners see state 7 before every install attempt.
     */
    private static void notifyRetry(PluginTask task) {
        StringBuilder message = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 68));
        message.append(task.getState());
        task.setState(7);
        task.getStorage().getListener().onRetry(task);
    }

    private static void notifyStart(PluginTask task) {
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 74));
        message.append(task.getState());
        task.getStorage().getListener().onStart(task);
    }

    private static void notifyCancel(PluginTask task) {
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 199));
        message.append(task.getState());
        task.setState(0);
        task.getStorage().getListener().onCancel(task);
    }

    /**
     * The new plugin is built from the task's path text, and its plugin key is then treated as the
     * source file on disk.
     */
    private Plugin2 installPlugin(PluginTask task) throws PluginError.InstallError, PluginError.LoadError {
        notifyRetry(task);
        Plugin2 plugin = task.createPlugin(task.getErrorText()).setInfo(task.getInfo());
        String pluginPath = plugin.getPluginKey();
        File pluginFile = new File(pluginPath);
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 247));
        message.append(task.getPluginId());
        message.append(StringDecodeKt.decodeString(new byte[]{}, 16));
        message.append(pluginPath);
        PluginManager manager = task.getStorage();
        // This check runs before the cache lookup, so a missing source file fails with 3001 even
        // when the id is already loaded.
        if (!pluginFile.exists()) {
            throw new PluginError.LoadError(NativeStringDecoder.decodeString(new byte[]{}, 210), 3001);
        } else {
            String pluginId = task.getPluginId();
            String version = task.getVersion();
            // If another task already loaded this id, that instance is returned and the freshly
            // created one is never loaded.
            Plugin2 loaded = this.getLoadedPlugin(pluginId);
            if (loaded != null) {
                StringBuilder loadedMessage = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 157));
                loadedMessage.append(version);
                notifyDone(task);
                return loaded;
            } else {
                plugin.setId(pluginId);
                plugin.setVersion(version);
                // A stored copy that verifies for this id, version and bundle, and has a valid
                // path, is loaded in place without reinstalling. Otherwise control falls through
                // to a fresh install.
                if (manager.getStorage().verify(pluginId, version, task.getBundleId())) {
                    String installedPath = manager.getStorage().getPluginPath(pluginId, version);
                    if (FileStreams.isValidPath(installedPath)) {
                        StringBuilder installedMessage = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 31));
                        installedMessage.append(pluginId);
                        plugin.setName(installedPath);
                        plugin.load(this.mContext, installedPath);
                        this.cachePlugin(pluginId, plugin);
                        notifyDone(task);
                        return plugin;
                    }
                }

                StringBuilder saveMessage = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 71));
                saveMessage.append(pluginId);
                // The storage install returns the saved location, and the plugin is loaded from
                // there rather than from the source path.
                String savedPath = manager.getStorage().install(plugin);
                plugin.setName(savedPath);
                plugin.load(this.mContext, savedPath);
                this.cachePlugin(pluginId, plugin);
                // the source file is no longer needed once it has been saved to storage
                if (pluginPath.endsWith(manager.getExtensions().getTempFileSuffix())) {
                    FileStreams.delete(pluginPath);
                }

                notifyDone(task);
                return plugin;
            }
        }
    }

    @Override
    public final synchronized Plugin2 getLoadedPlugin(String pluginId) {
        Plugin2 plugin = this.plugins.get(pluginId);
        if (plugin != null && !plugin.isLoaded()) {
            plugin = null;
        }

        return plugin;
    }

    @Override
    public final void loadPlugin(@NonNull PluginTask task) {
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 68));
        message.append(task.getPluginId());
        task.appendLog(NativeStringDecoder.decodeString(new byte[]{}, 43));
        notifyStart(task);
        // The cancel check comes after notifyStart, so a cancelled task still reaches onStart
        // before onCancel.
        if (task.isCanceled()) {
            notifyCancel(task);
            return;
        }
        // A loaded cached plugin finishes the task in state 5 without touching storage or the
        // network.
        Plugin2 cached = this.plugins.get(task.getPluginId());
        if (cached != null && cached.isLoaded()) {
            task.setPlugin(cached);
            StringBuilder cachedMessage = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 235));
            cachedMessage.append(task.getPluginId());
            cachedMessage.append(StringDecodeKt.decodeString(new byte[]{}, 217));
            cachedMessage.append(cached.getPluginKey());
            notifyLoaded(task, cached);
            return;
        }
        PluginInfo info = task.getInfo();
        if (info == null) {
            // Without plugin info the download rules below cannot be applied, so the task fails
            // with 2006.
            notifyError(task, new PluginError.LoadError(StringDecodeKt.decodeString(new byte[]{}, 233), 2006));
            return;
        }
        List candidates = task.getCandidates();
        PluginCandidate matched = null;
        if (candidates != null && !candidates.isEmpty()) {
            // keep the candidate of the requested version, drop all others from storage
            for (PluginCandidate candidate : (List<PluginCandidate>) candidates) {
                // If several candidates carry the requested version, the last one wins, because
                // matched is reassigned each time.
                if (task.getVersion().equals(candidate.version)) {
                    matched = candidate;
                    continue;
                }
                task.getStorage().getStorage().deleteVersion(task.getPluginId(), candidate.version);
            }
        }

        if (matched == null) {
            // When WiFi is connected this check is skipped. On mobile data with wifiOnly false and
            // retryWifiOnly true, attempt 0 may download, but attempt 1 fails with 2007.
            if (!NetworkUtils.isWifiConnected(this.mContext) && (info.wifiOnly || info.retryWifiOnly && task.getAttempt() > 0)) {
                notifyError(task, new PluginError.NotWifiDownloadError(StringDecodeKt.decodeString(new byte[]{}, 251), 2007));
                return;
            }

            boolean downloaded;
            try {
                // Exceptions from the downloader become an UpdateError with 2006. A false return
                // ends here without any listener call from this method.
                downloaded = task.getStorage().getDownloader().download(task);
            } catch (Throwable error) {
                notifyError(task, new PluginError.UpdateError(error, 2006));
                return;
            }

            if (!downloaded) {
                return;
            }
        } else {
            // A matched candidate supplies the stored path, state 2 and its own version, so the
            // state check below passes without a download.
            String path = task.getStorage().getStorage().getPluginPath(matched.pluginId, matched.version);
            StringBuilder matchedMessage = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 149));
            matchedMessage.append(path);
            task.setErrorMessage(path);
            task.setFallbackMessage(path);
            task.setState(2);
            task.setVersion(matched.version);
        }

        // Only states 2, 3 and 4 may go on to install. For example, a download that returned true
        // but left the task in another state fails with 2002.
        if (task.getState() != 2 && task.getState() != 3 && task.getState() != 4) {
            notifyError(task, new PluginError.InstallError(StringDecodeKt.decodeString(new byte[]{}, 103), 2002));
        } else {
            String pluginPath = task.getErrorText();
            StringBuilder pathMessage = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 88));
            pathMessage.append(task.getPluginId());
            pathMessage.append(StringDecodeKt.decodeString(new byte[]{}, 197));
            pathMessage.append(pluginPath);
            if (TextUtils.isEmpty(pluginPath)) {
                notifyError(task, new PluginError.LoadError(NativeStringDecoder.decodeString(new byte[]{}, 22), 2009));
                return;
            }
            // The task is checked again here because it can be cancelled while the download is
            // running.
            if (task.isCanceled()) {
                notifyCancel(task);
                return;
            }
            try {
                Plugin2 plugin = this.installPlugin(task);
                task.setPlugin(plugin);
                StringBuilder loadedMessage = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 173));
                loadedMessage.append(task.getPluginId());
                loadedMessage.append(NativeStringDecoder.decodeString(new byte[]{}, 217));
                loadedMessage.append(pluginPath);
                notifyLoaded(task, plugin);
            } catch (PluginError.LoadError | PluginError.InstallError error) {
                notifyError(task, error);
            } catch (Throwable error) {
                LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 248), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 174)).append(pluginPath).toString(), error);
                notifyError(task, new PluginError.InstallError(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 159)).append(error.getMessage()).toString(), 4004));
            }
        }
    }

    private static void notifyDone(PluginTask task) {
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 161));
        message.append(task.getState());
        // On a successful install the state is set to 8 here, and loadPlugin then calls
        // notifyLoaded, so the task ends in state 5.
        task.setState(8);
        task.getStorage().getListener().onDone(task);
    }

    private static void notifyError(PluginTask task, PluginError error) {
        StringBuilder message = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 51));
        message.append(task.getState());
        // The error is stored on the task before the callback, so onError can read it from either
        // argument.
        task.setState(6);
        task.setError(error);
        task.getStorage().getListener().onError(task, error);
    }

    private static void notifyLoaded(PluginTask task, Plugin2 plugin) {
        StringBuilder message = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 48));
        message.append(task.getState());
        task.setState(5);
        task.getStorage().getListener().onLoaded(task, plugin);
    }
}
