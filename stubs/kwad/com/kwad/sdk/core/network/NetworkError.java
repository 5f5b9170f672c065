/*
 * Stands for the Kuaishou ad SDK's error table of the network layer (com.kwad.sdk.core.network.NetworkError),
 * an SDK internal not in this tree: each error has a code and a message that the loaders hand to the
 * app's listeners. The codes and texts here are the stand-in's own.
 */
package com.kwad.sdk.core.network;

public enum NetworkError {
    REQUEST_ERROR(40001, "network request failed"),
    PARSE_JSON_ERROR(40002, "data parse error"),
    DATA_EMPTY(40003, "no ad returned"),
    LOAD_ERROR(40004, "ad load failed"),
    TIMEOUT_ERROR(40005, "network timeout"),
    timeoutError(40005, "network timeout"),
    unknownError(40006, "unknown error");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
