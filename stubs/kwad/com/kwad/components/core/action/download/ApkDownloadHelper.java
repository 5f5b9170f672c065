/*
 * Stands for the Kuaishou ad SDK's app download helper (com.kwad.components.core.action.download.ApkDownloadHelper),
 * an SDK internal not in this tree: a click hands it on; the stand-in ads are no download ads, so none is made.
 */
package com.kwad.components.core.action.download;

public class ApkDownloadHelper {
}
