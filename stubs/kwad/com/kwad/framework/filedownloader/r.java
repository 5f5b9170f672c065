/*
 * Stands for the entry of the file downloader bundled in the Kuaishou ad SDK (com.kwad.framework.filedownloader.r),
 * outside code not in this tree: set up with a context, then a task made for a url.
 */
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private static Context context;

    private r() {
    }

    /** Sets up the downloader. */
    public static void ac(Context appContext) {
        context = appContext;
    }

    /** The downloader's instance (nothing to start here). */
    public static void wV() {
    }

    /** A task for the url. */
    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
