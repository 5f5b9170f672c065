/*
 * Stands for the Kuaishou ad SDK's screen size handler of a page (com.kwad.components.core.webview.jshandler.ae in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.webview.jshandler;

public class ae {
    public static class a {
        public int width;
        public int height;
    }
}
