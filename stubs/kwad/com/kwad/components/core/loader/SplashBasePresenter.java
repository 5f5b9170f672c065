/*
 * Stands for the Kuaishou ad SDK's kinds of scene-loaded ad (the constants SceneAdLoader names as
 * com.kwad.components.core.loader.SplashBasePresenter), an SDK internal not in this tree.
 */
package com.kwad.components.core.loader;

public final class SplashBasePresenter {
    /** One ad for the scene (SceneAdLoader.loadDefault). */
    public static final int DEFAULT = 0;
    /** A set of ads shown together (SceneAdLoader.loadAggregation). */
    public static final int AGGREGATION = 1;

    private SplashBasePresenter() {
    }
}
