package sdk.boxad.listener;

public interface ResultCallback {
    void onResult(boolean status, String msg);
}
