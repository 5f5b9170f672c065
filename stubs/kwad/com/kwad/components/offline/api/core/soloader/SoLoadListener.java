/*
 * Stands for the Kuaishou SDK's native-library load listener
 * (com.kwad.components.offline.api.core.soloader.SoLoadListener), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    /** The library's download is about to start. */
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable error);
}
