/*
 * Shows toast messages through one shared static Toast built on the application context from
 * AppManager. show reuses that Toast unless its view is currently on screen, then applies
 * duration, gravity, offset and text before showing it. showDefault takes a bit mask that replaces
 * chosen arguments with defaults, and the two convenience methods route through it.
 */
package app.display;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

import app.activity.stack.AppManager;

public final class ToastUtils {


    public static final ToastUtils INSTANCE = new ToastUtils();
   /**
    * Holds the most recent toast across all calls; every show call reads and may replace it.
    */
   private static Toast toast;

    private ToastUtils() {
    }

    /**
     * Bit 2 resets center to false and bit 4 resets duration to 0. For example, showMessage passes
     * mask 6, which forces both, while showWithCenterFlag passes 4, which keeps the caller's
     * center flag.
     */
    public static void showDefault(ToastUtils instance, String message, boolean center, int duration,
                                   int mask, Object object) {
        // 掩码中的位表示对应参数使用默认值
        if ((mask & 2) != 0) {
            center = false;
        }

        if ((mask & 4) != 0) {
            duration = 0;
        }

        instance.show(message, center, duration);
    }

    @JvmOverloads
    public final void show(String message, boolean center, int duration) {
        // A null or empty message returns before the shared toast is created or changed.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Application application = AppManager.Companion.getApplication();
        if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(application.getApplicationContext(), message, duration);
        } else {
            boolean isShown;
            View toastView = ToastUtils.toast.getView();

            isShown = toastView != null && toastView.isShown();
            // A toast whose view is visible gets replaced by a fresh one. A hidden toast, or one
            // whose getView returns null, is reused and has its text overwritten.
            if (isShown) {
                ToastUtils.toast = Toast.makeText(application.getApplicationContext(), message, duration);
            }
        }

        boolean durationUnchanged = false;
        if (ToastUtils.toast != null && duration == ToastUtils.toast.getDuration()) {
            durationUnchanged = true;
        }

        if (!durationUnchanged && ToastUtils.toast != null) {
            ToastUtils.toast.setDuration(duration);
        }

        if (ToastUtils.toast != null) {
            // The vertical offset is a tenth of the screen height and applies to both gravities.
            // For example, a height of 2280 px gives an offset of 228 px.
            ToastUtils.toast.setGravity(center ? Gravity.CENTER : Gravity.BOTTOM, 0, ScreenUtils2.getScreenHeight(application) / 10);
        }

        if (ToastUtils.toast != null) {
            ToastUtils.toast.setText(message);
        }

        if (ToastUtils.toast != null) {
            ToastUtils.toast.show();
        }

    }

    @JvmOverloads
    public final void showWithCenterFlag(String message, boolean center) {
        ToastUtils.showDefault(this, message, center, 0, 4, null);
    }

    @JvmOverloads
    public final void showMessage(String message) {
        ToastUtils.showDefault(this, message, false, 0, 6, null);
    }
}
