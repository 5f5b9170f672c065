/*
 * Stands for the Kuaishou SDK's log component init settings (com.kwad.components.offline.obiwan.ObiwanInitConfig),
 * an SDK internal not in this tree: no native library.
 */
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.loader.impl.OfflineCompoWrapper;
import com.kwad.components.offline.api.IOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public final class ObiwanInitConfig implements IOfflineCompoInitConfig {
    @Override
    public ISoLoader soLoader() {
        return null;
    }

    @Override
    public IOfflineCompoWrapper wrapper() {
        return new OfflineCompoWrapper(ObiwanPlayerCompo.ObiwanPlayerHolder.getInstance().getPluginPackage());
    }
}
