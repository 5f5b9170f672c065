// Stand-in for the download library's network client (com.ss.android.ad.net.client), outside code that
// can't be had: clickhandler.BaseAdRequest only keeps one that it is given; no member is called.
package com.ss.android.ad.net.client;

public class AdNetworkClient {
}
