package app.attribution.net;

/** Told each key and value that the statistics service delivers for a registered name. */
public interface ResultCallback {
    void onResult(String key, String value);
}
