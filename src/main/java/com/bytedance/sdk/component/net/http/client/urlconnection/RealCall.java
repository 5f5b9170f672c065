/*
 * Runs one HTTP request over HttpURLConnection, either on the caller's thread via execute or
 * through Dispatcher2 via enqueue and the inner AsyncCall. Both paths go through getResponse.
 * getResponse passes the request through any configured interceptors and ends in doRequest.
 * doRequest opens the connection, applies headers, timeouts and body, and wraps the result in an
 * HttpUrlResponse. A call can be started only once. cancel only sets a flag, which is checked
 * before starting and again after the status arrives. The call's RequestTimer is handed to the
 * response and records submit, run, start, connect, send and receive moments.
 */
package com.bytedance.sdk.component.net.http.client.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback2;
import com.bytedance.sdk.component.net.http.Interceptor2;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Payload;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.internal.NamedRunnable;
import com.bytedance.sdk.component.net.http.internal.Utf8Bytes;
import com.bytedance.sdk.component.httpclient.core.RequestTimer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.oooo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.ooOO0o00;

public class RealCall implements Call2 {
    /**
     * Read and set under this object's monitor so that only one start wins.
     */
    private volatile boolean executed;
    private AtomicBoolean canceled = new AtomicBoolean(false);
    public Dispatcher2 dispatcher;
    /**
     * A random UUID fixed for the call's lifetime, so the multipart header set in setupMultipart
     * and the boundaries written in writeFilePart match.
     */
    public final String boundary;
    public RequestTimer timer;
    public Request2 request;

    public RealCall(Request2 request, Dispatcher2 dispatcher) {
        this.boundary = Utf8Bytes.encode(UUID.randomUUID().toString()).utf8();
        this.request = request;
        this.dispatcher = dispatcher;
        timer = new RequestTimer();
    }

    /**
     * True only when the request method matches a fixed name, the payload type is STRING and its
     * text is non-empty.
     */
    private boolean isStringBody(Payload body) {
        if (body == null || request == null) {
            return false;
        }

        if (!ooOO0o00.ooOO0o00(new byte[] {}, 46).equalsIgnoreCase(request.getMethod())) {
            return false;
        }
        if (body.type != Payload.Type.STRING) {
            return false;
        }

        if (TextUtils.isEmpty(body.text)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True only when the method matches a fixed name, the payload type is BYTES and it has at
     * least one byte.
     */
    private boolean isBytesBody(Payload body) {
        if (body == null || request == null) {
            return false;
        }

        if (!ooOO0o00.ooOO0o00(new byte[] {}, 52).equalsIgnoreCase(request.getMethod())) {
            return false;
        }
        if (body.type != Payload.Type.BYTES) {
            return false;
        }

        if (body.bytes == null || body.bytes.length <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Tests whether the request already carries a specific header; doRequest adds the payload's
     * media type only when this returns false.
     */
    private boolean hasHeaders() {

        if (request.getHeaders() == null) {
            return false;
        }
        return request.getHeaders().containsKey(oooo.ooOO0o00(new byte[] {}, 142));
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Call2 cn = copy();
        return cn;
    }

    /**
     * The copy shares the request and dispatcher but gets fresh executed and canceled flags, a new
     * timer and a new boundary, so it can run again.
     */
    public Call2 copy() {
        RealCall cn = new RealCall(request, dispatcher);
        return cn;
    }

    /**
     * Returns null when canceled beforehand or when anything throws, including IOException from
     * doRequest, so callers treat null as failure. With interceptors, a terminal interceptor
     * calling doRequest is appended to a copy of the configured list, leaving the original
     * untouched. The first interceptor then receives a chain over the full list. For example, [A,
     * B] becomes [A, B, terminal] and A runs first.
     */
    public NetResponse getResponse() {
        if (canceled.get()) {
            return null;
        }
        try {
            if (request.config != null && request.config.interceptors != null && request.config.interceptors.size() > 0) {
                List<Interceptor2> interceptorList = new ArrayList<Interceptor2>(request.config.interceptors);
                interceptorList.add(new Interceptor2() {
                    @Override
                    public NetResponse intercept(Chain chain) throws IOException {
                        return doRequest(chain.request());
                    }
                });
                Interceptor2 handler = interceptorList.get(0);
                return handler.intercept(new InterceptorChain(interceptorList, request));
            }
            return doRequest(request);
        } catch(Throwable e) {
            return null;
        }
    }

    @Override
    public void enqueue(Callback2 callback) {
        try {
            // The synchronized check-and-set makes a second start of the same call throw
            // IllegalStateException, which enqueue catches and delivers to the callback as an
            // IOException.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException(oooo.ooOO0o00(new byte[] {}, 65));
                }
                executed = true;
            }
            this.dispatcher.enqueue(new AsyncCall(callback, this));
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure(this, new IOException(e.getMessage()));
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled.get();
    }

    @Override
    public void cancel() {
        // Cancel does not interrupt a request already in flight. doRequest notices the flag after
        // the status is read, then disconnects and returns null.
        canceled.set(true);
    }

    @Override
    public NetResponse execute() throws IOException {
        synchronized (this) {
            if (executed)
                throw new IllegalStateException(ooOO0o00.ooOO0o00(new byte[] {}, 226));
            executed = true;
        }
        try {
            // Failure usually shows up as a null result rather than an exception, because
            // getResponse catches every Throwable. The finally block still unregisters the call
            // from the dispatcher.
            dispatcher.executed(this);
            NetResponse result = getResponse();
            return result;
        } finally {
            dispatcher.finishedSync(this);
        }
    }

    /**
     * Headers, timeouts and method are applied before the output stream is opened or connect is
     * called, because HttpURLConnection refuses them once connected. Any exception is rethrown
     * wrapped in an IOException.
     */
    public NetResponse doRequest(Request2 request) throws IOException {
        HttpURLConnection conn = null;
        long sentMill = 0;
        try {
            RequestTimer t = timer;
            if (t != null) {
                t.onRequestStart();
            }
            conn = (HttpURLConnection) new URL(request.getUrl().toUrl().toString()).openConnection();
            if (request.getHeaders() != null && request.getHeaders().size() > 0) {
                for (Map.Entry<String, List<String>> h : request.getHeaders().entrySet()) {
                    for (String v : h.getValue()) {
                        conn.addRequestProperty(h.getKey(), v);
                    }
                }
            }

            if (request.config != null && request.config.connectUnit != null) {
                // The configured amount is converted to milliseconds through its TimeUnit and cast
                // to int; for example, 10 SECONDS becomes 10000. Without a unit, the connection's
                // default timeouts stay in place.
                conn.setConnectTimeout((int) request.config.connectUnit.toMillis(request.config.connectTimeout));
            }
            if (request.config != null && request.config.readUnit != null) {
                conn.setReadTimeout((int) request.config.readUnit.toMillis(request.config.readTimeout));
            }

            if (request.getPayload() == null) {
                // With no payload, a fixed method name is used and request.getMethod() is ignored.
                conn.setRequestMethod(ooOO0o00.ooOO0o00(new byte[] {}, 199));
            } else {
                if (!hasHeaders() && request.getPayload().mediaType != null) {
                    conn.addRequestProperty(ooOO0o00.ooOO0o00(new byte[] {}, 58), request.getPayload().mediaType.toString());
                }
                String str = request.getMethod();
                conn.setRequestMethod(str);
                // A file payload needs output enabled and the boundary header set before the
                // stream is opened below.
                if (isFileBody(request.getPayload())) {
                    setupMultipart(conn);
                }
                // The body is written only for one fixed method name. The else-if chain checks
                // string, then file, then bytes, so at most one form is written.
                if (oooo.ooOO0o00(new byte[] {}, 9).equalsIgnoreCase(request.getMethod())) {
                    OutputStream outputStream = conn.getOutputStream();
                    if (isStringBody(request.getPayload())) {
                        outputStream.write(request.getPayload().text.getBytes());
                    } else if (isFileBody(request.getPayload())) {
                        writeFilePart(request.getPayload().bytes, outputStream, request.getPayload().getName(), request.getPayload().getFileName());
                    } else if (isBytesBody(request.getPayload())) {
                        outputStream.write(request.getPayload().bytes);
                    }
                    outputStream.flush();
                    // Closing the output stream finishes the body before connect and the status
                    // read below.
                    outputStream.close();
                }
            }
            conn.connect();
            sentMill = System.currentTimeMillis();
            if (timer != null) {
                timer.onConnected();
                timer.setSentAtMillis(sentMill);
            }
            
            // Blocks until the status line arrives, so rcvMill is taken after the response has
            // started. The code is read again later by HttpUrlResponse.
            conn.getResponseCode();
            long rcvMill = System.currentTimeMillis();
            // If the call was canceled while waiting, the connection is dropped and null is
            // returned.
            if (canceled.get()) {
                conn.disconnect();
                conn = null;
                return null;
            }

            HttpUrlResponse urlRsp = new HttpUrlResponse(conn, request);
            urlRsp.sentAtMillis = sentMill;
            urlRsp.receivedAtMillis = rcvMill;
            RequestTimer tr = timer;
            if (tr != null) {
                tr.setReceivedAtMillis(rcvMill);
                urlRsp.timer = tr;
            }
            return urlRsp;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void setupMultipart(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }

        conn.setDoOutput(true);
        conn.setDoInput(true);
        // The value is a fixed prefix followed by this call's boundary.
        conn.setRequestProperty(oooo.ooOO0o00(new byte[] {}, 63), new StringBuilder(oooo.ooOO0o00(new byte[] {}, 170)).append(
                boundary).toString());
    }

    private boolean isFileBody(Payload body) {
        if (body == null || request == null) {
            return false;
        }

        if (!ooOO0o00.ooOO0o00(new byte[] {}, 173).equalsIgnoreCase(request.getMethod())) {
            return false;
        }
        if (body.type != Payload.Type.FILE) {
            return false;
        }
        if (body.bytes == null || body.bytes.length <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Writes one multipart part: an opening boundary line, part header lines built from name,
     * fileName and data.length, the raw bytes, and then a closing boundary. Null data or a null
     * stream writes nothing.
     */
    private void writeFilePart(byte[] data, OutputStream outputStream, String name, String fileName) throws IOException {
        if (data == null) {
            return;
        }
        if (outputStream == null) {
            return;
        }
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, ooOO0o00.ooOO0o00(new byte[] {}, 67)), true);
        writer.append(new StringBuilder(ooOO0o00.ooOO0o00(new byte[] {}, 79)).append(boundary).toString()).append(ooOO0o00.ooOO0o00(new byte[] {}, 9));
        StringBuilder partBuilder = new StringBuilder(oooo.ooOO0o00(new byte[] {}, 148));
        partBuilder.append(name);
        oOoOO00O.o0000o.oOoOO00O.ooOO0o00.ooOO0o00.o0000o(new byte[] {}, 27, partBuilder, fileName);
        writer.append(partBuilder.append(ooOO0o00.ooOO0o00(new byte[] {}, 9)).toString()).append(oooo.ooOO0o00(new byte[] {}, 138));
        writer.append(oooo.ooOO0o00(new byte[] {}, 111)).append(oooo.ooOO0o00(new byte[] {}, 169));
        writer.append(new StringBuilder(oooo.ooOO0o00(new byte[] {}, 161)).append(data.length).toString()).append(oooo.ooOO0o00(new byte[] {}, 106));
        writer.append(oooo.ooOO0o00(new byte[] {}, 173));
        // Flushing the writer before the raw write keeps the buffered header text ahead of the
        // bytes on the stream.
        writer.flush();
        outputStream.write(data);
        writer.append(ooOO0o00.ooOO0o00(new byte[] {}, 180));
        writer.append(new StringBuilder(ooOO0o00.ooOO0o00(new byte[] {}, 211)).append(boundary).append(oooo.ooOO0o00(new byte[] {}, 67)).toString()).append(ooOO0o00.ooOO0o00(new byte[] {}, 97));
        writer.flush();
        writer.close();
    }

    /**
     * Task that Dispatcher2 submits to its pool. It turns the result of getResponse into a
     * callback: onResponse for a non-null response, onFailure for null. Any throwable, including
     * one from the callback itself, also goes to onFailure, wrapped as an IOException when needed.
     */
    public final class AsyncCall extends NamedRunnable {
        private final Callback2 callback;
        private final RealCall client;

        public AsyncCall(Callback2 callback, RealCall client) {
            super(ooOO0o00.ooOO0o00(new byte[] {}, 82));
            this.callback = callback;
            this.client = client;
        }

        @Override
        public void execute() {
            try {
                {
                    RealCall c = client;
                    if (c != null) {
                        RequestTimer rt = c.timer;
                        if (rt != null) {
                            rt.onRun();
                        }
                    }
                }
                NetResponse response = RealCall.this.getResponse();
                if (response == null) {
                    callback.onFailure(RealCall.this, new IOException(oooo.ooOO0o00(new byte[] {}, 51)));
                } else {
                    callback.onResponse(RealCall.this, response);
                }
            } catch (Throwable e) {
                if (e instanceof IOException) {
                    callback.onFailure(RealCall.this, (IOException) e);
                } else {
                    callback.onFailure(RealCall.this, new IOException(e));
                }
            } finally {
                try {
                    // Runs in finally so the running slot is freed and waiting calls are promoted
                    // even on failure; errors here are only logged.
                    client.dispatcher.finishedAsync(this);
                } catch (Throwable e3) {
                    LogUtils.logError(e3);
                }
            }
        }

        /**
         * The dispatcher calls this just before submitting; onRun marks when a pool thread picks
         * the task up, so the gap between them is queueing time.
         */
        public void startTiming() {

            RealCall c = client;
            if (c != null) {
                RequestTimer rt = c.timer;
                if (rt != null) {
                    rt.onSubmit();
                }
            }
        }
    }
}
