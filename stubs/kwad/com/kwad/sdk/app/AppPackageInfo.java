/*
 * Stands for the Kuaishou ad SDK's installed-app record (com.kwad.sdk.app.AppPackageInfo), an SDK internal not in
 * this tree: what AppPackageCollector reads of one installed package.
 */
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public boolean isSystemApp;
    public String versionName;
    public long firstInstallTime;
    public long lastUpdateTime;
    public String appName;
    /** How the package was found (3: from the host's own list). */
    public int reportMethod;
}
