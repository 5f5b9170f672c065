/*
 * Stands for an image of a Kuaishou native ad (com.kwad.sdk.api.KsImage), public API.
 */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
