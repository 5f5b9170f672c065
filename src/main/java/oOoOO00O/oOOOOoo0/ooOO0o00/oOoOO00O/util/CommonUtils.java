package oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small helpers of the floating panels: keys, clipboard, time text, orientation, toasts. */
public final class CommonUtils {
    /** The key that stands for a popup registered without one. */
    public static final String DEFAULT_KEY = "default";

    private CommonUtils() {
    }

    /** The key itself, or {@link #DEFAULT_KEY} when it is null or empty. */
    public static String emptyToDefault(String key) {
        return TextUtils.isEmpty(key) ? DEFAULT_KEY : key;
    }

    /** Puts plain text on the clipboard. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** The time as yyyy-MM-dd HH:mm:ss in the device's zone. */
    public static String formatTimeDefault(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
