package app.attribution.net;

/** Told when the statistics service fails to fetch its configuration. */
public interface FailureCallback {
    void onFailure(String error);
}
