package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

/** The Baidu feed ads loaded and not yet shown, by item id; bidding losses go through {@link BiddingHelper}. */
public class BaiduNativeAdHolder extends BiddingHelper {
    public final SparseArray<NativeResponse> nativeResponses = new SparseArray<>();
}
