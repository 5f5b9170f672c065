/*
 * Stands for the Kuaishou SDK's template component init settings
 * (com.kwad.components.offline.loader.OfflineInitParams), an SDK internal not in this tree: the component's
 * native library comes through TkSoLoader.
 */
package com.kwad.components.offline.loader;

import android.content.Context;

import com.kwad.components.core.offline.loader.impl.OfflineCompoWrapper;
import com.kwad.components.offline.api.IOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.download.TkSoLoader;

public final class OfflineInitParams implements IOfflineCompoInitConfig {
    @Override
    public ISoLoader soLoader() {
        return new ISoLoader() {
            @Override
            public void loadSo(Context context, SoLoadListener listener) {
                TkSoLoader.load(context, listener);
            }
        };
    }

    @Override
    public IOfflineCompoWrapper wrapper() {
        return new OfflineCompoWrapper(OfflineLoader.getInstance().getPluginPackage());
    }
}
