/*
 * Keeps one process-wide token client: the first instance builds a request config from global
 * settings and app config, registers it with PushRegistry and then looks the client up by name.
 * sendEvent, updateToken and request forward calls to that client, and do nothing if setup failed.
 * Tokens reported through the observer go into a static cache and, when non-empty, into settings,
 * which getToken uses as a fallback. getInstance(boolean) and setProvider decide when the instance
 * is created and which name it gets.
 */
package com.bytedance.sdk.openadsdk.token;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdManager;
import com.bytedance.sdk.openadsdk.settings.model.app.AppConfigInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;
import app.push.registry.ForwardingListener;
import app.push.registry.PushRegistry;
import app.push.registry.RequestConfig;

public class TokenManager {

    /**
     * Static and volatile, so the observer callback and getToken share it across threads; empty
     * means nothing is cached yet.
     */
    private static volatile String cachedToken = "";
    private final String deviceId;
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * False when initClient failed; sendEvent, updateToken and request then return early.
     */
    private volatile boolean enabled;
    private ForwardingListener tokenClient;
    private static volatile TokenManager instance;
    private volatile String lastToken;
    private volatile static ConfigInfo provider;
    /**
     * Starts at 99999 and is lowered by the constructor from the app config before initClient
     * passes it to the request config.
     */
    private volatile int priority = 99999;

    private TokenManager(String name) {
        String deviceId = GlobalConfig.getInstance().getDeviceId();
        AppConfigInfo config = GlobalConfig.getInstance().getAppConfig();

        // Example: a config that is enabled, allowed and valid but not secure gives 810; if
        // versionCode is 4600 or more and the config is not supported, the later check overrides
        // that with 290. A null config leaves 99999.
        if (config != null) {
            if (!config.isEnabled() || !config.isAllowed() || !config.isValid()) {
                priority = 290;
            } else if (!config.isSecure()) {
                priority = 810;
            }
            if (SdkConstants.versionCode >= 4600 && !config.isSupported()) {
                priority = 290;
            }
        }
        // Both assignments must come before initClient, which reads deviceId and lastToken (still
        // null here) while it builds the config.
        this.lastToken = null;
        this.deviceId = deviceId;
        enabled = initClient(name);
    }

    private boolean initClient(String name) {
        try {
            Context context = SdkContext.getContext();

            RequestConfig.Builder builder = new RequestConfig.Builder(
                    NativeStringDecoder.decodeString(new byte[]{}, 247), deviceId,
                    StringDecodeKt.decode(new byte[]{}, 156), priority);
            // The observer caches every reported value, empty ones included, but persists only
            // non-empty ones, so getToken can recover the last non-empty value from settings.
            builder.setObserver(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String rawData) {
                    TokenManager.saveToken(rawData);
                    if (!TextUtils.isEmpty(rawData)) {
                        SettingsStore.getInstance().setRawTags(rawData);
                    }
                }
            });

            if (!GlobalConfig.getInstance().isDeviceIdAllowed()) {
                builder.addHeader(
                        NativeStringDecoder.decodeString(new byte[]{}, 32), NativeStringDecoder.decodeString(new byte[]{}, 68));
            } else {
                boolean udpWebSocketSecure = GlobalConfig.getInstance().isUdpWebSocketSecure();
                if (!udpWebSocketSecure) {
                    // The constructor's name argument is used only here, when device ids are
                    // allowed and isUdpWebSocketSecure returns false.
                    builder.setErrorPolicy(name);
                }
            }
            if (!GlobalConfig.getInstance().isOptionalDataAllowed()) {
                builder.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 171), StringDecodeKt.decode(new byte[]{}, 80));
            }

            if (!GlobalConfig.getInstance().isExtraDataAllowed()) {
                builder.addHeader(StringDecodeKt.decode(new byte[]{}, 183), StringDecodeKt.decode(new byte[]{}, 203));
            }
            builder.setHost(lastToken);
            builder.setRetryCount(1);
            // ensureClient looks the client up by the same decoded name given to the builder,
            // after init has registered the config.
            PushRegistry.init(context, builder.build());
            PushRegistry.unregister(NativeStringDecoder.decodeString(new byte[]{}, 212));
            ensureClient();

            return true;
        } catch (Throwable e) {
            LogUtils.logError(StringDecodeKt.decode(new byte[]{}, 206), NativeStringDecoder.decodeString(new byte[]{}, 142), e);
        }
        return false;
    }

    public static String saveToken(String token) {
        cachedToken = token;
        return token;
    }

    /**
     * Double-checked locking on the volatile instance; only the first successful call's name is
     * used, and later arguments are ignored.
     */
    private static TokenManager createInstance(String provider) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(provider);
                }
            }
        }
        return instance;
    }

    /**
     * Does not create the instance, so it returns null until getInstance(boolean) or setProvider
     * has created it.
     */
    public static TokenManager getInstance() {
        return instance;
    }

    public void sendEvent(String content) {
        if (!enabled) {
            return;
        }
        ensureClient();
        if (tokenClient != null) {
            tokenClient.delegate.send(content);
        }
    }

    private void ensureClient() {
        if (tokenClient == null) {
            tokenClient = PushRegistry.find(StringDecodeKt.decode(new byte[]{}, 156));
        }
    }

    public void updateToken(String token) {
        if (!enabled) {
            return;
        }
        ensureClient();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Empty and repeated tokens are skipped; lastToken is recorded only when a client exists,
        // so a token given while the client is missing is sent again on the next call.
        if (token.equals(lastToken)) {
            return;
        }
        if (tokenClient != null) {
            lastToken = token;
            tokenClient.delegate.updateToken(token);
        }
    }

    public static String getToken() {
        // If settings hold nothing either, the empty value is returned and the next call reads
        // settings again.
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = SettingsStore.getInstance().getRawTags();
        }
        return cachedToken;
    }

    /**
     * Returns the values the client computes for the given string and body,
     * or an empty map when the client is disabled or missing.
     */
    public Map<String, String> request(String url, byte[] payload) {
        if (!enabled) {
            return new HashMap<>();
        }
        ensureClient();
        if (tokenClient != null) {
            Map<String, String> result = tokenClient.delegate.request(url, payload);
            return result;
        }
        return new HashMap<>();
    }

    /**
     * Stores the config provider and creates the instance if needed.
     *
     * @param provider the new config provider instance.
     */
    public static void setProvider(ConfigInfo provider) {
        TokenManager.provider = provider;
        // The returned instance is discarded; the call only makes sure it exists, named by the
        // provider's identifier when the custom controller is enabled, or null when it is not.
        getInstance(true);
    }

    public static TokenManager getInstance(boolean immediate) {
        if (!GlobalConfig.getInstance().isCustomControllerEnabled()) {
            return createInstance(null);
        }
        if (provider != null) {
            if (instance == null) {
                String deviceId = DeviceIdManager.getIdentifier(provider);
                return createInstance(deviceId);
            }
            return instance;
        }

        // With no provider, immediate creates the instance with a fixed decoded name; otherwise
        // null is returned, even if an instance already exists.
        if (immediate) {
            return createInstance(NativeStringDecoder.decodeString(new byte[]{}, 4));
        }

        return null;
    }


}
