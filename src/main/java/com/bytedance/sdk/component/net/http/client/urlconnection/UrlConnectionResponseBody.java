/*
 * Exposes an HttpURLConnection response body as a stream, as text or as bytes. All three read the
 * same single-pass stream, so only one of them can be used per body. string() closes the stream
 * and disconnects after reading; bytes() leaves both open.
 */
package com.bytedance.sdk.component.net.http.client.urlconnection;

import com.bytedance.sdk.component.net.http.ContentType;
import com.bytedance.sdk.component.net.http.ResponseBody2;
import com.natives.codec.strings.oooo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class UrlConnectionResponseBody extends ResponseBody2 {
    public InputStream inputStream;
    public HttpURLConnection connection;

    /**
     * The input stream is opened here, so a status for which HttpURLConnection refuses a stream
     * makes the constructor throw.
     */
    public UrlConnectionResponseBody(HttpURLConnection conn) throws IOException {
        this.connection = conn;
        this.inputStream = new ResponseInputStream(conn.getInputStream(), conn);
    }

    @Override
    public InputStream byteStream() {
        return this.inputStream;
    }

    @Override
    public String string() {
        String encoding = "";
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer sb = new StringBuffer();
            String l;
            // readLine strips line terminators, and a fixed separator is appended after every
            // line, including the last.
            while ((l = bf.readLine()) != null) {
                sb.append(l + oooo.ooOO0o00(new byte[] { -102 }, 114));
            }
            encoding = sb.toString();
            close();
        } catch (Exception e) {
        }

        // A read failure yields an empty string, not partial text, because encoding is assigned
        // only after the loop completes.
        return encoding;
    }

    @Override
    public byte[] bytes() {
        ByteArrayOutputStream bos = null;
        byte[] data = new byte[0];
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            bos = new ByteArrayOutputStream();
            // Copies 1024-byte chunks until read returns -1; on failure, the empty array from the
            // start is returned.
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            data = bos.toByteArray();
        } catch (Exception e) {

        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Throwable e) {

            }
        }

        return data;
    }

    @Override
    public void close() {
        try {
            this.inputStream.close();
            this.connection.disconnect();
        } catch (Exception e) {
        }
    }

    @Override
    public ContentType contentType() {
        ContentType contentType = null;
        if (connection.getContentType() != null) {
            // The header is parsed only when present; otherwise the result is null.
            contentType = ContentType.parse(connection.getContentType());
        }
        return contentType;
    }

    @Override
    public long contentLength() {
        try {
            // HttpURLConnection reports -1 when the length is unknown; an exception is turned into
            // 0.
            return connection.getContentLength();
        } catch (Exception e) {
            return 0;
        }
    }
}
