/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.imageloader.ImageLoaderInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ImageLoaderInfoSerializer).
 */
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
