/*
 * Stands for the Kuaishou ad SDK's base of its optional components (com.kwad.sdk.components.SplashBasePresenter,
 * the name its callers give it), an SDK internal not in this tree: a component names the type it is registered
 * under, starts with the SDK's context and has a priority among the components.
 */
package com.kwad.sdk.components;

import android.content.Context;

public abstract class SplashBasePresenter {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public abstract int priority();
}
