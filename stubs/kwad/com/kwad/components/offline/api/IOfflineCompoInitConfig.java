/*
 * Stands for the Kuaishou SDK's offline component init settings (com.kwad.components.offline.api), an SDK
 * internal not in this tree: the host hands a component its native-library loader and its wrapper.
 */
package com.kwad.components.offline.api;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public interface IOfflineCompoInitConfig {
    ISoLoader soLoader();

    IOfflineCompoWrapper wrapper();
}
