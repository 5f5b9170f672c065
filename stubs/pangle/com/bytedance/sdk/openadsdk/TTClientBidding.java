// Stand-in for the Pangle (CSJ) ad SDK's public API: client-side bidding on a loaded ad.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTClientBidding {
    /** Extra values of the loaded ad; "price" holds its price (Integer). */
    Map<String, Object> getMediaExtraInfo();

    void win(Double price);

    void loss(Double price, String reason, String winBidder);
}
