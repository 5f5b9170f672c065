/*
 * Fills a LinearLayout with black text views built from a string, and reports screen or window
 * size. appendText and appendTextSegments first substitute one decoded substring with another.
 * They then either add the whole text as one view or split it on a decoded separator and add one
 * justified view per piece. Spacing between pieces is carried in the static lastLineSpacing, which
 * persists across calls, so the first call in a process spaces its first pieces differently from
 * later calls. getScreenSize chooses between the API 30 window bounds and the older full display
 * size.
 */
package app.ui.textfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.talmetec.bridge.JustifiedTextView;
import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class TextLayoutHelper {

    /**
     * -1 means appendTextSegments has not yet added a view. After that, it holds the extra line
     * spacing of the most recently added view, in pixels.
     */
    private static float lastLineSpacing = -1;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getScreenSizeLegacy(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecodeKt.decodeString(new byte[]{}, 231));
        if (windowManager != null) { // 防止空指针
            Point point = new Point();
            // getRealSize reports the whole display, including system bars, not just the app
            // window.
            windowManager.getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        }
        // Returns (0, 0) when the service is unavailable, and getScreenSize passes this through
        // unchanged.
        return new Size(0, 0);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void appendText(String text, View parent) {
        if (parent == null) {
            return;
        }
        // The check and the replacement use separate decoded strings, so the text is rewritten
        // only when the first string is present.
        if (!TextUtils.isEmpty(text) && text.contains(StringDecodeKt.decodeString(new byte[]{}, 85))) {
            text = text.replace(NativeStringDecoder.decodeString(new byte[]{}, 248), NativeStringDecoder.decodeString(new byte[]{}, 88));
        }
        // Text without the separator marker gets a single plain TextView. Otherwise
        // appendTextSegments splits it into justified views and applies its own substitution
        // first.
        if (!text.contains(StringDecodeKt.decodeString(new byte[]{}, 222))) {
            addPlainText(text, parent);
            return;
        }
        appendTextSegments(text, parent);
    }

    private static void addTextLine(String textValue, View containerView) {
        addLineView(textValue, containerView, 0f);
    }

    private static TextView createTextView(Context context) {
        TextView view = new TextView(context);
        // Adds 10 dp of extra spacing between wrapped lines, converted to pixels. The
        // setTextSize(16) call below is in sp.
        view.setLineSpacing(dpToPx(context, 10f), 1.0f);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The 4 px top margin is not converted from
        // dp.
        params.setMargins(0, 4, 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    @RequiresApi(api = 30)
    public static Size getWindowSizeApi30(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 220));
        if (windowManager != null) {
            // These are the bounds of the current window, which can be smaller than the display in
            // multi-window mode.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    private static JustifiedTextView createLineView(Context context, float lineSpacingDp) {
        JustifiedTextView view = new JustifiedTextView(context);
        view.setLineSpacing(dpToPx(context, 10f), 1.0f);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // The value is cast directly to an int pixel margin. Zero, or the initial -1, adds no
        // bottom margin.
        if (lineSpacingDp > 0) {
            params.setMargins(0, 0, 0, (int) lineSpacingDp);
        }
        view.setLayoutParams(params);
        return view;
    }

    public static void appendTextSegments(String value, View containerView) {
        if (containerView == null) {
            return;
        }
        String sanitized = value;
        if (!TextUtils.isEmpty(sanitized) && sanitized.contains(StringDecodeKt.decodeString(new byte[]{}, 110))) {
            sanitized = sanitized.replace(StringDecodeKt.decodeString(new byte[]{}, 131), StringDecodeKt.decodeString(new byte[]{}, 97));
        }
        // Without the separator, one justified view is added with no bottom margin, and
        // lastLineSpacing is left unchanged.
        if (!sanitized.contains(NativeStringDecoder.decodeString(new byte[]{}, 254))) {
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 227), StringDecodeKt.decodeString(new byte[]{}, 121));
            addTextLine(sanitized, containerView);
            return;
        }
        // split treats its argument as a regular expression and drops trailing empty pieces.
        String[] lines = sanitized.split(NativeStringDecoder.decodeString(new byte[]{}, 251));

        TextView first = null;
        if (lines.length > 0) {
            for (String line : lines) {
                // Each piece gets the spacing recorded from the previous view, so on the very
                // first call the first piece gets -1 and no margin. At density 3.0, every later
                // piece gets a 30 px bottom margin.
                TextView addedView = addLineView(line, containerView, lastLineSpacing);
                if (first == null) {
                    first = addedView;
                }
                if (addedView != null) {
                    // Updated only when a view was added. For a container that is not a
                    // LinearLayout, nothing is added and the value stays as it was.
                    lastLineSpacing = addedView.getLineSpacingExtra();
                }
            }
            if (first != null && lastLineSpacing > 0) {
                // New params give the first view the same bottom margin as the rest, which covers
                // the first call, where it had none.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(0, 0, 0, (int) lastLineSpacing);
                first.setLayoutParams(params);
            }
            return;
        }
        // Reached only when splitting yields no pieces, for example text made only of separators.
        // The whole text is then added as one view.
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 85), StringDecodeKt.decodeString(new byte[]{}, 254));
        addTextLine(sanitized, containerView);
    }

    private static JustifiedTextView addLineView(String textValue, View containerView, float lineSpacingDp) {
        if (containerView instanceof LinearLayout) {
            LinearLayout container = (LinearLayout) containerView;
            JustifiedTextView textView = createLineView(container.getContext(), lineSpacingDp);
            textView.setText(textValue);
            container.addView(textView);
            return textView;
        }
        // Null tells appendTextSegments that nothing was added because the container is not a
        // LinearLayout.
        return null;
    }

    private static void addPlainText(String textValue, View containerView) {
        if (containerView instanceof LinearLayout) {
            LinearLayout container = (LinearLayout) containerView;
            TextView textView = createTextView(container.getContext());
            textView.setText(textValue);
            container.addView(textView);
        }
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        Size size;
        if (Build.VERSION.SDK_INT >= 30) {
            size = getWindowSizeApi30(context);
        } else {
            size = getScreenSizeLegacy(context);
        }
        int width = size.getWidth();
        int height = size.getHeight();
        // Both size sources here return 0 rather than -1 when no window manager is available, so
        // that case reaches the final return as (0, 0).
        if (width == -1 || height == -1) {
            return new Pair<>(0, 0);
        }
        return new Pair<>(width, height);
    }
}
