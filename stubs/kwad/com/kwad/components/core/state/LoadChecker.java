/*
 * Stands for the Kuaishou ad SDK's load state check (com.kwad.components.core.state.LoadChecker), an SDK
 * internal not in this tree. The stand-in has no check to run: check() asks for none and the
 * status is 0 (not checked), so loads go ahead.
 */
package com.kwad.components.core.state;

import com.kwad.sdk.internal.api.SceneImpl;

public class LoadChecker {
    private static final LoadChecker INSTANCE = new LoadChecker();

    public static LoadChecker getInstance() {
        return INSTANCE;
    }

    public boolean check(SceneImpl scene, String adType) {
        return false;
    }

    public int getStatus() {
        return 0;
    }
}
