// Stands for the Pangle SDK's JS-bridge remote-rule source (missing from the tree); written from
// RouteRegistry (cache size, factory, executor) and DomainPolicy (the fallback MatchRule).
package com.bytedance.sdk.component.dispatch;

import java.util.concurrent.Executor;

public interface UrlMatcher {
    int getCacheSize();

    Factory getFactory();

    Executor getExecutor();

    interface Factory {
    }

    interface MatchRule {
        boolean matches(String url);

        boolean matches(String url, String name);
    }
}
