/*
 * Stands for the Kuaishou ad SDK's contract of an ad object that wraps one AdTemplate
 * (com.kwad.components.core.internal.api.AdTemplateHolder), an SDK internal not in this tree.
 */
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdTemplateHolder {
    AdTemplate getAdTemplate();
}
