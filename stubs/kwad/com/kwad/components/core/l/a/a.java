/*
 * Stands for the Kuaishou ad SDK's listener of a page's (proxy) lifecycle (com.kwad.components.core.l.a.a in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.l.a;

import com.kwad.components.core.proxy.f;

public interface a {
    void c(f page);

    void d(f page);
}
