package app.net.http;

/** Timeouts (seconds) of the app's shared OkHttp client. */
public class RequestConfig {
    public long connectTimeout = 10;
    public long readTimeout = 30;
    public long writeTimeout = 30;
}
