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

}
