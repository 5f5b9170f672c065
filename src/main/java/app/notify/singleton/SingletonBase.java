package app.notify.singleton;

/** The singleton base that the cache wrappers name: the ad layer's one, under this package. */
public class SingletonBase extends app.ads.common.util.singleton.SingletonBase {
    protected SingletonBase() {
    }
}
