/*
 * Stands for the Kuaishou ad SDK's page visibility listener (obfuscated com.kwad.sdk.core.i.c), an SDK internal not in
 * this tree: aJ() when the page comes into view, aK() when it leaves it (told by VisibilityListeners).
 */
package com.kwad.sdk.core.i;

public interface c {
    void aJ();

    void aK();
}
