/* The same network log as NetLogger, under the name that ResumableDownloader imports. */
package com.bytedance.sdk.component.network.log;

public class NetLog extends NetLogger {
}
