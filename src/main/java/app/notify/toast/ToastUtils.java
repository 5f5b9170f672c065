/*
 * Shows short toasts. One inflates the toast_text layout, whose root is cast to TextView and so
 * must be one, and centers it on screen; the other uses the platform's default toast.
 */
package app.notify.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.client.app.R;

public class ToastUtils {
    public static Toast showCenteredToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        View inflate = activity.getLayoutInflater().inflate(R.layout.toast_text, null);
        TextView textView = (TextView) inflate;
        textView.setText(message);
        toast.setView(textView);
        // 17 is Gravity.CENTER, with zero offsets.
        toast.setGravity(17, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
