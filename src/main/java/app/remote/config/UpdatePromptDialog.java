/*
 * Shows a two-step prompt that ends by wiping the app's data and stopping its process.
 * showUpdatePrompt displays the first dialog, and its positive button opens showRestartDialog,
 * whose message embeds the notice text from RemoteConfig. Confirming the second dialog clears
 * stored data through AppDataCleaner, runs a shell command built from a decoded prefix and the
 * package name, finishes the activity and exits the process. The negative button of either dialog
 * only dismisses it.
 */
package app.remote.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.io.IOException;

import app.assets.config.AppDataCleaner;
import app.codec.strings.StringDecodeKt;
import app.codec.text.DecodedTextBuilder;

public class UpdatePromptDialog {

    public static void showUpdatePrompt(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.hhv));
        builder.setMessage(activity.getResources().getString(R.string.l24));
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The second dialog is opened from inside the first dialog's click handler. The
                // first dialog then closes, as AlertDialog buttons do by default.
                showRestartDialog(activity);
            }
        };
        builder.setPositiveButton(NativeStringDecoder.decodeString(new byte[]{}, 117), confirmListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(NativeStringDecoder.decodeString(new byte[]{}, 231), cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showRestartDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.p5l));
        String template = activity.getResources().getString(R.string.mnd);
        String notice = RemoteConfig.obtain().getNotice();
        Object[] formatArgs = new Object[1];
        StringBuilder sb = new StringBuilder();
        // The notice is combined with decoded text into one string, which becomes the single
        // format argument of the template. The result is parsed as HTML, so any markup inside the
        // notice is rendered.
        DecodedTextBuilder.appendDecoded(new byte[]{}, 35, sb, notice);
        formatArgs[0] = DecodedTextBuilder.finishDecoded(new byte[]{}, 234, sb);
        String message = String.format(template, formatArgs);
        builder.setMessage(Html.fromHtml(message));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The raw screen height in pixels is read before the dialog is shown and is used below to
        // size it.
        int height = dm.heightPixels;
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The order matters: data is cleared before the command runs, and System.exit(0)
                // ends the process, so nothing after it runs.
                AppDataCleaner.clearAll(activity.getApplicationContext());
                try {
                    Runtime.getRuntime().exec(
                        StringDecodeKt.decodeString(new byte[]{}, 152) + activity.getPackageName()
                    );
                } catch (IOException e) {
                    // A failure to start the command is only printed. The activity still finishes
                    // and the process still exits.
                    e.printStackTrace();
                }
                activity.finish();
                System.exit(0);
            }
        };
        builder.setPositiveButton(StringDecodeKt.decodeString(new byte[]{}, 112), confirmListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(NativeStringDecoder.decodeString(new byte[]{}, 13), cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // A quarter of the screen height in pixels is passed to dpToPx as if it were dp, so
        // density scales it a second time. For example, a height of 1920 px gives 480, and at
        // density 2.0 the window becomes 960 px tall.
        float dialogHeight = height / 4f;
        int px = dpToPx(activity, dialogHeight);
        // Applied after show() so it resizes the window that show() created. The width fills the
        // screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, px);
    }

    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * scale + 0.5f);
    }
}
