/*
 * Runs plugin services inside the host process and dispatches their lifecycle callbacks (create,
 * start, bind, unbind, destroy) the way the platform would. Calls from other threads are posted to
 * the main looper. Start and bind requests that arrive before Zeus has initialised are held in
 * pendingTasks until runPendingTasks posts them. Per-component state is spread over services,
 * binders, connections, startedServices and destroyRequested, with connectionIntents keyed per
 * connection. The synchronized methods keep these maps consistent with each other, and
 * tryDestroyService decides from them when an instance is torn down.
 */
package com.bytedance.pangle.service.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.IPluginService;
import com.bytedance.pangle.IServiceConnection;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class ServiceProxy extends IPluginService.Stub {
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    private static volatile ServiceProxy instance;
    /**
     * One binder per component, taken from the first onBind of the current instance;
     * destroyService clears it so a new instance is asked again.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap();
    /**
     * A component has a key here only while it has at least one connection; unbindConnection
     * removes the key when the set empties, and tryDestroyService relies on that.
     */
    private final HashMap<ComponentName, ConnectionSet> connections = new HashMap();
    /**
     * Remembers the intent each connection bound with, so the same intent can be handed to
     * onUnbind when the last connection goes.
     */
    private final ConnectionIntentMap<Intent> connectionIntents = new ConnectionIntentMap();
    private final HashMap<ComponentName, PluginService> services = new HashMap();
    /**
     * Components brought up through startService; tryDestroyService keeps these alive after their
     * last unbind until a stop has also been requested.
     */
    private final HashSet<ComponentName> startedServices = new HashSet();
    /**
     * Components for which stop was requested; the mark stays until destroyService runs, so a
     * later unbind can still finish the teardown.
     */
    private final HashSet<ComponentName> destroyRequested = new HashSet();
    // Tasks queued until Zeus has been initialised.
    private final List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList());
    /**
     * All lifecycle work is funnelled through this handler so plugin callbacks run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Set of connections that also matches entries by their id.
    public class ConnectionSet extends HashSet<IServiceConnection> {
        /**
         * Falls back to comparing getId values, so a connection object that is not equal to the
         * stored one but reports the same id still counts as present; a RemoteException from one
         * element is logged and the scan goes on.
         */
        @Override
        public boolean contains(@Nullable Object obj) {
            if (super.contains(obj)) {
                return true;
            }
            if (!(obj instanceof IServiceConnection)) {
                return false;
            }
            Iterator<IServiceConnection> it = iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                try {
                    if (it.next().getId() == ((IServiceConnection) obj).getId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    Logger2.log(e);
                }
            }
            return false;
        }

        /**
         * Same id fallback as contains: the first element whose id matches is removed; if none
         * matches, foundConn stays null and the final remove finds nothing unless null itself was
         * stored.
         */
        @Override
        public boolean remove(@Nullable Object obj) {
            if (super.remove(obj)) {
                return true;
            }
            Iterator<IServiceConnection> it = iterator();
            IServiceConnection foundConn = null;
            while (true) {
                if (it.hasNext()) {
                    IServiceConnection iServiceConnection = it.next();
                    try {
                        if (iServiceConnection.getId() == ((IServiceConnection) obj).getId()) {
                            foundConn = iServiceConnection;
                            break;
                        }
                    } catch (RemoteException e) {
                        Logger2.log(e);
                    }
                } else {
                    break;
                }
            }
            return super.remove(foundConn);
        }
    }

    // Map keyed by connection that also matches keys by their id.
    public class ConnectionIntentMap<T> extends HashMap<IServiceConnection, T> {
        /**
         * Mirrors ConnectionSet.contains for keys, so a connection is found by id even when it is
         * a different object.
         */
        @Override
        public boolean containsKey(@Nullable Object obj) {
            if (super.containsKey(obj)) {
                return true;
            }
            if (!(obj instanceof IServiceConnection)) {
                return false;
            }
            Iterator<IServiceConnection> it = keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                try {
                    if (it.next().getId() == ((IServiceConnection) obj).getId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    Logger2.log(e);
                }
            }
            return false;
        }

        /**
         * Returns the intent stored for the connection, trying an exact key first and then the
         * first key with the same id.
         */
        @Override
        @Nullable
        public T remove(@Nullable Object obj) {
            T removed = super.remove(obj);
            if (removed != null) {
                return removed;
            }
            Iterator<IServiceConnection> it = keySet().iterator();
            IServiceConnection foundConn = null;
            while (true) {
                if (it.hasNext()) {
                    IServiceConnection iServiceConnection = it.next();
                    try {
                        if (iServiceConnection.getId() == ((IServiceConnection) obj).getId()) {
                            foundConn = iServiceConnection;
                            break;
                        }
                    } catch (RemoteException e) {
                        Logger2.log(e);
                    }
                } else {
                    break;
                }
            }
            return super.remove(foundConn);
        }
    }

    private ServiceProxy() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static ServiceProxy getInstance() {
        if (instance == null) {
            synchronized (ServiceProxy.class) {
                if (instance == null) {
                    instance = new ServiceProxy();
                }
            }
        }
        return instance;
    }


    /**
     * Only a direct call on the main thread returns the real result; a posted or queued bind
     * always reports true, and a later failure is only logged.
     */
    @Override
    public boolean bindService(final Intent intent, final IServiceConnection iServiceConnection, final int flags, final String pluginName) throws RemoteException {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindPluginService(intent, iServiceConnection, flags, pluginName);
            }
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ServiceProxy.bindServiceOnMain(ServiceProxy.this, intent, iServiceConnection, flags, pluginName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{}, 82), StringDecodeKt.decodeString(new byte[]{}, 173), e);
                    }
                }
            });
        } else {
            this.pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        ServiceProxy.bindServiceOnMain(ServiceProxy.this, intent, iServiceConnection, flags, pluginName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecodeKt.decodeString(new byte[]{}, 11), StringDecodeKt.decodeString(new byte[]{}, 133), e);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Holding the list's own lock keeps other threads from adding a task between the loop and
     * clear, which would drop it; the tasks are posted to the main thread, not run inline.
     */
    public void runPendingTasks() {
        synchronized (this.pendingTasks) {
            for (Runnable runnable : this.pendingTasks) {
                if (runnable != null) {
                    this.mainHandler.post(runnable);
                }
            }
            this.pendingTasks.clear();
        }
    }

    /**
     * Always returns the intent's component at once, even when the service is created later or its
     * creation fails.
     */
    @Override
    public ComponentName startService(final Intent intent, final String pluginName) {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startPluginServiceLocked(intent, pluginName);
            }
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ServiceProxy.startServiceOnMain(ServiceProxy.this, intent, pluginName);
                }
            });
        } else {
            this.pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    ServiceProxy.startServiceOnMain(ServiceProxy.this, intent, pluginName);
                }
            });
        }
        return intent.getComponent();
    }

    /**
     * Runs whether or not Zeus has initialised; off the main thread the stop is posted, and true
     * is returned either way.
     */
    @Override
    public boolean stopService(final Intent intent, String pluginName) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().stopPluginService(intent.getComponent());
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ServiceProxy.getInstance().stopPluginService(intent.getComponent());
                }
            });
        }
        return true;
    }

    /**
     * Unbinding from another thread is posted, so it is ordered after any bind posted earlier from
     * that thread.
     */
    @Override
    public void unbindService(final IServiceConnection iServiceConnection) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindConnection(iServiceConnection);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ServiceProxy.unbindServiceOnMain(ServiceProxy.this, iServiceConnection);
                }
            });
        }
    }

    /**
     * Static entry points used by the posted and queued runnables; each forwards to the matching
     * synchronized instance method.
     */
    public static void unbindServiceOnMain(ServiceProxy serviceProxy, IServiceConnection iServiceConnection) {
        serviceProxy.unbindConnection(iServiceConnection);
    }

    public static ComponentName startServiceOnMain(ServiceProxy serviceProxy, Intent intent, String pluginName) {
        return serviceProxy.startPluginServiceLocked(intent, pluginName);
    }

    public static boolean bindServiceOnMain(ServiceProxy serviceProxy, Intent intent, IServiceConnection iServiceConnection, int flags, String pluginName) throws RemoteException {
        return serviceProxy.bindPluginService(intent, iServiceConnection, flags, pluginName);
    }

    /**
     * Loads the plugin, instantiates the component's class through the plugin's class loader with
     * its no-argument constructor, and attaches the plugin. Any exception, including a missing
     * plugin, is reported together with the result of loadPlugin and yields null.
     */
    private PluginService createPluginService(Intent intent, String pluginName) {
        ComponentName componentName = intent.getComponent();
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginName);
        boolean loaded = false;
        try {
            loaded = Zeus.loadPlugin(pluginName);
            Class<?> cls = plugin.mClassLoader.loadClass(componentName.getClassName());
            PluginService pluginService = (PluginService) cls.newInstance();
            pluginService.attach(plugin);
            return pluginService;
        } catch (Exception e) {
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 19), NativeStringDecoder.decodeString(new byte[]{}, 37).concat(String.valueOf(loaded)), e);
            return null;
        }
    }

    /**
     * Creates and records the instance only when none exists for the component; onStartCommand is
     * then delivered on every call with flags and start id 0. If creation fails, nothing is
     * recorded and the component is still returned.
     */
    private synchronized ComponentName startPluginServiceLocked(Intent intent, String pluginName) {
        ComponentName componentName = intent.getComponent();
        if (!this.services.containsKey(componentName)) {
            PluginService startPluginService = startPluginService(intent, pluginName);
            if (startPluginService == null) {
                return componentName;
            }
            this.services.put(componentName, startPluginService);
            this.startedServices.add(componentName);
        }
        PluginService pluginService = this.services.get(componentName);
        if (pluginService != null) {
            pluginService.onStartCommand(intent, 0, 0);
        }
        return componentName;
    }

    /**
     * onCreate runs once per new instance, before it is stored or started.
     */
    private PluginService startPluginService(Intent intent, String pluginName) {
        PluginService createPluginService = createPluginService(intent, pluginName);
        if (createPluginService != null) {
            createPluginService.onCreate();
        }
        return createPluginService;
    }

    // A service that was never started goes once it has no connections; a started one
    // goes once stop was requested and no connections remain.
    private boolean tryDestroyService(ComponentName componentName) {
        // A component absent from startedServices is destroyed as soon as it has no connection
        // set. A started one also needs destroyRequested. For example, after stop while two
        // clients are bound, nothing happens; when the second client unbinds, the set is removed
        // and the service is destroyed.
        if (!this.startedServices.contains(componentName)) {
            if (this.connections.get(componentName) != null) {
                return false;
            }
            destroyService(componentName);
            return true;
        } else if (!this.destroyRequested.contains(componentName) || this.connections.containsKey(componentName)) {
            return false;
        } else {
            destroyService(componentName);
            return true;
        }
    }

    /**
     * Clears every per-component record before calling onDestroy, so a bind or start made
     * afterwards creates a new instance. Connections are not touched because callers only reach
     * this once the component has no set left.
     */
    private void destroyService(ComponentName componentName) {
        PluginService pluginService = this.services.remove(componentName);
        this.destroyRequested.remove(componentName);
        this.binders.remove(componentName);
        this.startedServices.remove(componentName);
        if (pluginService != null) {
            pluginService.onDestroy();
        }
    }

    /**
     * Returns false when no instance exists; otherwise it records the request and returns whether
     * the service was destroyed right away.
     */
    public synchronized boolean stopPluginService(ComponentName componentName) {
        if (!this.services.containsKey(componentName)) {
            return false;
        }
        this.destroyRequested.add(componentName);
        return tryDestroyService(componentName);
    }

    /**
     * An instance created here is not added to startedServices, so it lives only as long as it has
     * connections.
     */
    private synchronized boolean bindPluginService(Intent intent, IServiceConnection iServiceConnection, int flags, String pluginName) throws RemoteException {
        ComponentName componentName = intent.getComponent();
        if (!this.services.containsKey(componentName)) {
            PluginService startPluginService = startPluginService(intent, pluginName);
            if (startPluginService == null) {
                return false;
            }
            this.services.put(componentName, startPluginService);
        }
        PluginService pluginService = this.services.get(componentName);
        if (!this.binders.containsKey(componentName)) {
            // The binder is cached even when onBind returns null; onBind is therefore called once
            // per instance.
            this.binders.put(componentName, pluginService.onBind(intent));
        }
        IBinder iBinder = this.binders.get(componentName);
        // With a null binder no connection is recorded and no callback is made, yet the bind still
        // reports true.
        if (iBinder != null) {
            if (this.connections.containsKey(componentName)) {
                // A connection already present, matched by id, is ignored, so a repeated bind does
                // not trigger a second connected callback.
                if (!this.connections.get(componentName).contains(iServiceConnection)) {
                    this.connections.get(componentName).add(iServiceConnection);
                    this.connectionIntents.put(iServiceConnection, intent);
                    iServiceConnection.connected(componentName, iBinder);
                }
            } else {
                ConnectionSet connectionSet = new ConnectionSet();
                connectionSet.add(iServiceConnection);
                this.connections.put(componentName, connectionSet);
                this.connectionIntents.put(iServiceConnection, intent);
                iServiceConnection.connected(componentName, iBinder);
            }
        }
        return true;
    }

    /**
     * Removes the connection from the first component whose set holds it, matched by id. onUnbind
     * is called only when that set becomes empty, and it receives the intent the connection bound
     * with.
     */
    private synchronized void unbindConnection(IServiceConnection iServiceConnection) {
        Iterator<ComponentName> it = this.connections.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ComponentName componentName = it.next();
            ConnectionSet connectionSet = this.connections.get(componentName);
            if (connectionSet.contains(iServiceConnection)) {
                connectionSet.remove(iServiceConnection);
                Intent intent = this.connectionIntents.remove(iServiceConnection);
                if (connectionSet.size() == 0) {
                    // Removing from the map while iterating its key set is allowed here only
                    // because the method returns before the iterator is advanced again.
                    this.connections.remove(componentName);
                    PluginService pluginService = this.services.get(componentName);
                    if (pluginService != null) {
                        pluginService.onUnbind(intent);
                    }
                }
                tryDestroyService(componentName);
                return;
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
