/*
 * Stands for the Kuaishou ad SDK's crash capture settings (com.kwad.sdk.crash.CrashConfig), an SDK internal not in
 * this tree: which class-name parts mark a crash as the SDK's own (its packages), and which of those not.
 */
package com.kwad.sdk.crash;

public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private static final String[] INCLUDED = {"com.kwad.", "com.ksad.", "com.kwai."};
    private static final String[] EXCLUDED = {};

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIncludedPackages() {
        return INCLUDED.clone();
    }

    public String[] getExcludedPackages() {
        return EXCLUDED.clone();
    }
}
