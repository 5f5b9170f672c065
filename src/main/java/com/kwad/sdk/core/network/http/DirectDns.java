/*
 * Resolves host names for OkHttp by first asking HttpDnsIpManager for an address and turning it
 * into InetAddress objects, and falls back to OkHttp's system resolver when none is given.
 * HttpClientHelper installs it on its shared client.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.HttpDnsIpManager;

import okhttp3.Dns;

public final class DirectDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String address = HttpDnsIpManager.resolveIp(hostname);
        // A null or empty result from HttpDnsIpManager goes straight to the system resolver, and
        // that result is logged before being returned.
        if (!TextUtils.isEmpty(address)) {
            // If the returned address can't be resolved, getAllByName throws UnknownHostException,
            // which reaches OkHttp rather than the system fallback.
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(address));
            if (inetAddresses != null && !inetAddresses.isEmpty()) {
                Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 92), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 243))
                        .append(inetAddresses).toString());
                return inetAddresses;
            } else {
                return SYSTEM.lookup(hostname);
            }
        } else {
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 41),
                    new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 118)).append(SYSTEM.lookup(hostname))
                            .toString());
            return SYSTEM.lookup(hostname);
        }
    }
}
