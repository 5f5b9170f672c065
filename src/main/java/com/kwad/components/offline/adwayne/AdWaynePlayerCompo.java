/*
 * Loads an offline player component through the OfflineCompoLoader base class, then initializes it
 * and publishes it as AdWaynePlayerComponents. The static initCompo entry fetches the single
 * shared instance and starts loading it. onLoaded receives the loaded compo and hands it to
 * initPlayer. On success, initPlayer registers a wrapper with ComponentProvider and reports the
 * version; on failure, it reports the error code. isEnabled gates the component on a configured
 * minimum Android SDK level and a config flag.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;
import android.os.Build;

import com.natives.codec.strings.NativeStringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.adwayne.AdWaynePlayerComponents;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.loader2.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.config.ConfigDefaults;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.service.ServiceProvider;

import app.codec.strings.StringDecodeKt;

public final class AdWaynePlayerCompo extends OfflineCompoLoader {
    /**
     * Static entry bound to the invoker's "initOC" method id; routing through obtain() means every
     * call initializes the same loader object.
     */
    @InvokeBy(methodId = "initOC", invokerClass = OfflineCompoInitInvoker.class)
    public static void initCompo(Context context) {
        obtain().init(context);
    }

    /**
     * The holder's INSTANCE is created once, when AdWaynePlayerHolder is first initialized, so
     * every caller gets the same loader.
     */
    private static AdWaynePlayerCompo obtain() {
        return AdWaynePlayerHolder.getInstance();
    }

    /**
     * Private so the holder's INSTANCE stays the only object of this class.
     */
    private AdWaynePlayerCompo() {
    }

    @Override
    public final void onLoaded(Context context, boolean fromRemote, IOfflineCompo compo) {
        // The cast requires compo to implement IAdWaynePlayerOfflineCompo; any other type throws
        // ClassCastException here, before init starts.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        // Each identity getter runs its decoder call on every invocation; no result is cached.
        return NativeStringDecoder.decode(new byte[]{}, 41);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecodeKt.decode(new byte[]{}, 55);
    }

    @Override
    public final String getScene() {
        return StringDecodeKt.decode(new byte[]{}, 47);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecodeKt.decode(new byte[]{}, 168);
    }

    @Override
    public final String getPluginVersion() {
        return NativeStringDecoder.decode(new byte[]{}, 0);
    }

    @Override
    public final String getPluginName() {
        return NativeStringDecoder.decode(new byte[]{}, 116);
    }

    @Override
    public final String getPluginDesc() {
        return StringDecodeKt.decode(new byte[]{}, 120);
    }

    @Override
    public final String getDownloadUrl() {
        return StringDecodeKt.decode(new byte[]{}, 228);
    }

    @Override
    public final boolean isEnabled() {
        // Example: with a configured minimum of 21 on a device at SDK 19, this returns false
        // whatever the flag says; at SDK 26 with the flag true, it returns true.
        int keySdkInt = ConfigHelper.getInt(ConfigDefaults.adWaynePlayerMinSdkInt);
        // Because && short-circuits, the enabled flag is read only when the SDK level check
        // passes.
        return Build.VERSION.SDK_INT >= keySdkInt
                && ConfigHelper.getBoolean(ConfigDefaults.adWaynePlayerEnabled);
    }

    private void initPlayer(final Context context, final IAdWaynePlayerOfflineCompo compo) {
        // A fresh init config is built on each initPlayer call, and the callback alone decides
        // between registering and reporting an error.
        compo.init(context, new AdWaynePlayerInitConfig(), new InitCallBack() {
            @Override
            public void onSuccess(boolean isNet) {
                // Registration and version reporting share one try, so a throwable from either is
                // reported instead of escaping the callback; if registration throws, the version
                // is not reported.
                try {
                    ComponentProvider.register(AdWaynePlayerComponents.class, new AdWaynePlayerComponentsImpl(compo));
                    reportVersion();
                } catch (Throwable t) {
                    ServiceProvider.reportSdkCaughtException(t);
                }
            }

            @Override
            public void onError(int errorCode) {
                // No component is registered on this path; only the error code is reported.
                reportError(errorCode);
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is built lazily, on the first getInstance call.
     */
    public static final class AdWaynePlayerHolder {
        private static final AdWaynePlayerCompo INSTANCE = new AdWaynePlayerCompo();

        public static AdWaynePlayerCompo getInstance() {
            return INSTANCE;
        }
    }
}
