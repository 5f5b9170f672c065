/*
 * Loads an offline component either from the host's own class loader or as a plugin fetched
 * through Solder, then creates the component class and hands the instance to the subclass. init
 * records a start time and calls loadPlugin. loadPlugin either jumps straight to loadCompo when
 * the local switch is on, or builds a PluginInfo and registers a listener whose callbacks report
 * each update stage and, on load, call loadCompo with the plugin's class loader. startTime and
 * statusMsg are shared by every callback: reports carry the time since init, and statusMsg is
 * written by the start and skip callbacks and read by the later ones.
 */
package com.kwad.components.core.loader2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.OfflineSwitches;
import com.kwad.components.core.commercial.CommercialEventReporter;
import com.kwad.components.core.commercial.CommercialReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 离线组件的加载器
 * @param <T> 组件类型
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {
    /**
     * Set only on the enabled path of init; until then it stays zero, so getDuration returns the
     * whole elapsed realtime since boot.
     */
    private long startTime;
    /**
     * Update status shared across listener callbacks, written by onStartUpdate or onUpdateSkipped,
     * attached to later reports and used by onLoaded to choose the isDown flag.
     */
    private String statusMsg = "";

    /**
     * 生成加载插件的一些配置
     */
    private PluginInfo buildConfig() {
        PluginInfo info = new PluginInfo();
        info.pluginId = getPluginPackage();
        info.enable = true;
        info.wifiOnly = false;
        // The subclass URL is passed through IdcManager.resolveUrl before it is stored, so the
        // request uses the resolved address.
        info.downloadUrl = IdcManager.getInstance().resolveUrl(getDownloadUrl());
        info.version = getPluginVersion();
        info.pluginName = getPluginName();

        // The description is sent only when the global switch is on; otherwise pluginDesc and
        // descEnabled keep their PluginInfo defaults.
        if (OfflineSwitches.pluginDescEnabled) {
            info.pluginDesc = getPluginDesc();
            info.descEnabled = true;
        }


        // If any of the four required fields is empty, a load error with code 6001 is reported,
        // but the info is still returned and loading goes on with it.
        if (TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getPluginPackage())
                || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getDownloadUrl())) {
            int errorCode = 6001;
            String msg = NativeStringDecoder.decodeString(new byte[]{}, 236);
            CommercialReporter.reportLoadError(getScene(), getDuration(), errorCode, msg, statusMsg);
        }
        return info;
    }

    /**
     * 初始化插件加载工具，准备加载
     */
    private void loadPlugin(final Context context) {
        // With the local switch on, nothing is fetched: the component class is looked up in this
        // class's own loader and isDown is false.
        if (OfflineSwitches.localCompoEnabled) {
            Logger2.d(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 30));
            loadCompo(context, false, getClass().getClassLoader());
            return;
        }
        PluginInfo info = buildConfig();
        Logger2.d(getTag(), (StringDecodeKt.decodeString(new byte[]{}, 234)) + info);
        // Each public callback receives the generic PluginTask or Plugin2 type and casts it to
        // PluginRequest or PluginLoader before delegating to a private overload, so any other type
        // throws ClassCastException inside the callback.
        Solder.loadPlugin(context, info, new PluginListener2.Adapter() {
            // Per-listener timestamp written in onStartUpdate and read in onUpdateSuccess; if
            // success arrives without a start, it is still zero and the computed duration equals
            // the whole elapsed realtime.
            public long loadStartTime;

            @Override
            public final void onPostUpdate(PluginTask task) {
                onPostUpdate((PluginRequest) task);
            }

            @Override
            public final void onPreUpdate(PluginTask task) {
                onPreUpdate((PluginRequest) task);
            }

            @Override
            public final void onUpdateSkipped(PluginTask task) {
                onUpdateSkipped((PluginRequest) task);
            }

            @Override
            public final void onUpdateSuccess(PluginTask task) {
                onUpdateSuccess((PluginRequest) task);
            }

            @Override
            public final void onStartUpdate(PluginTask task) {
                onStartUpdate((PluginRequest) task);
            }

            private void onPreUpdate(PluginRequest task) {
                super.onPreUpdate(task);
                Logger2.d(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 101));
                CommercialReporter.reportPreUpdate(getScene(), getDuration(), statusMsg);
            }

            private void onPostUpdate(PluginRequest task) {
                super.onPostUpdate(task);
                Logger2.d(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 203));
                CommercialReporter.reportPostUpdate(getScene(), getDuration(), statusMsg);
            }

            private void onStartUpdate(PluginRequest task) {
                super.onStartUpdate(task);
                // 记录开始时间，成功时计算耗时
                loadStartTime = SystemClock.elapsedRealtime();
                // Chooses one of two status texts depending on whether the request is an upgrade,
                // and every later report for this load carries it.
                statusMsg = task.isUpgrade() ? NativeStringDecoder.decodeString(new byte[]{}, 107) : NativeStringDecoder.decodeString(new byte[]{}, 21);
                Logger2.d(getTag(), StringDecodeKt.decodeString(new byte[]{}, 11));
                CommercialEventReporter.reportUpdateStart(getScene(), getDuration(), statusMsg);

            }

            private void onUpdateSkipped(PluginRequest task) {
                super.onUpdateSkipped(task);
                Logger2.d(getTag(), StringDecodeKt.decodeString(new byte[]{}, 250));
                statusMsg = (NativeStringDecoder.decodeString(new byte[]{}, 172));
                // The skip report sends the plugin manager's configured version code instead of
                // statusMsg.
                CommercialReporter.reportUpdateSkipped(getScene(), getDuration(), task.getPluginManager().getSolderConfig().getVersionCode());
            }

            @Override
            public final void onLoaded(PluginTask task, Plugin2 plugin) {
                onLoaded((PluginRequest) task, (PluginLoader) plugin);
            }

            @Override
            public final void onFailed(PluginTask task, PluginError error) {
                onFailed((PluginRequest) task, error);
            }

            private void onLoaded(PluginRequest task, PluginLoader pluginLoader) {
                super.onLoaded(task, pluginLoader);
                Logger2.d(getTag(), StringDecodeKt.decodeString(new byte[]{}, 161));
                CommercialReporter.reportPluginLoaded(getScene(), getDuration(), statusMsg);
                // isDown is true unless statusMsg equals one particular text, so the flag depends
                // on which earlier callback last wrote statusMsg.
                loadCompo(context, !(NativeStringDecoder.decodeString(new byte[]{}, 232).equals(statusMsg)), pluginLoader.getPluginClassLoader());
            }

            private void onUpdateSuccess(PluginRequest task) {
                super.onUpdateSuccess(task);
                Logger2.d(getTag(), StringDecodeKt.decodeString(new byte[]{}, 55));
                // Example: a start at 10000 ms and success at 10750 ms gives 750 ms, reported next
                // to the time since init.
                long duration = SystemClock.elapsedRealtime() - loadStartTime;
                CommercialEventReporter.reportUpdateSuccess(getScene(), getDuration(), duration, statusMsg);
            }

            private void onFailed(PluginRequest task, PluginError error) {
                super.onFailed(task, error);
                // The update-failure event is sent only when the task state is 1, while the load
                // error below is sent for every failure.
                if (task.getState() == 1) {
                    CommercialEventReporter.reportUpdateFail(getScene(), getDuration(), error.getCode(), statusMsg, error.getMessage());
                }
                CommercialReporter.reportLoadError(getScene(), getDuration(), error.getCode(), (StringDecodeKt.decodeString(new byte[]{}, 151)) + error.getMessage(), statusMsg);
                Logger2.d(getTag(), (StringDecodeKt.decodeString(new byte[]{}, 170)) + error);
            }
        });
    }

    /**
     * Called from loadCompo before the class is loaded, so the finish report marks the end of
     * fetching, not a successful instantiation.
     */
    private void reportFinish() {
        Logger2.d(getTag(), (StringDecodeKt.decodeString(new byte[]{}, 248)) + getDuration());
        CommercialReporter.reportLoadFinish(getScene(), getDuration());
    }



    /**
     * Always reports code 5001; the caller's code only appears appended to the message text.
     */
    public final void reportError(int code) {
        Logger2.d(getTag(), (NativeStringDecoder.decodeString(new byte[]{}, 120)) + getDuration());
        CommercialReporter.reportLoadError(getScene(), getDuration(), 5001, NativeStringDecoder.decodeString(new byte[]{}, 131) + code, statusMsg);
    }

    public final void init(Context context) {
        // Any throwable from either path, including a synchronous failure in loadPlugin, goes to
        // ServiceProvider instead of reaching the caller.
        try {
            if (isEnabled()) {
                startTime = SystemClock.elapsedRealtime();
                CommercialReporter.reportLoadStart(getScene(), getDuration());
                Logger2.d(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 24));
                loadPlugin(context);
            } else {
                try {
                    Logger2.d(getTag(), StringDecodeKt.decodeString(new byte[]{}, 202));

                    // When disabled, the plugin package is removed without setting startTime, and
                    // failures here are swallowed without any report.
                    Solder.removePlugin(context, getPluginPackage());
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void reportVersion() {
        Logger2.d(getTag(), (StringDecodeKt.decodeString(new byte[]{}, 198)) + getDuration());
        // Reads the version from the PluginManager3 singleton rather than from a task, so it does
        // not need a load in progress.
        int version = PluginManager3.getInstance().getSolderConfig().getVersionCode();
        CommercialReporter.reportVersionCode(getScene(), getDuration(), version);
    }

    /**
     * 插件加载完毕后，通过类加载器创建组件实例
     * @param pluginClassLoader 加载器
     */
    private void loadCompo(Context context, boolean isDown, ClassLoader pluginClassLoader) {
        //加载流程结束
        reportFinish();

        String compoClassName = getCompoClassName();
        try {
            // The class must have an accessible no-argument constructor; the cast to T checks
            // against IOfflineCompo at run time, so a class that does not implement it is caught
            // below as error 4005.
            Class<?> clazz = pluginClassLoader.loadClass(compoClassName);
            T compo = (T) clazz.newInstance();
            Logger2.d(getTag(), (StringDecodeKt.decodeString(new byte[]{}, 130)) + compo.getClass().getName() + (StringDecodeKt.decodeString(new byte[]{}, 99)) + isDown + (NativeStringDecoder.decodeString(new byte[]{}, 162)) + pluginClassLoader);
            // onLoaded runs inside the try, so an exception thrown by the subclass handler is also
            // reported as error 4005.
            onLoaded(context, isDown, compo);
        } catch (Throwable e) {
            CommercialReporter.reportLoadError(getScene(), getDuration(), 4005, NativeStringDecoder.decodeString(new byte[]{}, 85), statusMsg);
            Logger2.e(getTag(), (NativeStringDecoder.decodeString(new byte[]{}, 114)) + compoClassName, e);
        }
    }

    /**
     * Receives the created component; isDown is false on the local path and otherwise derived from
     * statusMsg.
     */
    public abstract void onLoaded(Context context, boolean isDown, T compo);

    public abstract String getTag();

    public abstract boolean isEnabled();

    public abstract String getScene();

    public abstract String getPluginPackage();

    public abstract String getPluginVersion();

    public abstract String getDownloadUrl();

    public abstract String getPluginName();

    public abstract String getPluginDesc();

    public abstract String getCompoClassName();

    /**
     * Example: init at 5000 ms and a report at 5300 ms gives 300 ms.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }

}
