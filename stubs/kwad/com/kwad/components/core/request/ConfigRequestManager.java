/*
 * Stands for the Kuaishou SDK's config request listeners (com.kwad.components.core.request.ConfigRequestManager),
 * an SDK internal not in this tree: listeners told when the SDK config has been loaded or could not be.
 */
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ConfigRequestManager() {
    }

    public static void addListener(ConfigListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public interface ConfigListener {
        void onSdkConfigUnavailable();

        void onSdkConfigLoaded(SdkConfigData data);
    }
}
