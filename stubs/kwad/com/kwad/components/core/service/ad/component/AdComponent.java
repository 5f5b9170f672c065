/*
 * Stands for the Kuaishou ad SDK's ad component type (com.kwad.components.core.service.ad.component.AdComponent),
 * an SDK internal not in this tree: the key under which an optional ad component is registered.
 */
package com.kwad.components.core.service.ad.component;

public interface AdComponent {
}
