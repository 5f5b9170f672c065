/*
 * Decides a policy for a URL from rules grouped by root domain, and keeps an LRU cache of results.
 * match returns DEFAULT for URLs without an authority and WHITELISTED for listed hosts and their
 * subdomains. For other URLs it drops the query and fragment, checks the cache, and otherwise
 * calls resolve. resolve takes the last two host labels, applies every rule in that domain's list
 * whose pattern is found in the URL, and merges their policies and string lists. Rules are loaded
 * by parseRules, either at construction from a non-null source or through update. Until then,
 * getRules throws NotReadyException.
 */
package com.bytedance.sdk.component.dispatch;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.component.sdk.annotation.WorkerThread;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlRouter {
    /**
     * Keyed by the scheme, authority and path string that match builds.
     */
    private final LruCache<String, Result2> cache;
    /**
     * Volatile so that a load done on a worker thread is seen by matching threads. parseRules sets
     * it even after a parse error.
     */
    private volatile boolean ready = false;
    /**
     * parseRules clears and then refills this map, so a concurrent match can see it empty or
     * partly filled.
     */
    private final Map<String, List<Rule>> routes = new ConcurrentHashMap<>();
    private final String name;
    private final UrlMatcher.Factory configProvider;

    static private String buildLogTag(String selfName) {
        return NativeStringDecoder.decode(new byte[]{}, 155).concat(String.valueOf(selfName));
    }

    @WorkerThread
    public UrlRouter(String name, int cacheSize, UrlMatcher.Factory configProvider,
              Executor executor, JSONObject source) {
        this.name = name;
        // A size of zero or less falls back to 16 entries, because LruCache rejects sizes that are
        // not positive.
        if (cacheSize <= 0) {
            cache = new LruCache<>(16);
        } else {
            cache = new LruCache<>(cacheSize);
        }
        this.configProvider = configProvider;
        if (source == null) {
            buildLogTag(name);
            new Object() {
            };
        } else {
            update(source);
        }
    }

    /**
     * Returns null when the root domain has no entry.
     */
    private List<Rule> getRules(String name) throws NotReadyException {
        if (!ready) {
            throw new NotReadyException(NativeStringDecoder.decode(new byte[]{}, 180));
        }

        return routes.get(name);
    }

    // Keeps only the last two labels of the host.
    private static String getRootDomain(String netLoc) {
        // A null host gives null, which resolve turns into DEFAULT.
        if (netLoc == null) {
            return null;
        }
        String[] segments = netLoc.split(StringDecodeKt.decode(new byte[]{}, 106));
        // A single label gives null. Exactly two labels return the input unchanged; more labels
        // return the last two joined with the fixed separator.
        if (segments.length < 2) {
            return null;
        } else if (segments.length == 2) {
            return netLoc;
        }

        return segments[segments.length - 2] + StringDecodeKt.decode(new byte[]{}, 119) + segments[segments.length - 1];
    }

    public void update(JSONObject source) {
        parseRules(source);
        buildLogTag(name);
    }

    public Result2 match(String url, Set<String> urlWhiteList) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        // Keeps only scheme, authority and path, so two URLs that differ only in query or fragment
        // share one cache entry and one result.
        Uri cleared = new Uri.Builder()
                .scheme(scheme)
                .authority(authority)
                .path(path).build();
        Result2 result = new Result2();
        // Relative or opaque URIs have no authority and return DEFAULT without caching.
        if (authority == null || authority.isEmpty()) {
            result.policy = Decision.DEFAULT;
            return result;
        }
        // Whitelisted hosts and their subdomains skip the rule lookup.
        for (String domain : urlWhiteList) {
            // getAuthority includes any port or user info, so "host:8080" does not equal a listed
            // "host". A suffix match needs the fixed separator before the domain.
            if (authority.equals(domain)
                    || authority.endsWith(StringDecodeKt.decode(new byte[]{}, 176).concat(String.valueOf(domain)))) {
                result.policy = Decision.WHITELISTED;
                return result;
            }
        }
        String censored = cleared.toString();
        Result2 cachedResult = cache.get(censored);
        // A cache hit returns the shared Result2 instance, so a caller that changes its sets also
        // changes what later matches see.
        if (cachedResult != null) {
            return cachedResult;
        }
        // NotReadyException is unchecked and reaches the caller of match when rules were never
        // loaded.
        Result2 newResult = resolve(censored);
        return newResult;
    }

    @WorkerThread
    private static Rule parseRule(JSONObject source) throws JSONException {
        final Rule result = new Rule();

        // A missing key throws JSONException, which stops parseRules. An invalid regex throws
        // PatternSyntaxException, which the JSONException handler does not catch.
        result.pattern = Pattern.compile(source.getString(NativeStringDecoder.decode(new byte[]{}, 107)));
        result.policy = Decision.fromString(source.getString(NativeStringDecoder.decode(new byte[]{}, 96)));

        result.excludes = new ArrayList<>();
        // Both string lists are optional; when the key is absent, the list stays empty.
        JSONArray excludeNode = source.optJSONArray(StringDecodeKt.decode(new byte[]{}, 46));
        if (excludeNode != null) {
            for (int i = 0; i < excludeNode.length(); i++) {
                String exclude = excludeNode.getString(i);
                result.excludes.add(exclude);
            }
        }

        result.includes = new ArrayList<>();
        JSONArray includeNode = source.optJSONArray(StringDecodeKt.decode(new byte[]{}, 101));
        if (includeNode != null) {
            for (int i = 0; i < includeNode.length(); i++) {
                String include = includeNode.getString(i);
                result.includes.add(include);
            }
        }

        return result;
    }

    @WorkerThread
    private void parseRules(JSONObject source) {
        // Clearing first makes update replace the rule set instead of merging into it.
        routes.clear();
        try {
            JSONObject rules = source.getJSONObject(StringDecodeKt.decode(new byte[]{}, 112));
            Iterator<String> it = rules.keys();
            while (it.hasNext()) {
                String name = it.next();
                JSONArray node = rules.getJSONArray(name);
                List<Rule> subRules = new LinkedList<>();
                // The list is stored before it is filled, so after a JSONException the names and
                // rules already read stay in place.
                routes.put(name, subRules);
                for (int i = 0; i < node.length(); i++) {
                    JSONObject ruleSource = node.getJSONObject(i);
                    Rule subRule = parseRule(ruleSource);
                    subRules.add(subRule);
                }
            }
        } catch (JSONException e) {
            // The error is only logged, and the router is then marked ready with whatever rules
            // were read.
            Logger2.logError(StringDecodeKt.decode(new byte[]{}, 7) + source.toString(), e);
        }
        ready = true;
    }

    private Result2 resolve(String url) throws NotReadyException {
        final Result2 result = new Result2();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String domain = uri.getAuthority();
        String rootDomain = getRootDomain(domain);
        if (TextUtils.isEmpty(scheme)
                || TextUtils.isEmpty(domain)
                || rootDomain == null) {
            result.policy = Decision.DEFAULT;
            return result;
        }
        List<Rule> rules = getRules(rootDomain);
        // An unknown root domain returns DEFAULT without caching, so each such call repeats the
        // lookup.
        if (rules == null) {
            return result;
        }

        for (Rule rule : rules) {
            if (rule.pattern.matcher(url).find()) {
                // compareTo follows Decision's declaration order. The highest-ranked matching
                // policy wins, whatever the order of the rules; for example, ranks 1 and then 3
                // give 3, and so do 3 and then 1.
                if (rule.policy.compareTo(result.policy) >= 0) {
                    result.policy = rule.policy;
                }
                // Lists from every matching rule are merged into sets, so duplicates across rules
                // collapse.
                result.allowed.addAll(rule.excludes);
                result.blocked.addAll(rule.includes);
            }
        }
        // Only results for a root domain that has a rule list are cached.
        cache.put(url, result);
        return result;
    }

    /**
     * One parsed rule: a regex searched within the cleaned URL, a policy, and two string lists
     * that resolve merges.
     */
    public static final class Rule {

        public List<String> excludes;

        public List<String> includes;

        public Pattern pattern;

        public Decision policy;

        private Rule() {
        }
    }

    public static class NotReadyException extends IllegalStateException {
        public NotReadyException(String s) {
            super(s);
        }
    }

    /**
     * A fresh result starts with DEFAULT and empty sets, which is what match and resolve return on
     * their early exits.
     */
    public static final class Result2 {
        public Set<String> allowed = new HashSet<>();
        public Set<String> blocked = new HashSet<>();

        public Decision policy = Decision.DEFAULT;
    }
}
