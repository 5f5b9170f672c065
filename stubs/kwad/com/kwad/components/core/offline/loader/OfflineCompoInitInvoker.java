/*
 * Stands for the Kuaishou SDK's generated invoker of the offline component starts
 * (com.kwad.components.core.offline.loader.OfflineCompoInitInvoker), an SDK internal not in this tree: calls
 * each method marked @InvokeBy(invokerClass = OfflineCompoInitInvoker.class, methodId = "initOC").
 */
package com.kwad.components.core.offline.loader;

import android.content.Context;

import com.kwad.components.offline.adwayne.AdWaynePlayerCompo;
import com.kwad.components.offline.loader.OfflineLoader;
import com.kwad.components.offline.obiwan.ObiwanPlayerCompo;

public final class OfflineCompoInitInvoker {
    private OfflineCompoInitInvoker() {
    }

    public static void initOC(Context context) {
        OfflineLoader.initOC(context);
        ObiwanPlayerCompo.initCompo(context);
        AdWaynePlayerCompo.initCompo(context);
    }
}
