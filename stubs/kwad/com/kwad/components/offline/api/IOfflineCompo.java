/*
 * Stands for the Kuaishou SDK's offline component contract (com.kwad.components.offline.api.IOfflineCompo), an SDK
 * internal not in this tree: what a component loaded from a plug-in offers the host.
 */
package com.kwad.components.offline.api;

import android.content.Context;

public interface IOfflineCompo<C extends IOfflineCompoInitConfig> {
    void init(Context context, C config, InitCallBack callBack);
}
