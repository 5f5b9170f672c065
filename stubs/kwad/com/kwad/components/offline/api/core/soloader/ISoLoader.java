/*
 * Stands for the Kuaishou SDK's native-library loader contract
 * (com.kwad.components.offline.api.core.soloader.ISoLoader), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

public interface ISoLoader {
    void loadSo(Context context, SoLoadListener listener);
}
