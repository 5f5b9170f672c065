/*
 * Shows a dialog built from an inflated layout that the user cannot cancel. Its one click handler
 * stores a boolean preference, sends an event with device info, and then dismisses the dialog.
 * Each constructor calls initView once after the superclass is set up, so the content view and
 * handler exist whichever constructor is used.
 */
package app.exit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velraria.EventSender;
import com.qhx.ssewm.R;

import app.assets.config.SharedPrefsHelper;
import app.codec.strings.StringDecodeKt;

public class ExitConfirmDialog extends Dialog {
    public ExitConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public ExitConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ExitConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * This method is public, so calling it again inflates a fresh copy of the layout and replaces
     * the current content view.
     */
    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.q09, null);
        rootView.findViewById(R.id.ych).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written as true before the event is sent and the dialog is
                // dismissed, so it is already stored when the dialog goes away.
                SharedPrefsHelper.putBoolean2(StringDecodeKt.decodeString(new byte[]{}, 13),
                        StringDecodeKt.decodeString(new byte[]{}, 99), true);
                EventSender.sendEventWithDeviceInfo(StringDecodeKt.decodeString(new byte[]{}, 255));
                ExitConfirmDialog.this.dismiss();
            }
        });
        // Neither the back key nor a touch outside closes the dialog, which leaves the clickable
        // view as the user's way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
    }
}
