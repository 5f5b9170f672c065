// Stand-in for the Pangle SDK's own missing internals: the code-built layouts of its tip dialogs
// (the reward and confirm tips, the text tip); written from their callers (the reward dialog
// controllers, which hand them to TipDialog). Each is a plain column: icon, title, message, the
// two buttons; the confirm tip also has a close button.
package com.bytedance.sdk.openadsdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogLayouts {
    public static final int ICON = View.generateViewId();
    public static final int TITLE = View.generateViewId();
    public static final int MESSAGE = View.generateViewId();
    public static final int POSITIVE = View.generateViewId();
    public static final int NEGATIVE = View.generateViewId();
    public static final int CLOSE = View.generateViewId();

    private DialogLayouts() {
    }

    public static View rewardLayout(Context context) {
        return column(context, false);
    }

    public static View confirmLayout(Context context) {
        return column(context, true);
    }

    public static View textLayout(Context context) {
        return column(context, false);
    }

    private static View column(Context context, boolean withClose) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (withClose) {
            add(layout, new ImageView(context), CLOSE);
        }
        add(layout, new ImageView(context), ICON);
        add(layout, new TextView(context), TITLE);
        add(layout, new TextView(context), MESSAGE);
        add(layout, new Button(context), POSITIVE);
        add(layout, new Button(context), NEGATIVE);
        return layout;
    }

    private static void add(LinearLayout layout, View view, int id) {
        view.setId(id);
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
