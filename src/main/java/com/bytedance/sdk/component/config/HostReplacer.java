/*
 * Rewrites request URLs to alternative hosts from a remotely loaded host map and watches request
 * outcomes to decide when that configuration should be refreshed. replaceUrlHost swaps a mapped
 * host into outgoing URLs. onResponse and onRequestFailure count bad results per distinct path and
 * resolved IP, and they post a refresh message once the thresholds in RemoteConfig are met.
 * Response headers can also carry a version/timestamp pair that is persisted and, for version
 * 10000, triggers a forced refresh after a random delay. init must run first, because it sets the
 * context, the ConfigLoader and the ReportManager that everything else reads.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.net.http.NetResponse;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.natives.codec.strings.NativeStringDecoder;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import obfuscation.strings.concat.runtime.StringConcatHelper;
import app.codec.strings.StringDecodeKt;

/**
 * Holds mutable counters shared between the synchronized network callbacks and the main-looper
 * handler that performs refreshes.
 */
public class HostReplacer {
    private Context context;
    private ConfigLoader configLoader;
    private boolean enabled;
    private ReplacerListener listener;
    private long lastRequestTime = 0;
    private int appId;
    private ReportManager hostCache;
    private boolean initialized = false;
    /**
     * Version and timestamp of the newest header config seen; loaded from preferences in init when
     * active, otherwise left at these defaults.
     */
    private int version = 0;
    /**
     * Default timestamp; a header timestamp must be strictly greater than the stored one to be
     * accepted, so a parse failure that leaves 0 is always rejected.
     */
    private long timestamp = 19700101000L;
    private int failCount = 0;
    /**
     * The failed and timeout maps act as sets of distinct paths and IPs: values are always 0 and
     * only their size() is read.
     */
    private HashMap<String, Integer> failedPaths = new HashMap<>();
    private HashMap<String, Integer> failedIps = new HashMap<>();
    private int timeoutCount = 0;
    private HashMap<String, Integer> timeoutPaths = new HashMap<>();
    private HashMap<String, Integer> timeoutIps = new HashMap<>();
    private boolean active = true;
    /**
     * Keyed by the replacement host (a value of the host map), not by the original host, and
     * counts bad outcomes for requests sent to that replacement.
     */
    private Map<String, Integer> replacedHostCounts = new HashMap<>();

    public ConfigLoader getConfigLoader() {
        return configLoader;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ReplacerListener getListener() {
        return listener;
    }

    // 获取ReportManager实例
    public ReportManager getHostCache() {
        return hostCache;
    }

    // 获取配置的host映射
    public Map<String, String> getHostMap() {
        // The host map is the extras map of the current RemoteConfig; it is null until init has
        // created the ConfigLoader or while no config is loaded.
        RemoteConfig config = getConfig();
        if (config != null)
            return config.extras;
        return null;
    }

    // 获取配置参数
    public RemoteConfig getConfig() {
        if (configLoader != null)
            return configLoader.getConfig();
        return null;
    }

    // 重置host替换次数
    private void resetHostCount(String replacedHost) {
        if (TextUtils.isEmpty(replacedHost)) return;
        // Only hosts already being counted are reset, so a success on an unmapped host adds no
        // entry.
        if (!replacedHostCounts.containsKey(replacedHost)) return;
        replacedHostCounts.put(replacedHost, 0);
    }

    // 检查替换后的host失败次数是否达到上限
    private boolean isHostBlocked(String host) {
        Map<String, String> hostMap = getHostMap();
        if (hostMap == null) return false;
        // Translates the original host to its replacement before reading the count, because counts
        // are stored under replacement hosts; for example, with A mapped to B and B counted 3
        // times, A is blocked and URLs keep host A.
        String replacedHost = hostMap.get(host);
        if (TextUtils.isEmpty(replacedHost)) {
            return false;
        }
        if ((replacedHostCounts.get(replacedHost) != null && replacedHostCounts.get(replacedHost) >= 3)) {
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 86),
                    StringDecodeKt.decode(new byte[]{}, 45).concat(String.valueOf(host)));
            return true;
        }
        return false;
    }

    // 更新host替换次数
    private void countReplacedHost(String replacedHost) {
        if (TextUtils.isEmpty(replacedHost)) return;
        Map<String, String> hostMap = getHostMap();
        if (hostMap == null) return;
        // Counts only hosts that appear as replacement values, i.e. requests that were already
        // rewritten by replaceUrlHost; original hosts are ignored here.
        if (hostMap.containsValue(replacedHost)) {
            if (replacedHostCounts.get(replacedHost) == null) {
                replacedHostCounts.put(replacedHost, 1);
            }else {
                replacedHostCounts.put(replacedHost, replacedHostCounts.get(replacedHost) + 1);
            }
        }
    }

    // SharedPreferences名称，由前缀和appId组成
    public String getPrefsName() {
        // Each appId gets its own preferences file, so several instances do not overwrite each
        // other's version and timestamp.
        return StringDecodeKt.decode(new byte[]{}, 189) + appId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(ReplacerListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once per instance; later calls return immediately even if they pass a different context
     * or active flag.
     */
    public synchronized void init(Context context, boolean active) {
        if (initialized)
            return;
        this.context = context;
        this.active = active;
        // 初始化配置加载器
        configLoader = new ConfigLoader(context, active, appId);
        // When inactive, the saved version/timestamp are not read and the callbacks below return
        // early, so no refresh is ever scheduled.
        if (active)
            loadPrefs();
        ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 92), StringDecodeKt.decode(new byte[]{}, 20) + active
                + NativeStringDecoder.decode(new byte[]{}, 107) + version
                + StringDecodeKt.decode(new byte[]{}, 111) + timestamp);
        // 初始化ReportManager实例
        hostCache = ReportManagerProvider.getInstance().get(appId, this.context);
        initialized = true;
    }

    // 读取保存的版本和时间戳
    private void loadPrefs() {
        SharedPreferences prefs = PluginPrefs.getSharedPreferences(context,
                getPrefsName(), Context.MODE_PRIVATE);
        version = prefs.getInt(NativeStringDecoder.decode(new byte[]{}, 92), 0);
        timestamp = prefs.getLong(NativeStringDecoder.decode(new byte[]{}, 41), 19700101000L);
    }

    /**
     * Clears both the failure and the timeout tallies together; it runs after any success that
     * follows earlier problems and after each threshold trigger.
     */
    private void resetCounters() {
        ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 101), StringDecodeKt.decode(new byte[]{}, 205));
        failCount = 0;
        failedPaths.clear();
        failedIps.clear();
        timeoutCount = 0;
        timeoutPaths.clear();
        timeoutIps.clear();
    }

    /**
     * Runs on the main looper via the handler. autoRun comes from the message's arg1 and is true
     * only for the version-10000 path in applyRemoteConfig.
     */
    private void tryRefresh(boolean autoRun) {
        RemoteConfig config = getConfig();
        if (null == config) {
            return;
        }
        ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 41),
                StringDecodeKt.decode(new byte[]{}, 249).concat(String.valueOf(autoRun)));
        // 防止频繁刷新
        long now = SystemClock.elapsedRealtime();
        // Throttle for non-forced refreshes: config.timeoutMs is multiplied by 1000 and compared
        // against elapsedRealtime milliseconds, so a value of 30 suppresses another failure-driven
        // refresh within 30000 ms of the last one. Forced refreshes skip the check but still
        // update lastRequestTime.
        if (!autoRun && lastRequestTime + (config.timeoutMs * 1000L) > now) {
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 109), StringDecodeKt.decode(new byte[]{}, 4));
            return;
        }
        lastRequestTime = now;
        // 触发刷新
        ReportManagerProvider.getInstance().get(appId, context).refresh();
    }

    // 按host映射替换URL中的host
    public String replaceUrlHost(String originUrl) {
        // Returns the input unchanged in every path except a mapped, unblocked host whose URL
        // begins with the expected prefix.
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        // URLs containing any of these three markers are never rewritten.
        if (originUrl.contains(NativeStringDecoder.decode(new byte[]{}, 80))
                || originUrl.contains(NativeStringDecoder.decode(new byte[]{}, 4))
                || originUrl.contains(NativeStringDecoder.decode(new byte[]{}, 183))) {
            return originUrl;
        }

        String protocol = null;
        String host = null;

        // 解析URL
        try {
            // A malformed URL is logged and leaves protocol null, so the protocol check below
            // falls through and the original URL is returned.
            URL oldUrl = new URL(originUrl);
            protocol = oldUrl.getProtocol();
            host = oldUrl.getHost();
        } catch (Throwable e) {
            LogUtils.log(e);
        }

        // 仅处理指定协议
        if (!TextUtils.isEmpty(protocol) && (StringDecodeKt.decode(new byte[]{}, 114).equals(protocol)
                || StringDecodeKt.decode(new byte[]{}, 104).equals(protocol))) {
            if (!TextUtils.isEmpty(host)) {

                // 检查host是否已失败，不再替换
                if (isHostBlocked(host)) {
                    ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 231),
                            NativeStringDecoder.decode(new byte[]{}, 224).concat(String.valueOf(host)));
                    return originUrl;
                }

                Map<String, String> hostMap = getHostMap();
                // 检查是否存在与当前host对应的备选host
                if (hostMap != null && hostMap.containsKey(host)) {
                    // 获取当前host对应的备选host
                    String value = hostMap.get(host);
                    if (TextUtils.isEmpty(value)) {
                        return originUrl;
                    }
                    ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 64),
                            NativeStringDecoder.decode(new byte[]{}, 79).concat(originUrl));
                    // 构造待查找前缀
                    StringBuilder oldPrefixBuilder = new StringBuilder().append(protocol);
                    // The old prefix is the protocol, a decoded separator and the original host;
                    // the new prefix uses the same protocol with the replacement host, so only the
                    // authority at the start of the URL changes.
                    String oldPrefix = StringConcatHelper.concatDecoded(new byte[]{}, 133, oldPrefixBuilder, host);
                    // 构造替换前缀
                    StringBuilder newPrefixBuilder = StringConcatHelper.builderOf(protocol);
                    String newPrefix = StringConcatHelper.concatDecoded(new byte[]{}, 195, newPrefixBuilder, value);
                    // replaceFirst treats oldPrefix as a regular expression; because startsWith
                    // already matched it literally at index 0, the first regex match is at the
                    // start.
                    if (originUrl.startsWith(oldPrefix)) {
                        originUrl = originUrl.replaceFirst(oldPrefix, newPrefix);
                    }
                    ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 162),
                            NativeStringDecoder.decode(new byte[]{}, 203).concat(String.valueOf(originUrl)));
                    // 用备选Host来替换
                    return originUrl;
                } else {
                    ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 167),
                            StringDecodeKt.decode(new byte[]{}, 183).concat(String.valueOf(host)));
                }
            }
        }
        return originUrl;
    }

    // 判断是否是白名单中的错误码
    private boolean isCodeListed(int code) {
        // Codes below 100 or at 1000 and above count as listed, so they never affect the counters.
        if (code < 100 || code >= 1000)
            return true;
        RemoteConfig config = getConfig();
        // Matches by substring on the configId string; for example, a configId of "404,503" lists
        // 503, and a missing or empty configId lists nothing.
        return null != config
                && !TextUtils.isEmpty(config.configId)
                && config.configId.contains(String.valueOf(code));
    }

    // 判断是否是正常响应码
    private boolean isSuccessCode(int code) {
        // Redirects (3xx) count as success, just like 2xx.
        return code >= 200 && code < 400;
    }

    public synchronized void onResponse(Request2 request, NetResponse response) {
        if (null == request) return;
        if (null == response) return;
        if (!active) return;
        // Outcomes are not counted while offline, so loss of connectivity cannot push the counters
        // toward a refresh.
        if (!NetworkUtils.isNetworkConnected(context)) return;

        URL url = null;
        try {
            url = request.getUrl().toUrl();
        } catch (Exception e) {
        }
        if (null == url) {
            return;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        // Resolves the host to an IP with a DNS lookup on the calling thread; if resolution fails,
        // the response is skipped entirely.
        String cip = resolveHostAddress(request);

        int code = response.code();

        // 仅处理指定协议
        if (!StringDecodeKt.decode(new byte[]{}, 132).equals(protocol)
                && !NativeStringDecoder.decode(new byte[]{}, 171).equals(protocol)) {
            return;
        }

        if (TextUtils.isEmpty(cip)) {
            return;
        }
        ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 153), NativeStringDecoder.decode(new byte[]{}, 255) + protocol
                + StringDecodeKt.decode(new byte[]{}, 164) + host
                + NativeStringDecoder.decode(new byte[]{}, 224) + cip
                + NativeStringDecoder.decode(new byte[]{}, 193) + code);

        RemoteConfig config = getConfig();
        // Header-carried versions are processed on every response, successful or not, but only
        // while the remote config is enabled.
        if (config != null && config.enabled) {
            applyRemoteConfig(response, host);
        }

        if (null == config) {
            return;
        }
        // NOTE：记录日志
        ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 128), StringDecodeKt.decode(new byte[]{}, 101) + protocol
                + StringDecodeKt.decode(new byte[]{}, 183) + host
                + NativeStringDecoder.decode(new byte[]{}, 12) + cip
                + NativeStringDecoder.decode(new byte[]{}, 207) + code
                + StringDecodeKt.decode(new byte[]{}, 96) + failCount
                + StringDecodeKt.decode(new byte[]{}, 74) + failedPaths.size()
                + NativeStringDecoder.decode(new byte[]{}, 36) + failedIps.size()
                + StringDecodeKt.decode(new byte[]{}, 62) + timeoutCount
                + StringDecodeKt.decode(new byte[]{}, 74) + timeoutPaths.size()
                + StringDecodeKt.decode(new byte[]{}, 161) + timeoutIps.size());
        // Non-positive codes are dropped after the header check, so they neither reset nor
        // increment anything.
        if (code <= 0) {
            return;
        }

        // 响应码正常
        if (isSuccessCode(code)) {
            // 之前有失败，则需要重置
            if (failCount > 0 || timeoutCount > 0) {
                resetCounters();
            }
            // reset replaced host count
            resetHostCount(host);
            return;
        }

        // NOTE: 若响应码在白名单内，直接忽略
        if (isCodeListed(code)) {
            return;
        }

        // NOTE：执行到这里，说明非正常响应码且不在白名单内
        timeoutCount++;
        timeoutPaths.put(path, 0);
        timeoutIps.put(cip, 0);

        // NOTE：检测次数是否超过阈值
        if (timeoutCount >= config.maxRetries
                && timeoutPaths.size() >= config.version
                && timeoutIps.size() >= config.batchSize) {
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 148), StringDecodeKt.decode(new byte[]{}, 156) + protocol
                    + NativeStringDecoder.decode(new byte[]{}, 7) + host
                    + NativeStringDecoder.decode(new byte[]{}, 126) + cip
                    + NativeStringDecoder.decode(new byte[]{}, 93) + code);
            // Non-forced, so tryRefresh still applies its throttle; the counters reset even if no
            // message is posted because one is already pending.
            scheduleRefresh(false, 0);
            resetCounters();
        }
        // NOTE：若发生域名替换，保存替换后的host，用于以替换次数为标准停止继续替换
        countReplacedHost(host);
    }

    /**
     * Returns an empty string when the URL is absent or the lookup throws, and callers treat that
     * as unresolved.
     */
    private String resolveHostAddress(Request2 request) {
        String cip = "";
        if (request != null && request.getUrl() != null && request.getUrl().toUrl() != null) {
            try {
                cip = InetAddress.getByName(request.getUrl().toUrl().getHost()).getHostAddress();
            } catch (Exception e) {
            }
        }
        return cip;
    }

    /**
     * Handles transport-level failures, which use their own counter and their own RemoteConfig
     * thresholds separate from bad response codes.
     */
    public synchronized void onRequestFailure(Request2 request, Exception exception) {
        if (null == request || null == request.getUrl() || null == exception) {
            return;
        }
        if (!active) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        // 解析URL
        URL url = null;
        try {
            url = request.getUrl().toUrl();
        } catch (Exception e) {
        }
        if (null == url) {
            return;
        }
        String protocol = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        // Unlike onResponse, an unresolved address does not stop processing here; every such
        // failure is recorded under the same IP key.
        String cip = resolveHostAddress(request);

        // 仅处理指定协议
        if (!NativeStringDecoder.decode(new byte[]{}, 145).equals(protocol)
                && !StringDecodeKt.decode(new byte[]{}, 201).equals(protocol)) {
            return;
        }

        // 检查是否可以处理
        RemoteConfig config = getConfig();
        if (null == config) {
            return;
        }
        ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 111), NativeStringDecoder.decode(new byte[]{}, 80) + protocol
                + StringDecodeKt.decode(new byte[]{}, 170) + host
                + NativeStringDecoder.decode(new byte[]{}, 100) + cip
                + NativeStringDecoder.decode(new byte[]{}, 248) + failCount
                + NativeStringDecoder.decode(new byte[]{}, 204) + failedPaths.size()
                + NativeStringDecoder.decode(new byte[]{}, 201) + failedIps.size()
                + NativeStringDecoder.decode(new byte[]{}, 164) + timeoutCount
                + NativeStringDecoder.decode(new byte[]{}, 123) + timeoutPaths.size()
                + StringDecodeKt.decode(new byte[]{}, 8) + timeoutIps.size());

        // 失败数增加
        failCount++;
        failedPaths.put(path, 0);
        failedIps.put(cip, 0);

        // 检测失败次数是否超过阈值
        if (failCount >= config.maxEntries
                && failedPaths.size() >= config.minLevel
                && failedIps.size() >= config.sampleRate) {
            ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 233), NativeStringDecoder.decode(new byte[]{}, 42) + protocol
                    + NativeStringDecoder.decode(new byte[]{}, 200) + host
                    + StringDecodeKt.decode(new byte[]{}, 217) + cip);
            scheduleRefresh(false, 0);
            resetCounters();
        }
        // NOTE：若发生域名替换，保存替换后的host，用于以替换次数为标准停止继续替换
        countReplacedHost(host);
    }

    // 从响应头读取配置版本与时间戳，较新时保存，并在特定版本时安排刷新
    private void applyRemoteConfig(NetResponse response, String host) {
        // Called only from onResponse while the config is enabled; host is used only for log
        // messages.
        if (null == response) {
            return;
        }
        if (!active) {
            return;
        }
        // 读取配置版本信息
        String paramLine = response.header(StringDecodeKt.decode(new byte[]{}, 51), null);
        // 不存在时直接跳过
        if (TextUtils.isEmpty(paramLine)) {
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 237),
                    StringDecodeKt.decode(new byte[]{}, 41).concat(String.valueOf(host)));
            return;
        }
        // The header must split into exactly two fields, version then timestamp; any other count
        // leaves the stored values unchanged.
        String[] configParams = paramLine.split(NativeStringDecoder.decode(new byte[]{}, 107));
        if (null == configParams || configParams.length != 2) {
            ConfigLog.log(NativeStringDecoder.decode(new byte[]{}, 4),
                    StringDecodeKt.decode(new byte[]{}, 128).concat(String.valueOf(host)));
            return;
        }
        int cfgVersion = 0;
        long cfgTime = 0;
        // 提取配置版本和时间
        try {
            // If either parse throws, the method continues with whatever was parsed before the
            // failure, and a cfgTime still at 0 is then rejected by the timestamp comparison.
            cfgVersion = Integer.parseInt(configParams[0]);
            cfgTime = Long.parseLong(configParams[1]);
        } catch (Throwable e) {
            LogUtils.log(e);
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 194),
                    StringDecodeKt.decode(new byte[]{}, 253).concat(String.valueOf(host)));
        }
        // NOTE：输出日志
        String logTag = StringDecodeKt.decode(new byte[]{}, 220);
        StringBuilder logBuilder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 62));
        logBuilder.append(version);
        logBuilder.append(StringDecodeKt.decode(new byte[]{}, 29));
        logBuilder.append(timestamp);
        StringConcatHelper.appendDecodedInt(new byte[]{}, 168, logBuilder, cfgVersion);
        StringConcatHelper.appendDecodedLong(new byte[]{}, 103, logBuilder, cfgTime);
        ConfigLog.log(logTag,
                logBuilder.append(NativeStringDecoder.decode(new byte[]{}, 63)).append(host).toString());

        // Only the timestamp decides freshness; a newer timestamp replaces the stored version even
        // when the version number is lower.
        if (cfgTime <= timestamp) {
            // 缓存是旧的配置
            return;
        }
        // 版本更新
        version = cfgVersion;
        timestamp = cfgTime;
        // 保存版本和时间信息
        SharedPreferences prefs = PluginPrefs.getSharedPreferences(context,
                getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringDecodeKt.decode(new byte[]{}, 165), cfgVersion);
        editor.putLong(NativeStringDecoder.decode(new byte[]{}, 207), cfgTime);
        // apply() writes asynchronously; the in-memory fields already hold the new values for the
        // next comparison.
        editor.apply();
        // 若版本号是指定Version，则立即刷新配置
        if (version == 10000) {
            RemoteConfig config = getConfig();
            if (null == config) {
                return;
            }
            // NOTE：对于立即刷新的情况，随机延迟刷新
            long delay = 0;
            // Spreads refreshes across clients: with expireMinutes 5, nextInt returns 0 to 4,
            // giving a delay of 0 to 4000 ms; with expireMinutes 0 or less the message is sent
            // immediately.
            Random random = new Random(System.currentTimeMillis());
            if (config.expireMinutes > 0) {
                delay = (1000L * random.nextInt(config.expireMinutes));
            }
            ConfigLog.log(StringDecodeKt.decode(new byte[]{}, 115), NativeStringDecoder.decode(new byte[]{}, 253) + delay
                    + StringDecodeKt.decode(new byte[]{}, 60) + host);
            scheduleRefresh(true, delay);
        }
    }

    /**
     * Uses message id 10000 as a single-slot guard: while such a message is pending, further
     * requests are dropped, including a forced one arriving after a non-forced one.
     */
    private void scheduleRefresh(boolean force, long delay) {
        // NOTE：防止多次触发刷新
        if (handler.hasMessages(10000)) {
            return;
        }

        Message msg = handler.obtainMessage();
        msg.what = 10000;
        // arg1 carries the force flag to the handler, which reads it back as autoRun for
        // tryRefresh.
        msg.arg1 = (force ? 1 : 0);
        if (delay > 0) {
            handler.sendMessageDelayed(msg, delay);
        } else {
            handler.sendMessage(msg);
        }
    }

    // 处理刷新消息
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean autoRun = (msg.arg1 != 0);
                tryRefresh(autoRun);
            }
        }
    };

    // 清空替换次数
    public void clearReplacedCounts() {
        // Lifts every replacement block at once, while the failure and timeout tallies are left as
        // they are.
        this.replacedHostCounts.clear();
    }

    private HostReplacer() {
    }

    /**
     * Only the appId is set here; the instance does nothing useful until init supplies a context.
     */
    public HostReplacer(int appid) {
        appId = appid;
    }
}
