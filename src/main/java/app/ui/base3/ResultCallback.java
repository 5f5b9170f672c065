package app.ui.base3;

public interface ResultCallback {

    /**
     * 成功回调
     */
    void onSuccess(Object result);

    /**
     * 错误回调
     */
    void onError(Object error);

    /** The fragment that reports to this callback was paused. */
    default void onPaused(androidx.fragment.app.Fragment fragment) {
    }

    /** The fragment that reports to this callback was resumed. */
    default void onResumed(androidx.fragment.app.Fragment fragment) {
    }

}
