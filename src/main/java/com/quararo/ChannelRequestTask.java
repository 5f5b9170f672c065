/*
 * Looks up a buy channel for an attribution account id over HTTP. run builds a URL from a
 * DeviceInfo remote config value followed by the StringCodec-encoded raw id, and attaches three
 * headers: app data path, install identity and channel. It logs those headers, then issues an
 * asynchronous GET whose reply goes to a ChannelResponseCallback that holds this task and the URL.
 */
package com.quararo;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;
import app.assets.config.StringCodec;
import app.net.http.HttpClientManager;

public class ChannelRequestTask implements Runnable {
    public final SolarEnginePlugin plugin;
    public final String rawId;
    public final String channel;

    /**
     * All three fields are final because ChannelResponseCallback reads plugin and channel back
     * through its task reference once the response arrives.
     */
    public ChannelRequestTask(SolarEnginePlugin plugin, String rawId, String channel) {
        this.plugin = plugin;
        this.rawId = rawId;
        this.channel = channel;
    }

    @Override
    public void run() {
        String url = DeviceInfo.fetchRemoteConfig(StringDecodeKt.getDecodeString(new byte[] {}, 149), NativeStringDecoder.decodeString(new byte[] {}, 227)) + StringCodec.encode(rawId);

        HashMap<String, String> eventParam = new HashMap<>();
        String appenv = DeviceInfo.getAppDataPath();
        eventParam.put(StringDecodeKt.getDecodeString(new byte[] {}, 99), appenv);
        String keyValue = DeviceInfo.getInstallIdentity();
        eventParam.put(NativeStringDecoder.decodeString(new byte[] {}, 219), keyValue);
        String plutForm = channel ;
        eventParam.put(StringDecodeKt.getDecodeString(new byte[] {}, 221), plutForm);
        AppLog2.debug(StringDecodeKt.getDecodeString(new byte[] {}, 33), NativeStringDecoder.decodeString(new byte[] {}, 178) + eventParam);
        HttpClientManager.getInstance().getAsyncWithHeaders(url, null, eventParam, new ChannelResponseCallback(this, url), StringDecodeKt.getDecodeString(new byte[] {}, 166));
    }
}
