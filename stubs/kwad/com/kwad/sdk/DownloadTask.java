/*
 * Stands for the Kuaishou ad SDK's download task (com.kwad.sdk.DownloadTask), an SDK internal not in this tree:
 * called members only — the request handed to the download service with a start command.
 */
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
