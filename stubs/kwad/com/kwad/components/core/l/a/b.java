/*
 * Stands for the Kuaishou ad SDK's empty page lifecycle listener (com.kwad.components.core.l.a.b in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.l.a;

import com.kwad.components.core.proxy.f;

public class b implements a {
    @Override
    public void c(f page) {
    }

    @Override
    public void d(f page) {
    }
}
