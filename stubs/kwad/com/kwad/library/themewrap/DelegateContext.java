/*
 * Stands for the Kuaishou ad SDK's wrapped-context contract (com.kwad.library.themewrap.DelegateContext), an
 * SDK internal not in this tree: a plugin context gives the host context it wraps.
 */
package com.kwad.library.themewrap;

import android.content.Context;

public interface DelegateContext {
    Context getDelegatedContext();
}
