/* Stands for the token listener of the outside security SDK (com.volcengine.mobsecBiz, not in this tree) that the ad SDK's TokenManager hands to the request config; written from that caller. No SDK runs here, so no token ever arrives. */
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
