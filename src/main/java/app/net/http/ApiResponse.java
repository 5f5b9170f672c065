package app.net.http;

/** One answer of the app's HTTP client: the status code (or -1 on a failed call), status text, body text and bytes. */
public class ApiResponse {
    private int code;
    private String url;
    private String message;
    private byte[] body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /** The body text (callers read a plain GET's answer this way). */
    @Override
    public String toString() {
        return message == null ? "" : message;
    }
}
