/*
 * Stands for the Kuaishou SDK's offline component init callback (com.kwad.components.offline.api.InitCallBack), an
 * SDK internal not in this tree.
 */
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean fromRemote);

    void onError(int errorCode);
}
