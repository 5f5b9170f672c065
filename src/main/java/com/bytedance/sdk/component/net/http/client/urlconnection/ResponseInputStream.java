package com.bytedance.sdk.component.net.http.client.urlconnection;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** The body stream of a connection; closing it ends the connection. */
public class ResponseInputStream extends FilterInputStream {
    private final HttpURLConnection connection;

    public ResponseInputStream(InputStream in, HttpURLConnection connection) {
        super(in);
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            connection.disconnect();
        }
    }
}
