/*
 * Stands for the download listener of the file downloader bundled in the Kuaishou ad SDK
 * (com.kwad.framework.filedownloader.m), outside code not in this tree: c when a task ends, a when it fails.
 */
package com.kwad.framework.filedownloader;

public class m {
    /** The task ended. */
    public void c(a_2 task) {
    }

    /** The task failed. */
    public void a(a_2 task, Throwable throwable) {
    }
}
