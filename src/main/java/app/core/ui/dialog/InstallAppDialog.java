/*
 * Builds a full-screen dialog with a transparent window from a layout found by resource name at
 * runtime, and wires its close, confirm and cancel views to listeners the caller supplies. The
 * constructor runs initViews, which inflates the layout and finds the child views by name. It then
 * orders the title and button areas by a stored style integer and sizes the content, image and
 * close views for landscape or portrait from the display metrics. Click handlers read the listener
 * fields only when clicked, so the setters may be called after construction.
 */
package app.core.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.SharedPrefsHelper;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import app.util.helpers.CommonUtils;

public class InstallAppDialog extends Dialog {
    private ImageView closeButton, imageView;
    private LinearLayout contentLayout, titleLayout, buttonLayout;
    /**
     * Resource ids are kept as fields because the layoutStyle branch uses them as
     * RelativeLayout.BELOW anchors for the other area.
     */
    private int titleLayoutId, buttonLayoutId;
    private View confirmButton;
    private View cancelButton;
    /**
     * Read from SharedPrefsHelper with a default of 0: 0 places the button area below the title, 1
     * places the title below the button area, and any other value keeps the positions from the
     * inflated layout.
     */
    private int layoutStyle;

    /**
     * All three stay null until set, and each click handler checks for null before calling one.
     */
    private View.OnClickListener confirmListener = null;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener closeListener = null;

    /**
     * initViews runs before the constructor returns, so the setters can reach confirmButton and
     * cancelButton, which are assigned only inside initViews' layout branch.
     */
    public InstallAppDialog(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * These static accessors let the anonymous handlers read whatever listener is current at click
     * time, not the one present when the handler was installed.
     */
    public static View.OnClickListener getCancelListener(InstallAppDialog dialog) {
        return dialog.cancelListener;
    }

    public static View.OnClickListener getConfirmListener(InstallAppDialog dialog) {
        return dialog.confirmListener;
    }

    public static View.OnClickListener getCloseListener(InstallAppDialog dialog) {
        return dialog.closeListener;
    }


    /**
     * A null listener hides the confirm button with GONE, so it also gives up its space; a
     * non-null one shows it, and the next click uses it.
     */
    public void setConfirmListener(View.OnClickListener clickLink) {
        this.confirmButton.setVisibility(clickLink == null ? View.GONE : View.VISIBLE);
        this.confirmListener = clickLink;
    }

    /**
     * 初始化所有组件
     */
    public void initViews(Context context) {

        // getIdentifier resolves a resource id from its name, its type and the app package; each
        // name and type here comes from a decoder call.
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int layoutId = resources.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 15), StringDecodeKt.decodeString(new byte[]{}, 99), packageName);
        // The style is read before any view is positioned, because the branch below depends on it.
        layoutStyle = SharedPrefsHelper.getInt(StringDecodeKt.decodeString(new byte[]{}, 233), NativeStringDecoder.decodeString(new byte[]{}, 126), 0);

        // Everything else in initViews runs only in this branch; otherwise no content view is set
        // and every view field stays null.
        if (layoutId != -1) {
            // 加载自定义布局
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);

            Resources resources1 = context.getResources();
            String packageName1 = context.getPackageName();
            int contentLayoutId = resources1.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 84), NativeStringDecoder.decodeString(new byte[]{}, 41), packageName1);
            // 初始化内容布局组件
            Resources resources2 = context.getResources();
            String packageName2 = context.getPackageName();
            int imageId = resources2.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 162), NativeStringDecoder.decodeString(new byte[]{}, 82), packageName2);
            // Views are looked up on the inflated root and not on the dialog, because
            // setContentView has not been called yet.
            contentLayout = view.findViewById(contentLayoutId);
            imageView = view.findViewById(imageId);

            // 初始化确认按钮组件
            Resources resources3 = context.getResources();
            String packageName3 = context.getPackageName();
            int confirmBtnId = resources3.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 250), StringDecodeKt.decodeString(new byte[]{}, 18), packageName3);
            confirmButton = view.findViewById(confirmBtnId);
            // 初始化取消按钮组件
            Resources resources4 = context.getResources();
            String packageName4 = context.getPackageName();
            int cancelBtnId = resources4.getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 60), StringDecodeKt.decodeString(new byte[]{}, 10), packageName4);
            cancelButton = view.findViewById(cancelBtnId);
            // 初始化关闭按钮
            Resources resources5 = context.getResources();
            String packageName5 = context.getPackageName();
            closeButton = view.findViewById(resources5.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 140), StringDecodeKt.decodeString(new byte[]{}, 118), packageName5));

            // These two lookups use the dialog's own context instead of the constructor argument.
            Resources resources6 = getContext().getResources();
            String packageName6 = getContext().getPackageName();
            titleLayoutId = resources6.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 115), NativeStringDecoder.decodeString(new byte[]{}, 142), packageName6);
            Resources resources7 = getContext().getResources();
            String packageName7 = getContext().getPackageName();
            buttonLayoutId = resources7.getIdentifier(StringDecodeKt.decodeString(new byte[]{}, 180), StringDecodeKt.decodeString(new byte[]{}, 118), packageName7);
            titleLayout = (LinearLayout) view.findViewById(titleLayoutId);
            buttonLayout = view.findViewById(buttonLayoutId);
            // 根据布局样式调整标题区域与按钮区域的上下位置
            if (layoutStyle == 0) {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.BELOW, titleLayoutId);
                params1.topMargin = DensityUtils.dpToPx(context, 20);
                buttonLayout.setLayoutParams(params1);
            } else if (layoutStyle == 1) {
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.BELOW, buttonLayoutId);
                params1.topMargin = DensityUtils.dpToPx(context, 20);
                titleLayout.setLayoutParams(params1);
            }
            // The clicked view fades from alpha 0 to 1 over 300ms, then the close listener runs if
            // set, and the dialog is dismissed in every case.
            closeButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f).setDuration(300).start();
                    if (InstallAppDialog.getCloseListener(InstallAppDialog.this) != null) {
                        InstallAppDialog.getCloseListener(InstallAppDialog.this).onClick(v);
                    }
                    InstallAppDialog.this.dismiss();
                }
            });

            // Confirm does not dismiss the dialog; the caller's listener must call dismiss if that
            // is wanted.
            confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (InstallAppDialog.getConfirmListener(InstallAppDialog.this) != null) {
                        InstallAppDialog.getConfirmListener(InstallAppDialog.this).onClick(v);
                    }
                }
            });

            // Like confirm, cancel only forwards the click and leaves the dialog open.
            cancelButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (InstallAppDialog.getCancelListener(InstallAppDialog.this) != null) {
                        InstallAppDialog.getCancelListener(InstallAppDialog.this).onClick(v);
                    }
                }
            });

            // 获取屏幕宽度并设置内容视图宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The screen counts as landscape when widthPixels is greater than heightPixels.
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            int dial_button_height = DensityUtils.dpToPx(context, 60);
            int dip = DensityUtils.dpToPx(context, 340); // 将dp转换为像素
            // The dp size and the screen size are joined into a string only to be passed to the
            // debug log.
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendValueWithText(new byte[]{}, 198, builder, dip);
            CommonUtils.appendValueWithSuffix(new byte[]{}, 214, builder, width);
            String sizeInfo = CommonUtils.appendValueAndBuild(new byte[]{}, 22, builder, height);
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 209), sizeInfo);
            if (width > height) {
                // 只有横屏时才进行特殊处理
                int defaultWidth = Math.min(dip, height);
                // At density 2 on a 1920x1080 landscape screen, dip = 680, dial_button_height =
                // 120 and defaultWidth = min(680, 1080) = 680, so the content is 560 wide and 540
                // tall, centred, with a bottom margin of -120.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(defaultWidth - dial_button_height, defaultWidth - dial_button_height - DensityUtils.dpToPx(context, 10));
                params.bottomMargin = -dial_button_height;
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(params);
                StringBuilder builder1 = new StringBuilder();
                String widthInfo = CommonUtils.buildWithValue(new byte[]{}, 118, builder1, defaultWidth);
                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 152), widthInfo);
                StringBuilder builder2 = new StringBuilder();
                String buttonHeightInfo = CommonUtils.buildWithValue(new byte[]{}, 51, builder2, dial_button_height);
                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 23), buttonHeightInfo);
                // With a 70dp margin per side at density 2 the image is 680 - 280 = 400 wide and
                // 120 tall; it sits above the content, and its -34dp bottom margin pulls it down
                // toward the content.
                int margin = DensityUtils.dpToPx(context, 70);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(defaultWidth - margin * 2, dial_button_height);
                params1.bottomMargin = DensityUtils.dpToPx(context, -34);
                params1.topMargin = DensityUtils.dpToPx(context, 10);
                params1.addRule(RelativeLayout.ABOVE, contentLayoutId);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageView.setLayoutParams(params1);

                // The close button is a 40dp square built relative to the image id, offset 10dp
                // from the left and 18dp from the top.
                int buttonSize = DensityUtils.dpToPx(context, 40);
                RelativeLayout.LayoutParams closeButtonParams = CommonUtils.createRelativeParams(buttonSize, buttonSize,
                        1, imageId);

                closeButtonParams.leftMargin = DensityUtils.dpToPx(context, 10);
                closeButtonParams.topMargin = DensityUtils.dpToPx(context, 18);
                closeButton.setLayoutParams(closeButtonParams);
            } else {

                // In portrait the content spans the width less 30dp on each side, is 340dp tall
                // and is centred.
                int marginSide = DensityUtils.dpToPx(context, 30);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, dip);
                contentParams.rightMargin = marginSide;
                contentParams.leftMargin = marginSide;
                contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(contentParams);
                // The image spans the width less 70dp on each side, is 60dp tall and sits above
                // the content, pulled 22dp toward it by the negative bottom margin.
                int buttonMargin = DensityUtils.dpToPx(context, 70);
                // 设置图标位置
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dial_button_height);
                buttonParams.rightMargin = buttonMargin;
                buttonParams.leftMargin = buttonMargin;
                buttonParams.bottomMargin = DensityUtils.dpToPx(context, -22);
                buttonParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
                buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageView.setLayoutParams(buttonParams);
            }

            // 设置Dialog样式和布局
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requestWindowFeature must come before setContentView, because Android throws if a
            // window feature is requested after content is added.
            setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 设置Dialog窗口属性
            Window window = getWindow();
            // With no dim, a fully transparent background, zero decor padding and a MATCH_PARENT
            // window, the centred content is positioned against the whole screen instead of a
            // default dialog frame.
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0)); // 透明背景
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0.0f); // 移除全屏暗色背景
            }
        }
    }


    /**
     * Unlike the other setters this leaves visibility alone, so the close button stays visible and
     * still dismisses when the listener is null.
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Mirrors setConfirmListener: null hides the cancel button with GONE and non-null shows it.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelButton.setVisibility(cancelListener == null ? View.GONE : View.VISIBLE);
        this.cancelListener = cancelListener;
    }
}
