/*
 * Loads an offline player component through OfflineCompoLoader and, once it is initialized with
 * ObiwanInitConfig, publishes it as ObiwanComponents. On success, one ObiwanComponentsImpl is
 * shared by three consumers: the component registry, the global Logger2 logger, and a config
 * listener. The listener re-applies the logger and the wrapper's configs whenever the SDK config
 * loads or turns out to be unavailable. Errors during setup are reported rather than thrown.
 * isEnabled depends on one config flag only.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponents;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.loader2.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.ConfigDefaults;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import app.codec.strings.StringDecodeKt;

public final class ObiwanPlayerCompo extends OfflineCompoLoader {
    @InvokeBy(methodId = "initOC", invokerClass = OfflineCompoInitInvoker.class)
    public static void initCompo(Context context) {
        // Always initializes the single holder instance, so repeated calls target the same loader.
        obtain().init(context);
    }

    private static ObiwanPlayerCompo obtain() {
        return ObiwanPlayerHolder.getInstance();
    }

    private ObiwanPlayerCompo() {
    }

    @Override
    public final void onLoaded(Context context, boolean fromRemote, IOfflineCompo compo) {
        // The cast requires compo to implement IObiwanOfflineCompo; otherwise ClassCastException
        // is thrown before init begins.
        initPlayer(context, (IObiwanOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        // Identity getters decode their strings on every call; nothing is stored.
        return StringDecodeKt.decode(new byte[]{}, 190);
    }

    @Override
    public final String getCompoClassName() {
        return NativeStringDecoder.decode(new byte[]{}, 153);
    }

    @Override
    public final String getScene() {
        return StringDecodeKt.decode(new byte[]{}, 248);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecodeKt.decode(new byte[]{}, 198);
    }

    @Override
    public final String getPluginVersion() {
        return NativeStringDecoder.decode(new byte[]{}, 119);
    }

    @Override
    public final String getPluginName() {
        return StringDecodeKt.decode(new byte[]{}, 21);
    }

    @Override
    public final String getPluginDesc() {
        return NativeStringDecoder.decode(new byte[]{}, 218);
    }

    @Override
    public final String getDownloadUrl() {
        return NativeStringDecoder.decode(new byte[]{}, 209);
    }

    @Override
    public final boolean isEnabled() {
        // Unlike an SDK-gated check, only the obiwanEnabled flag is consulted here.
        return ConfigHelper.getBoolean(ConfigDefaults.obiwanEnabled);
    }

    private void initPlayer(final Context context, final IObiwanOfflineCompo compo) {
        compo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public void onSuccess(boolean isNet) {
                try {
                    // This single wrapper is captured by the listener below, so later config
                    // refreshes act on the instance that was registered.
                    ObiwanComponentsImpl wrapper = new ObiwanComponentsImpl(compo);
                    ComponentProvider.register(
                            ObiwanComponents.class,
                            wrapper);
                    // The logger is installed unconditionally on success, before any config
                    // refresh; a later refresh may replace it or pass null.
                    Logger2.setLogger(new ObiwanLogger(wrapper.getLog()));
                    reportVersion();
                    // Re-apply the logger and configs whenever the SDK config is refreshed
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public void onSdkConfigUnavailable() {
                            // An unavailable config still triggers a re-apply, so the logger
                            // follows whatever the flag reads without a fresh config.
                            updateConfigs();
                        }

                        @Override
                        public void onSdkConfigLoaded(@NonNull SdkConfigData data) {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // When obiwanEnabled reads true, a new ObiwanLogger wraps the
                            // wrapper's current log; otherwise null is passed to Logger2.
                            Logger2.setLogger(ConfigHelper.isTrue(ConfigDefaults.obiwanEnabled) ? new ObiwanLogger(wrapper.getLog()) : null);
                            // The wrapper refreshes its own configs after the logger is set, so
                            // any logging it does during the refresh goes through the updated
                            // logger.
                            wrapper.updateConfigs();
                        }
                    });
                } catch (Throwable t) {
                    // Catching Throwable keeps a failure in registration, logging setup or
                    // listener registration from propagating out of the init callback.
                    ServiceProvider.reportSdkCaughtException(t);
                }
            }

            @Override
            public void onError(int errorCode) {
                // On failure no component, logger or listener is installed; only the error code is
                // reported.
                reportError(errorCode);
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is created once, on the first getInstance call.
     */
    public static final class ObiwanPlayerHolder {
        private static final ObiwanPlayerCompo INSTANCE = new ObiwanPlayerCompo();

        public static ObiwanPlayerCompo getInstance() {
            return INSTANCE;
        }
    }
}
