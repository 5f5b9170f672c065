/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String posId) {
        this.context = context;
    }

    public void loadFeedAd(RequestParameters params, final FeedAdListener l) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                List<NativeResponse> list = new ArrayList<>();
                list.add(new NativeResponse(context));
                l.onNativeLoad(list);
            }
        });
    }

    public void loadExpressAd(RequestParameters params, final ExpressAdListener l) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                List<ExpressResponse> list = new ArrayList<>();
                list.add(new ExpressResponse(context));
                l.onNativeLoad(list);
            }
        });
    }
}
