/*
 * Supplies the configuration object handed to the player compo's init: a native-library loader
 * that forwards to OfflineSoLoader, and an offline compo wrapper built from a decoded string.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.components.core.offline.loader.impl.OfflineCompoWrapper;
import com.kwad.components.offline.solder.OfflineSoLoader;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;

public final class AdWaynePlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override
    public ISoLoader soLoader() {
        // Each call returns a new anonymous loader. It forwards the context and the non-null
        // listener unchanged, so success and failure reporting are left entirely to
        // OfflineSoLoader.
        return new ISoLoader() {
            @Override
            public void loadSo(Context context, @NonNull SoLoadListener listener) {
                OfflineSoLoader.load(context, listener);
            }
        };
    }

    @Override
    public IOfflineCompoWrapper wrapper() {
        // Each call builds a new wrapper, decoding its constructor argument again.
        return new OfflineCompoWrapper(NativeStringDecoder.decode(new byte[]{}, 234));
    }
}
