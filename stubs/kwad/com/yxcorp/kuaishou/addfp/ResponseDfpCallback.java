/*
 * Stands for the answer contract of Kuaishou's device fingerprint SDK (com.yxcorp.kuaishou.addfp.ResponseDfpCallback),
 * outside code not in this tree: the egid and device id, or a failure code and message.
 */
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int code, String msg);

    void onSuccess(String egid, String deviceId);
}
