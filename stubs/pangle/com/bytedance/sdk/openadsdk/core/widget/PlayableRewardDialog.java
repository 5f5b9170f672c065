// Stand-in for the Pangle SDK's own missing internals: the playable ad's reward dialog (a title, a
// button, the mode's extra config) that PlayableDialogMode shows; written from that caller. Its view is
// a plain column with the title and the button; the button confirms, cancelling the dialog cancels.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;

public class PlayableRewardDialog extends Dialog {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private String title;
    private String tag;
    private ExtraConfig extraConfig;
    private String buttonText;
    private Callback callback;

    public PlayableRewardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public PlayableRewardDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PlayableRewardDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public PlayableRewardDialog setExtraConfig(ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
        return this;
    }

    public PlayableRewardDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /** The dialog's style from res.AdResources: 0 keeps the default. */
    public void setStyle(int style) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void pause() {
    }

    public void resume() {
    }

    @Override
    public void show() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        column.addView(titleView);
        Button button = new Button(getContext());
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        column.addView(button);
        setContentView(column);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        super.show();
    }
}
