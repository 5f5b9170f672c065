// Stand-in for the Pangle SDK's own missing internals: the express ad's own web client type (written from
// widget.webclient.AdWebViewClient, which lets such a client load what it would otherwise block). No
// express web client exists here: nothing is of this type.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface ExpressWebClient {
}
