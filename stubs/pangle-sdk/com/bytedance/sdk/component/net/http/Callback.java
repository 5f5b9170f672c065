/* The answer of an asynchronous Call2 under the name that RequestImpl and ResumableDownloader import: a Callback2. */
package com.bytedance.sdk.component.net.http;

public interface Callback extends Callback2 {
}
