/*
 * Callback pair: onResult reports success, and onError reports failure with a code, a message and
 * info.
 */
package app.lifecycle;

public interface ResultCallback {

    void onResult(String info, int currency, String type, String msg);


    void onError(int code, String msg, String info);

}
