/*
 * Stands for the Kuaishou SDK's template component load listener
 * (com.kwad.components.core.offline.api.tk.LoadListener), an SDK internal not in this tree: where the native
 * library and the component came from (1 local, 2 remote) and how long each took.
 */
package com.kwad.components.core.offline.api.tk;

public interface LoadListener {
    void onLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
