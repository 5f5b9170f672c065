// Stand-in for the Pangle SDK's own missing internals: the plain tip dialog (icon, title, message,
// a positive and a negative button, a close button) that the reward dialog controllers show when
// no template dialog shows; written from those callers. Its views are the ones of the layout it is
// given (res.DialogLayouts, found by that class's ids).
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.res.DialogLayouts;

public class TipDialog extends Dialog {
    public interface OnButtonClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    private Drawable icon;
    private String title;
    private String message;
    private Integer messageColor;
    private String positiveText;
    private String negativeText;
    private View layout;
    private OnButtonClickListener buttonListener;
    private View.OnClickListener closeListener;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public TipDialog setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipDialog setMessageColor(int color) {
        this.messageColor = color;
        return this;
    }

    public TipDialog setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public TipDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonListener = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void show() {
        if (layout == null) {
            layout = DialogLayouts.textLayout(getContext());
        }
        ImageView iconView = layout.findViewById(DialogLayouts.ICON);
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }
        setText(DialogLayouts.TITLE, title);
        TextView messageView = setText(DialogLayouts.MESSAGE, message);
        if (messageView != null && messageColor != null) {
            messageView.setTextColor(messageColor);
        }
        setText(DialogLayouts.POSITIVE, positiveText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
            }
        });
        setText(DialogLayouts.NEGATIVE, negativeText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onNegativeClick();
                }
            }
        });
        View close = layout.findViewById(DialogLayouts.CLOSE);
        if (close != null) {
            close.setOnClickListener(closeListener);
        }
        setContentView(layout);
        super.show();
    }

    private TextView setText(int id, String text) {
        TextView view = layout.findViewById(id);
        if (view != null && text != null) {
            view.setText(text);
        }
        return view;
    }
}
