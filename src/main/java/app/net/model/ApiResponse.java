package app.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of an answer of the app's config API: a status code, a message and the data.
 * Code 200 is success; anything else is an error.
 */
public class ApiResponse<T> {
    public static final int CODE_OK = 200;

    /** Builds answers (callers write {@code ApiResponse.Companion.create(data)}). */
    public static final Factory Companion = new Factory();

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_OK;
    }

    public boolean isError() {
        return !isSuccess();
    }

    public static final class Factory {
        private Factory() {
        }

        public <T> ApiResponse<T> create(T data) {
            return new ApiResponse<>(CODE_OK, "", data);
        }

        public <T> ApiResponse<T> error(int code, String message) {
            return new ApiResponse<>(code, message, null);
        }
    }
}
