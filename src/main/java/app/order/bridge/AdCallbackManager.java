package app.order.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

import app.service.registry.listener.callback.LoadCallback;
import app.data.model.entities.NamedCount;

/**
 * <pre>
 *     desc   : 广告业务相关回调管理类
 * </pre>
 */
public class AdCallbackManager {

    /**
     * 支付响应列表
     */
    private CopyOnWriteArrayList<LoadCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * 回调结果
     */
    private NamedCount listener;

    private static AdCallbackManager instance;

    private AdCallbackManager() {
    }

    public static AdCallbackManager getInstance() {
        if (null == instance) {
            synchronized (AdCallbackManager.class) {
                if (null == instance) {
                    instance = new AdCallbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 派发支付结果
     *
     * @param listener listener
     */
    public void dispatchResult(final NamedCount listener) {

        if (null == listener) {
            return;
        }
        this.listener = listener;

        for (LoadCallback callback : callbacks) {
            if (null == callback) {
                continue;
            }
            if (listener.count == 0 || listener.count == 2) {
                callback.onSuccess();
            } else {
                callback.onFailure(-1, listener.name);
            }

        }

    }

    public void setListener(NamedCount listener) {
        this.listener = listener;
    }

    /**
     * 添加监听
     *
     * @param callback 支付回调
     */
    public void addCallback(final LoadCallback callback) {

        if (null == callback) {
            return;
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        dispatchResult(listener);
    }
}
