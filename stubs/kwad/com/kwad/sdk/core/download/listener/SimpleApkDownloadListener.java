/*
 * Stands for the Kuaishou ad SDK's empty apk download listener (com.kwad.sdk.core.download.listener.SimpleApkDownloadListener),
 * an SDK internal not in this tree: the SimpleAppDownloadListener of a page's download state.
 */
package com.kwad.sdk.core.download.listener;

public class SimpleApkDownloadListener extends SimpleAppDownloadListener {
}
