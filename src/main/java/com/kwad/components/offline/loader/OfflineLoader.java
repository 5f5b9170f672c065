/*
 * Loads the TK offline component, initializes it, and makes it available to the rest of the SDK
 * through ComponentProvider. initOC records a start time and starts the singleton's init; when the
 * component arrives through onLoaded it is initialized with OfflineInitParams. On success it is
 * wrapped, registered under TkComponent, the loaded flag is set, listeners get the load sources
 * and timings, load and version reports are sent, and onTkReady runs as a background task. Errors
 * from init go to reportError. The static start time, the listener list and the loaded flag are
 * the shared state.
 */
package com.kwad.components.offline.loader;

import android.content.Context;
import android.os.SystemClock;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.LoadListener;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.loader2.OfflineCompoLoader;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.SdkInitState;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineLoader extends OfflineCompoLoader {

    /**
     * Set only by initOC; if initOC never ran it stays 0, so offlineLoadTime would count from
     * device boot.
     */
    private static long initStartTime;

    /**
     * Copy-on-write lets notifyListeners iterate while other threads add or remove; a listener
     * added twice is stored and notified twice.
     */
    private final List<LoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after a successful init; addListener reads it to answer subscribers that
     * arrive late.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    // Entry point called by the core initializer to start loading the TK offline component.
    @InvokeBy(invokerClass = com.kwad.components.core.offline.loader.OfflineCompoInitInvoker.class, methodId = "initOC")
    public static void initOC(final Context context) {
        // Taken before init so offlineLoadTime covers the whole component load.
        initStartTime = SystemClock.elapsedRealtime();
        OfflineLoader.getInstance().init(context);
    }

    private OfflineLoader() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first use, under class-initialization
     * locking.
     */
    public static final class Holder {
        private static final OfflineLoader INSTANCE = new OfflineLoader();

        public static OfflineLoader getInstance() {
            return INSTANCE;
        }
    }

    public static OfflineLoader getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final String getTag() {
        return NativeStringDecoder.decode(new byte[]{}, 164);
    }

    @Override
    public final boolean isEnabled() {
        return com.kwad.sdk.core.config2.ConfigList.isTkEnabled();
    }

    @Override
    public final String getScene() {
        return StringDecodeKt.decodeString(new byte[]{}, 140);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecodeKt.decodeString(new byte[]{}, 99);
    }

    @Override
    public final String getPluginVersion() {
        return NativeStringDecoder.decode(new byte[]{}, 77);
    }

    @Override
    public final String getDownloadUrl() {
        return StringDecodeKt.decodeString(new byte[]{}, 91);
    }

    @Override
    public final String getPluginName() {
        return StringDecodeKt.decodeString(new byte[]{}, 163);
    }

    @Override
    public final String getPluginDesc() {
        return StringDecodeKt.decodeString(new byte[]{}, 237);
    }

    @Override
    public final String getCompoClassName() {
        return NativeStringDecoder.decode(new byte[]{}, 198);
    }

    @Override
    public final void onLoaded(final Context context, final boolean fromRemote, final IOfflineCompo offlineCompo) {
        // Assumes the loaded component implements ITkOfflineCompo; any other type throws
        // ClassCastException here.
        initTkOfflineCompo(context, fromRemote, (ITkOfflineCompo) offlineCompo);
    }

    private void initTkOfflineCompo(final Context context, final boolean fromRemote, final ITkOfflineCompo iTkOfflineCompo) {
        final long soLoadStartTime = SystemClock.elapsedRealtime();
        // Example: initOC at 1000 ms and this line at 1800 ms gives 800.
        final long offlineLoadTime = SystemClock.elapsedRealtime() - initStartTime;
        iTkOfflineCompo.init(context, new OfflineInitParams(), new InitCallBack() {
            @Override // com.kwad.components.offline.api.InitCallBack
            public final void onError(final int errorCode) {
                OfflineLoader.this.reportError(errorCode);
            }

            @Override // com.kwad.components.offline.api.InitCallBack
            public final void onSuccess(final boolean soFromRemote) {
                try {
                    final OfflineCompoWrapper offlineCompoWrapper = new OfflineCompoWrapper(iTkOfflineCompo);
                    ComponentProvider.register(TkComponent.class, offlineCompoWrapper);
                    // Set before listeners are notified, so addListener answers later subscribers
                    // directly.
                    OfflineLoader.this.loaded.set(true);
                    // 2 marks a remote source and 1 a local one; a remote SO with a local
                    // component gives soSource 2 and offlineSource 1.
                    int soSource = soFromRemote ? 2 : 1;
                    int offlineSource = fromRemote ? 2 : 1;
                    OfflineLoader.this.notifyListeners(soSource, offlineSource, SystemClock.elapsedRealtime() - soLoadStartTime, offlineLoadTime);
                    TkLoggerReporter tkLoggerReporter = TkLoggerReporter.get();
                    // Sends the same sources and timings as JSON, plus time since SDK init began
                    // and the solder pool's core size; elapsed times are read again, so they can
                    // be slightly larger than those passed to listeners.
                    tkLoggerReporter.reportTKSOLoad(StringDecodeKt.decodeString(new byte[]{}, 194), new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(offlineLoadTime).setSoLoadTime(SystemClock.elapsedRealtime() - soLoadStartTime).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitState.getInstance().getInitStartTime()).setThreadPoolCoreSize(PluginManager3.getInstance().getSolderConfig().getCorePoolSize()).setOfflineSource(offlineSource).setSoSource(soSource).toJson());
                    OfflineLoader.this.reportVersion();
                    TaskExecutor.execute(new Task() {
                        @Override // com.kwad.sdk.utils.Task
                        public final void doTask() {
                            // Runs on the executor, not on the init callback's thread.
                            offlineCompoWrapper.onTkReady();
                        }
                    });
                } catch (Throwable th) {
                    // A failure in registration, notification or reporting is reported instead of
                    // propagating into the component's callback; the steps after it are skipped.
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    public final void addListener(final LoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            if (this.loaded.get()) {
                // Late subscribers get fixed values, sources 1 and 1 with zero times, not the real
                // ones; if this call throws, the listener is never added.
                listener.onLoaded(1, 1, 0L, 0L);
            }
            this.listeners.add(listener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void removeListener(final LoadListener listener) {
        if (listener == null) {
            return;
        }
        // Removes only the first occurrence of a listener added more than once.
        this.listeners.remove(listener);
    }

    private void notifyListeners(final int initSoState, final int initOCState, final long loadTime, final long offlineLoadTime) {
        for (LoadListener listener : this.listeners) {
            // Catching per listener keeps one failing listener from stopping the others.
            try {
                listener.onLoaded(initSoState, initOCState, loadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }
}
