/*
 * Stands for the Kuaishou ad SDK's form body builder (com.kwad.sdk.export.proxy.AdHttpFormDataBuilder), part of
 * its HTTP proxy API not in this tree: a form field, or a file part.
 */
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String key, String value);

    void addFormDataPart(String key, String filename, String mediaType, byte[] content);
}
