/*
 * Keeps SDK express responses keyed by integer id, next to the adapter's log tag, on top of
 * BiddingHelper.
 */
package ads.express.callback;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.dorremex.bridge.BaiduAdAdapter;

public class ResponseCache extends BiddingHelper {

    public String tag = BaiduAdAdapter.TAG;
    public SparseArray<ExpressResponse> responsesById = new SparseArray<>();
}
