package app.analytics.core.base.singleton;

/** The singleton base under the name the event manager uses: the ad layer's one. */
public class SingletonBase extends app.ads.common.util.singleton.SingletonBase {
    protected SingletonBase() {
    }
}
