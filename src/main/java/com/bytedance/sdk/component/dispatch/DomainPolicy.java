/*
 * Decides whether a named route may run for a URL, returning ALLOW, BLOCK or null for no action.
 * resolve checks the route name against blockedHosts, then the URL host against trustedHosts, then
 * an optional fallback UrlMatcher rule. The UrlRouter config table then overrides that result
 * whenever it gives a non-null answer. Listener calls are forwarded to the static
 * RequestTask.routerRegistry captured at construction, and are skipped when it is null. The public
 * decision methods are synchronized on the instance and reenter each other.
 */
package com.bytedance.sdk.component.dispatch;

import android.net.Uri;

import com.bytedance.component.sdk.annotation.MainThread;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 域名黑白名单与策略
 */
public class DomainPolicy {

    private final UrlRouter config;
    private final RouteRegistry dispatcher;

    private final Set<String> trustedHosts;
    private final Set<String> blockedHosts;
    private UrlMatcher.MatchRule fallbackMatcher;

    /**
     * Both sets are copied into LinkedHashSet, so later changes to the caller's sets have no
     * effect here. Trusted hosts are scanned in the caller's iteration order, and null or empty
     * input gives an empty set.
     */
    public DomainPolicy(UrlRouter config, Set<String> trustedHosts, Set<String> blockedHosts) {
        this.dispatcher=RequestTask.routerRegistry;
        this.config = config;
        if (trustedHosts != null && !trustedHosts.isEmpty()) {
            this.trustedHosts = new LinkedHashSet<>(trustedHosts);
        } else {
            this.trustedHosts = new LinkedHashSet();
        }

        if (blockedHosts != null && !blockedHosts.isEmpty()) {
            this.blockedHosts = new LinkedHashSet<>(blockedHosts);
        } else {
            this.blockedHosts = new LinkedHashSet();
        }


    }

    /**
     * 不查询远程配置表进行决策
     *
     * @param url  链接
     * @param name 方法名
     * @return 同{@link #resolve(boolean, String, RouteInfo)}
     */
    public final synchronized Decision resolveLocal(String url, RouteInfo name) {
        return lookupConfig(url, name, false);
    }

    /**
     * 解析决策，包含域名筛选以及请求方法等判断
     *
     * @param useRemoteConfig 是否查询远程配置表
     * @param url  请求链接
     * @param name 请求名称
     * @return 如果返回null，表示域名不在白名单或者通用域名配置中，不执行任何操作。
     * 如果返回BLOCK，表示此连接不允许发送请求
     * 如果返回ALLOW，表示此请求允许访问请求或者jsb方法调用
     */
    @MainThread
    public final synchronized Decision resolve(boolean useRemoteConfig, String url, RouteInfo name) throws UrlRouter.NotReadyException {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A URL without a host, such as a relative path, gets no decision and never reaches the
        // config table.
        if (host == null) {
            return null;
        }

        Decision decision = null;

        // 基于域名筛选以及黑名单
        if (blockedHosts.contains(name.getName())) {
            // 如果jsb/请求的名字在黑名单中，先标记为禁止
            decision = Decision.BLOCK;
        }
        if (decision == null) {
            for (String trustedHost : trustedHosts) {
                // A host matches when it equals the trusted host or ends with a fixed decoded
                // prefix followed by it. The first match in iteration order wins.
                if (!uri.getHost().equals(trustedHost) && !host.endsWith(NativeStringDecoder.decodeString(new byte[]{-44}, 5) + trustedHost)) {
                } else {
                    decision = Decision.ALLOW;
                    break;
                }
            }
        }

        // 域名未命中时，使用通用匹配规则
        if (decision == null && fallbackMatcher != null) {
            if (fallbackMatcher.matches(url)) {
                // 链接与名字同时命中时不处理，否则允许
                if (fallbackMatcher.matches(url, name.getName())) {
                    // Returns at once, so the config table is not consulted in this case.
                    return null;
                }
                decision = Decision.ALLOW;
            }
        }


        Decision remote = null;
        if (useRemoteConfig) {
            remote = resolveConfig(url, name);
        } else {
            // With useRemoteConfig false, this ends in lookupConfig with remote false, which
            // returns null, so the local decision stands.
            remote = resolveLocal(url, name);
        }
        if (remote != null) {
            return remote;
        }

        return decision;


    }

    public void removeListener(RouteRegistry.Listener listener) {
        if (dispatcher != null) {
            dispatcher.removeListener(listener);
        }
    }

    /**
     * 仅使用配置表进行策略选择
     *
     * @param url     链接
     * @param handler handler
     * @return 决策
     */
    @MainThread
    public final synchronized Decision resolveConfig(String url, RouteInfo handler) throws UrlRouter.NotReadyException {
        return lookupConfig(url, handler, true);
    }

    public void setMatcher(UrlMatcher.MatchRule matcher){
        // The rule is read on each resolve call; null turns off the fallback step.
        this.fallbackMatcher=matcher;
    }

    public void addListener(RouteRegistry.Listener listener) {
        if (dispatcher != null) {
            dispatcher.addListener(listener);
        }
    }

    /**
     * 查询统一的映射表并决策此次请求的处理方式
     *
     * @param url    请求链接
     * @param name   jsb方法的名字
     * @param remote 是否使用远端配置数据
     * @return 决策结果
     */
    private Decision lookupConfig(String url, RouteInfo name, boolean remote) {
        if (remote && config != null) {
            UrlRouter.Result2 result = config.match(url, trustedHosts);
            // Blocked names are checked before allowed ones, so a name listed in both is blocked.
            if (result.blocked.contains(name.getName())) {
                return Decision.BLOCK;
            } else if (result.allowed.contains(name.getName())) {
                return Decision.ALLOW;
            } else {
                // 低于方法要求的最低策略时不处理
                boolean shouldNotAllow = result.policy.compareTo(name.getMinDecision()) < 0;
                if (shouldNotAllow) {
                    return null;
                }
                return result.policy;
            }
        }

        return null;
    }
}
