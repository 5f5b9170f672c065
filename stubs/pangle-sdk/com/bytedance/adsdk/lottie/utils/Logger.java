/* Stands for the Pangle SDK's Lottie logger (com.bytedance.adsdk.lottie.utils.Logger): warnings to the Android log. */
package com.bytedance.adsdk.lottie.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
