/*
 * Stands for the Kuaishou ad SDK's model factory (com.kwad.sdk.core.JsonModelCreator), an SDK internal:
 * makes the empty model that JsonUtils.parse fills.
 */
package com.kwad.sdk.core;

public interface JsonModelCreator<T extends JsonModel> {
    T create();
}
