/*
 * Stands for the Kuaishou ad SDK's form body source (com.kwad.sdk.export.proxy.AdHttpBodyBuilder), part of its
 * HTTP proxy API not in this tree: puts its parts into the given form builder.
 */
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
