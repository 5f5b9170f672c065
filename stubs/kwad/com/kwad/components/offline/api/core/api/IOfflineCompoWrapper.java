/*
 * Stands for the Kuaishou SDK's host wrapper handed to an offline component
 * (com.kwad.components.offline.api.core.api.IOfflineCompoWrapper), an SDK internal not in this tree.
 */
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    /** Name of the component the wrapper serves. */
    String getName();
}
