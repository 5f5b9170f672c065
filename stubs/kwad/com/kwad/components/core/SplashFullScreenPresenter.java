/*
 * Stands for the Kuaishou ad SDK's core switches holder (com.kwad.components.core.SplashFullScreenPresenter), an SDK
 * internal not in this tree: whether dialog parameters are checked strictly (a debug switch, off).
 */
package com.kwad.components.core;

public final class SplashFullScreenPresenter {
    public static boolean paramCheckEnabled;

    private SplashFullScreenPresenter() {
    }
}
