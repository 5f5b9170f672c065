/*
 * Stands for the download task of the file downloader bundled in the Kuaishou ad SDK
 * (com.kwad.framework.filedownloader.a, named a_2 by its callers), outside code not in this tree: a url fetched
 * into a path (a folder when asked: the file then takes the url's last segment) on a background thread, with a
 * tag, a listener and its status (-3 done, -1 failed, 0 not started).
 */
package com.kwad.framework.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class a_2 {
    private final String url;
    private Object tag;
    private String path;
    private boolean pathIsDirectory;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    /** The task's status: -3 done, -1 failed, 0 not started. */
    public int vW() {
        return status;
    }

    public Object getTag() {
        return tag;
    }

    /** Sets the tag. */
    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sets the path. */
    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    /** Whether the path is a folder. */
    public a_2 bd(boolean pathIsDirectory) {
        this.pathIsDirectory = pathIsDirectory;
        return this;
    }

    /** Sets the listener. */
    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Thread(() -> {
            try {
                File target = new File(path);
                if (pathIsDirectory) {
                    target.mkdirs();
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    target = new File(target, name.isEmpty() ? "download" : name);
                }
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                status = -3;
                if (listener != null) {
                    listener.c(this);
                }
            } catch (Throwable throwable) {
                status = -1;
                if (listener != null) {
                    listener.a(this, throwable);
                }
            }
        }).start();
    }
}
