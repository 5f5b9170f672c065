// Stand-in for the Pangle SDK's own missing internals: one of the SDK's landing-page activities that
// the click routes pick by class (written from its callers, which only name the class).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

public class TTVideoWebPageActivity extends Activity {
}
