package app.notify.core.base;

/** The singleton base under the name the dialog and log-report classes use: the ad layer's one. */
public class SingletonBase extends app.ads.common.util.singleton.SingletonBase {
    protected SingletonBase() {
    }
}
