/*
 * Exposes a shared, mutable HashSet of event key strings, built once when the class loads.
 */
package com.bytedance.sdk.openadsdk.core.report;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EventKeys {
   public static final Set<String> keys = new HashSet<>(Arrays.asList(new String[]{}));
}
