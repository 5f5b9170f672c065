package app.net.http;

/** The app's HTTP facade over the shared HttpClientManager, and the callback of its asynchronous calls. */
public class HttpClient {

    public interface Callback2 {
        void onResponse(ApiResponse response);
    }

    /** Posts a JSON text and returns the answer (code 0 when no answer came). */
    public ApiResponse postJson(String url, String json) {
        return HttpClientManager.getInstance().postString(url, json);
    }
}
