/*
 * Stands for the Kuaishou SDK's player component as the SDK looks it up
 * (com.kwad.components.core.offline.api.adwayne.AdWaynePlayerComponents), an SDK internal not in this tree.
 */
package com.kwad.components.core.offline.api.adwayne;

public interface AdWaynePlayerComponents {
}
