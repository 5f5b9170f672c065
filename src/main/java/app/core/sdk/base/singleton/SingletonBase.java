package app.core.sdk.base.singleton;

/** The singleton base that the remote config names: the ad layer's one, under this package. */
public class SingletonBase extends app.ads.common.util.singleton.SingletonBase {
    protected SingletonBase() {
    }
}
