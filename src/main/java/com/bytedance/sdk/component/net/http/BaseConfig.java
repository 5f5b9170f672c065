package com.bytedance.sdk.component.net.http;

/** Common base of the client settings ({@link RequestConfig}). */
public abstract class BaseConfig {
}
