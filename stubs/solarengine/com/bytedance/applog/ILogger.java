/* Stand-in for the Bytedance AppLog attribution SDK (com.bytedance.applog, not on Maven Central): the log
 * hook that the app's AnalyticsProvider hands to the SDK's config. */
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable t);
}
