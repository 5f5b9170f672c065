/*
 * Stands for the Kuaishou ad SDK's dialog fragment base (com.kwad.components.core.proxy.ProxyDialogFragment),
 * an SDK internal not in this tree: a platform DialogFragment whose page builds its view from an inflater
 * and the container alone.
 */
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDialogFragment extends DialogFragment {
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
