/* The network log under the name that RequestImpl imports (com.bytedance.sdk.component.network.util): as NetLogger. */
package com.bytedance.sdk.component.network.util;

import com.bytedance.sdk.component.network.log.NetLogger;

public class JsonParseable extends NetLogger {
}
