package app.ads.session;

import ads.nativead.cache.NativeAdPresenter;
import ads.nativead.cache.Record;
import app.ads.config.DefaultStore;
import app.filter.item.RequestParams;

/**
 * One ad request as AdEventRouter and the per-placement AdController queue it: a screen's
 * AdSession or a PushAction that fills the cache. Its request params, the presenter bound to it,
 * its size, priority and kind, and the stages the controller reports back to it.
 */
public interface AdRequest {
    RequestParams getAdData();

    NativeAdPresenter getAdState();

    void setAdState(NativeAdPresenter presenter);

    int getPriority();

    int adType();

    int value();

    int getWidth();

    int getHeight();

    void load();

    void close();

    void onEvent(Record record, String message);

    default void onEvent(Record record) {
        onEvent(record, "");
    }

    /** Writes the stage a request reached in the router (queued, dropped). */
    static void log(AdRequest ad, Record record) {
        DefaultStore.INSTANCE.log(ad.getAdData().getName(), String.valueOf(record));
    }
}
