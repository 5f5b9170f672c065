/*
 * Builds a modal prompt that shows an amount and a message, and picks its layout at construction
 * from whichever named layout resource the app package defines. The constructor calls initDialog,
 * which looks up two layout ids by name and a style number from SharedPrefsHelper, then hands off
 * to exactly one of setupProgressLayout, setupButtonLayout or setupPlainLayout. Each setup fills
 * the shared view fields (buttons, text views, body layout) that the public setters use later, so
 * what setPositiveListener, setNegativeListener, setProgress and setTitle do depends on which
 * setup ran. Clicks go through positiveListener and negativeListener, which callers set after
 * construction, and the close control dismisses the dialog.
 */
package app.order.bridge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import java.text.DecimalFormat;

import app.assets.config.AppLog2;
import app.assets.config.SharedPrefsHelper;
import app.codec.strings.StringDecoder;
import app.notify.toast.DensityUtils;
import app.util.helpers.CommonUtils;

/**
 * Views are found by resource names looked up at runtime with getIdentifier rather than through
 * fixed ids, so the same class can drive any of the three layouts. A name the package lacks gives
 * id 0.
 */
public class MessageDialog extends Dialog {

    private TextView contentText;
    private TextView messageText;
    private ImageView messageImage;
    private ImageView closeButton;
    /**
     * Read by the left control in the plain and button layouts, and by confirm when the left
     * option is selected in the progress layout. A null listener means the click is ignored.
     */
    private View.OnClickListener positiveListener = null;
    private View.OnClickListener negativeListener = null;
    private View leftButton;
    private View rightButton;
    private TextView titleView;
    private LinearLayout contentLayout;
    /**
     * Read once from SharedPrefsHelper in initDialog, defaulting to 0. The values 0 and 1 choose
     * between two arrangements in the button and progress layouts. Other values keep the inflated
     * arrangement.
     */
    private int style;
    /**
     * Kept from setupButtonLayout and used as anchors for RelativeLayout.BELOW rules between the
     * two button rows.
     */
    private int bottomLayoutId;
    private int topLayoutId;
    private LinearLayout bottomLayout;
    private LinearLayout topButtonLayout;
    /**
     * Only setupPlainLayout assigns progressText and iconView, so setProgress has an effect in
     * that layout alone.
     */
    private TextView progressText;
    private ImageView iconView;
    private ImageView confirmButton;
    /**
     * Tells which option confirm acts on in the progress layout: true for the left and positive
     * option, false for the right and negative one. It starts true, so a style other than 0 or 1
     * defaults to positive.
     */
    private boolean selected = true;

    /**
     * Layout choice and all view wiring finish here, before any setter can run. super(context) has
     * to come first so that getContext() and getWindow() work inside initDialog.
     */
    public MessageDialog(Context context, int amount, String message) {
        super(context);
        initDialog(context, amount, message);
    }


    /**
     * Fallback used when neither named layout exists. It centers a wrap-content window, inflates a
     * layout found by name, and wires each optional view it can find, skipping any lookup that
     * comes back null.
     */
    private void setupPlainLayout(Context context, int amount, String message) {
        final String pkgName = context.getPackageName();

        // The params object is changed and then written back with setAttributes. Edits to the
        // object alone would not reach the window.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        int layoutId = context.getResources().getIdentifier(
                StringDecoder.decodeString(new byte[]{}, 77),
                StringDecoder.decodeString(new byte[]{}, 122), context.getPackageName());
        // Inflating with a null parent drops the root's XML layout parameters, so the window
        // sizing above decides the size.
        ViewGroup contentView = (ViewGroup) android.view.LayoutInflater.from(context).inflate(layoutId, null);
        TextView loadText = contentView.findViewById(R.id.edd);
        loadText.setText(NativeStringDecoder.decodeString(new byte[]{}, 73));
        setContentView(contentView);
        int wId = context.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 123),
                StringDecoder.decodeString(new byte[]{}, 124), pkgName);
        // The window background becomes a drawable resource looked up by name, replacing the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(wId);

        // The amount is divided by 100.0 before formatting, so 1999 becomes 19.99; the
        // DecimalFormat pattern then shapes it and a suffix is appended. Zero or negative amounts
        // leave the inflated text as it is.
        if (amount > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decodeString(new byte[]{}, 245));
            int amountTextId = context.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 125), StringDecoder.decodeString(new byte[]{}, 66), context.getPackageName());
            TextView amountText = (TextView) this.findViewById(amountTextId);
            if (amountText != null) {
                String txt = df.format(amount / 100.0) + NativeStringDecoder.decodeString(new byte[]{}, 249);
                amountText.setText(txt);
            }
        }

        // A repeat limit of -1 makes the marquee repeat indefinitely. Focus is requested because a
        // TextView runs its marquee only while it is focused or selected.
        if (message.length() > 0) {
            int messageTextId = context.getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 113), NativeStringDecoder.decodeString(new byte[]{}, 151), context.getPackageName());
            TextView messageText = (TextView) this.findViewById(messageTextId);
            if (messageText != null) {
                messageText.setHorizontallyScrolling(true);
                messageText.setMarqueeRepeatLimit(-1);
                messageText.setClickable(true);
                messageText.setFocusableInTouchMode(true);
                messageText.requestFocus();
                messageText.setText(message);
            }
        }

        // These are stored in fields for setProgress and stay null if the layout has no such
        // views.
        int progressTextId = context.getResources().getIdentifier(
                NativeStringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 28), context.getPackageName());
        progressText = this.findViewById(progressTextId);

        int iconViewId = context.getResources().getIdentifier(
                StringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 149), context.getPackageName());
        iconView = this.findViewById(iconViewId);

        int closeBtnId = context.getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 109), StringDecoder.decodeString(new byte[]{}, 176), context.getPackageName());
        ImageView closeView = this.findViewById(closeBtnId);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        int leftLayoutId = context.getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 19), NativeStringDecoder.decodeString(new byte[]{}, 245), context.getPackageName());
        leftButton = this.findViewById(leftLayoutId);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
        }
        // The left and right controls start hidden. setPositiveListener and setNegativeListener
        // show them again when given a non-null listener.
        leftButton.setVisibility(View.GONE);

        int rightLayoutId = context.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 108), NativeStringDecoder.decodeString(new byte[]{}, 4), context.getPackageName());
        rightButton = this.findViewById(rightLayoutId);
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
        }
        rightButton.setVisibility(View.GONE);

        // Only this layout assigns titleView, so setTitle changes nothing in the other two
        // layouts.
        int titleViewId = context.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 10), NativeStringDecoder.decodeString(new byte[]{}, 152), context.getPackageName());
        titleView = this.findViewById(titleViewId);
    }

    /**
     * Makes the window fill the screen with no padding over a backdrop dimmed by half, and leaves
     * the inflated RelativeLayout to place the body itself. Both full-screen setups call it after
     * setContentView.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.5f);
        }
    }

    /**
     * Builds the two-button layout in three steps. It finds the body, header image, texts, and the
     * left, right and close controls by name in the inflated tree. It then arranges the two button
     * rows by style, and finally sizes the body and image for landscape or portrait before
     * installing the view.
     */
    private void setupButtonLayout(Context context, int amount, String message, int bodyId) {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(bodyId, null);

        int bodyLayoutId = this.getContext().getResources().getIdentifier(
                StringDecoder.decodeString(new byte[]{}, 95),
                NativeStringDecoder.decodeString(new byte[]{}, 71), this.getContext().getPackageName());
        int messageImageId = this.getContext().getResources().getIdentifier(
                NativeStringDecoder.decodeString(new byte[]{}, 241),
                StringDecoder.decodeString(new byte[]{}, 29), this.getContext().getPackageName());
        contentLayout = (LinearLayout) contentView.findViewById(bodyLayoutId);
        messageImage = (ImageView) contentView.findViewById(messageImageId);

        int contentTextId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 46), StringDecoder.decodeString(new byte[]{}, 118), this.getContext().getPackageName());
        contentText = (TextView) contentView.findViewById(contentTextId);

        int messageTextId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 136), NativeStringDecoder.decodeString(new byte[]{}, 118), this.getContext().getPackageName());
        messageText = (TextView) contentView.findViewById(messageTextId);

        int leftLayoutId = this.getContext().getResources().getIdentifier(
                NativeStringDecoder.decodeString(new byte[]{}, 222),
                NativeStringDecoder.decodeString(new byte[]{}, 21), this.getContext().getPackageName());
        leftButton = contentView.findViewById(leftLayoutId);
        int rightLayoutId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 114), StringDecoder.decodeString(new byte[]{}, 11), this.getContext().getPackageName());
        rightButton = contentView.findViewById(rightLayoutId);

        int closeButtonId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 158), NativeStringDecoder.decodeString(new byte[]{}, 221), this.getContext().getPackageName());
        closeButton = contentView.findViewById(closeButtonId);

        bottomLayoutId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 227), NativeStringDecoder.decodeString(new byte[]{}, 186), this.getContext().getPackageName());
        topLayoutId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 53), StringDecoder.decodeString(new byte[]{}, 18), this.getContext().getPackageName());

        bottomLayout = contentView.findViewById(bottomLayoutId);
        topButtonLayout = contentView.findViewById(topLayoutId);

        // Style 0 places the topLayoutId row below the bottomLayoutId row, and style 1 does the
        // reverse; in both cases the gap is 10dp. BELOW rules resolve only against siblings in the
        // same RelativeLayout.
        if (style == 0) {
            RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.addRule(RelativeLayout.BELOW, bottomLayoutId);
            buttonLayoutParams.topMargin = DensityUtils.dpToPx(context, 10.0F);
            this.topButtonLayout.setLayoutParams(buttonLayoutParams);
        } else if (style == 1) {
            RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.addRule(RelativeLayout.BELOW, topLayoutId);
            buttonLayoutParams.topMargin = DensityUtils.dpToPx(context, 10.0F);
            this.bottomLayout.setLayoutParams(buttonLayoutParams);
        }

        String txt;
        // Uses the same division by 100.0 as the plain layout, so 1999 shows as 19.99.
        // CommonUtils.appendDecodedSimple then adds text after the formatted number.
        if (amount > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decodeString(new byte[]{}, 60));
            if (this.messageText != null) {
                txt = CommonUtils.appendDecodedSimple(new byte[]{}, 80, new StringBuilder().append(df.format(amount / 100.0)));
                this.messageText.setText(txt);
            }
        }
        // Unlike the plain layout, this sets the text first. Its click listener asks for focus
        // again, so the marquee resumes after focus has moved elsewhere.
        if (message.length() > 0 && this.contentText != null) {
            this.contentText.setText(message);
            this.contentText.setHorizontallyScrolling(true);
            this.contentText.setMarqueeRepeatLimit(-1);
            this.contentText.setClickable(true);
            this.contentText.setFocusableInTouchMode(true);
            this.contentText.requestFocus();
            this.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentText.setClickable(true);
                    contentText.setFocusableInTouchMode(true);
                    contentText.requestFocus();
                }
            });
        }

        // The close, left and right listeners are attached without null checks, so this layout
        // expects all three views to exist under those names.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // The wrappers read positiveListener and negativeListener at click time, so listeners set
        // later by the setters take effect without any rewiring.
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });


        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });

        // The real display size in pixels decides between landscape and portrait sizing.
        // btnLayoutHeight is 60dp and screenHeight starts at 350dp, both converted by
        // DensityUtils.dpToPx.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        int btnLayoutHeight = DensityUtils.dpToPx(this.getContext(), 60.0F);
        int screenHeight = DensityUtils.dpToPx(this.getContext(), 350.0F);

        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedInt(new byte[]{}, 178, builder, screenHeight);
        CommonUtils.appendDecodedValue(new byte[]{}, 4, builder, widthPixels);
        String sizeLog = CommonUtils.appendDecodedIntToString(new byte[]{}, 188, builder, heightPixels);
        AppLog2.logDebug(StringDecoder.decodeString(new byte[]{}, 67), sizeLog);

        RelativeLayout.LayoutParams lp;
        ImageView targetImageView;
        // Landscape example with 2 px per dp on a 1920x1080 screen. screenHeight stays at 700
        // because that is under 1080. The body is centered at 580 wide and 560 high (580 minus 20)
        // with a -120 bottom margin. On a screen only 600 px tall, screenHeight would first be
        // clamped to 600.
        if (widthPixels > heightPixels) {
            if (screenHeight > heightPixels) {
                screenHeight = heightPixels;
            }
            int maxHeight = screenHeight - btnLayoutHeight;
            lp = new RelativeLayout.LayoutParams(screenHeight - btnLayoutHeight, maxHeight - DensityUtils.dpToPx(this.getContext(), 10.0F));
            lp.bottomMargin = -1 * btnLayoutHeight;
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.contentLayout.setLayoutParams(lp);

            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 246), CommonUtils.appendDecodedIntToString(new byte[]{}, 155, new StringBuilder(), screenHeight));
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 39), CommonUtils.appendDecodedIntToString(new byte[]{}, 39, new StringBuilder(), btnLayoutHeight));

            // In the same example the header image is 700 - 2*140 = 420 wide and 120 high. It sits
            // above the body, and its -34dp bottom margin pulls it down over the body's top edge.
            int margin = DensityUtils.dpToPx(this.getContext(), 70.0F);
            RelativeLayout.LayoutParams buttonBgLayoutParams = new RelativeLayout.LayoutParams(
                    screenHeight - 2 * margin,
                    btnLayoutHeight
            );
            targetImageView = this.messageImage;
            buttonBgLayoutParams.bottomMargin = DensityUtils.dpToPx(this.getContext(), -34.0F);
            buttonBgLayoutParams.topMargin = DensityUtils.dpToPx(this.getContext(), 10.0F);
            buttonBgLayoutParams.addRule(RelativeLayout.ABOVE, bodyLayoutId);
            buttonBgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            targetImageView.setLayoutParams(buttonBgLayoutParams);
            // The close control is 40dp square. CommonUtils.createRelativeParams positions it
            // against the header image, with 10dp left and 18dp top margins, and these params are
            // applied after the branch.
            int closeSize = DensityUtils.dpToPx(this.getContext(), 40.0F);
            lp = CommonUtils.createRelativeParams(closeSize, closeSize, 1, messageImageId);
            lp.leftMargin = DensityUtils.dpToPx(this.getContext(), 10.0F);
            lp.topMargin = DensityUtils.dpToPx(this.getContext(), 18.0F);
            targetImageView = this.closeButton;
        } else {
            // In portrait the body spans the width less 30dp on each side at 350dp high. The
            // header image spans the width less 70dp on each side at 60dp high and overlaps the
            // body by 22dp. The close control keeps its placement from the XML.
            int margin = DensityUtils.dpToPx(this.getContext(), 30.0F);
            lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight);
            lp.rightMargin = margin;
            lp.leftMargin = margin;
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.contentLayout.setLayoutParams(lp);

            margin = DensityUtils.dpToPx(this.getContext(), 70.0F);
            RelativeLayout.LayoutParams buttonBgLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    btnLayoutHeight);
            buttonBgLayoutParams.rightMargin = margin;
            buttonBgLayoutParams.leftMargin = margin;
            buttonBgLayoutParams.bottomMargin = DensityUtils.dpToPx(this.getContext(), -22.0F);
            buttonBgLayoutParams.addRule(RelativeLayout.ABOVE, bodyLayoutId);
            buttonBgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp = buttonBgLayoutParams;
            targetImageView = this.messageImage;
        }

        // In landscape this applies the close control's params; in portrait it applies the header
        // image's. The landscape header image already got its params inside the branch.
        targetImageView.setLayoutParams(lp);

        // requestWindowFeature has to come before setContentView, because a window rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyWindowStyle();
    }

    /**
     * Builds the two-option layout. Here the left and right controls only highlight an option and
     * set selected, confirm calls the matching listener, and close dismisses.
     */
    private void setupProgressLayout(Context context, int amount, String message, int bodyId) {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(bodyId, null);

        int bodyLayoutId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 59), StringDecoder.decodeString(new byte[]{}, 203), this.getContext().getPackageName());
        contentLayout = (LinearLayout) contentView.findViewById(bodyLayoutId);

        int contentTextId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 40), NativeStringDecoder.decodeString(new byte[]{}, 189), this.getContext().getPackageName());
        contentText = (TextView) contentView.findViewById(contentTextId);

        int messageTextId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 96), StringDecoder.decodeString(new byte[]{}, 217), this.getContext().getPackageName());
        messageText = (TextView) contentView.findViewById(messageTextId);

        int messageViewId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 217), NativeStringDecoder.decodeString(new byte[]{}, 182), this.getContext().getPackageName());
        leftButton = contentView.findViewById(messageViewId);

        int contentViewId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 87), StringDecoder.decodeString(new byte[]{}, 165), this.getContext().getPackageName());
        rightButton = contentView.findViewById(contentViewId);

        int btnBgLayoutId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 242), StringDecoder.decodeString(new byte[]{}, 138), this.getContext().getPackageName());
        closeButton = (ImageView) contentView.findViewById(btnBgLayoutId);

        int contentBgLayoutId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 166), NativeStringDecoder.decodeString(new byte[]{}, 176), this.getContext().getPackageName());
        confirmButton = (ImageView) contentView.findViewById(contentBgLayoutId);

        // Looks up two background drawables, one for the chosen option and one for the other. They
        // are swapped between leftLayout and rightLayout by style and by taps.
        int selectedBgId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 126), NativeStringDecoder.decodeString(new byte[]{}, 228), this.getContext().getPackageName());
        int messageBgId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 220), StringDecoder.decodeString(new byte[]{}, 179), this.getContext().getPackageName());

        int leftLayoutId = this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 108), StringDecoder.decodeString(new byte[]{}, 238), this.getContext().getPackageName());
        int rightLayoutId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 194), NativeStringDecoder.decodeString(new byte[]{}, 211), this.getContext().getPackageName());
        LinearLayout leftLayout = contentView.findViewById(leftLayoutId);
        LinearLayout rightLayout = contentView.findViewById(rightLayoutId);

        // Style 0 preselects the left option and style 1 the right. Any other value keeps selected
        // true and leaves both backgrounds as inflated, so confirm still goes to positiveListener.
        if (style == 0) {
            this.selected = true;
            leftLayout.setBackgroundResource(selectedBgId);
            rightLayout.setBackgroundResource(messageBgId);
        } else if (style == 1) {
            this.selected = false;
            rightLayout.setBackgroundResource(selectedBgId);
            leftLayout.setBackgroundResource(messageBgId);
        }

        String txt;
        if (amount > 0) {
            // The prefix is followed by amount/100.0 formatted with the pattern, so 250 is
            // formatted from 2.5.
            DecimalFormat df = new DecimalFormat(StringDecoder.decodeString(new byte[]{}, 214));
            if (this.messageText != null) {
                txt = df.format(amount / 100.0);
                this.messageText.setText(NativeStringDecoder.decodeString(new byte[]{}, 244) + txt);
            }
        }

        // TextUtils.isEmpty treats a null message like an empty one, so neither case sets the
        // text.
        if (!TextUtils.isEmpty(message) && this.contentText != null) {
            contentText.setText(message);
            contentText.setHorizontallyScrolling(true);
            contentText.setMarqueeRepeatLimit(-1);
            contentText.setClickable(true);
            contentText.setFocusableInTouchMode(true);
            contentText.requestFocus();
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contentText.setClickable(true);
                    contentText.setFocusableInTouchMode(true);
                    contentText.requestFocus();
                }
            });
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // Left and right only change selection and highlight and never call a listener themselves.
        // In this layout the listener setters matter only through confirm and through the
        // visibility they toggle.
        leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selected = true;
                leftLayout.setBackgroundResource(selectedBgId);
                rightLayout.setBackgroundResource(messageBgId);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selected = false;
                rightLayout.setBackgroundResource(selectedBgId);
                leftLayout.setBackgroundResource(messageBgId);
            }
        });

        // Confirm forwards the click to the listener of the currently selected option
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 246), StringDecoder.decodeString(new byte[]{}, 165) + selected);
                if (selected) {
                    if (positiveListener == null) {
                        return;
                    }
                    positiveListener.onClick(v);
                } else {
                    if (negativeListener == null) {
                        return;
                    }
                    negativeListener.onClick(v);
                }
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        int btnLayoutHeight = DensityUtils.dpToPx(this.getContext(), 60.0F);
        int screenHeight = DensityUtils.dpToPx(this.getContext(), 350.0F);
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedValue(new byte[]{}, 201, builder, screenHeight);
        CommonUtils.appendDecodedInt(new byte[]{}, 39, builder, heightPixels);
        CommonUtils.appendDecodedInt(new byte[]{}, 84, builder, widthPixels);
        String sizeLog = CommonUtils.appendDecodedIntToString(new byte[]{}, 113, builder, btnLayoutHeight);
        AppLog2.debugTraced(StringDecoder.decodeString(new byte[]{}, 23), sizeLog);
        // Only in landscape do the title and amount text shrink to 12 sp and the body get a fixed,
        // centered 320dp width. Portrait keeps the XML sizes.
        if (widthPixels > heightPixels) {
            TextView title = (TextView) contentView.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 170), StringDecoder.decodeString(new byte[]{}, 171), this.getContext().getPackageName()));
            TextView messageText = (TextView) contentView.findViewById(this.getContext().getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 200), StringDecoder.decodeString(new byte[]{}, 10), this.getContext().getPackageName()));
            if (title != null && messageText != null) {
                float size = 12;
                title.setTextSize(size);
                messageText.setTextSize(size);
                AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 196), NativeStringDecoder.decodeString(new byte[]{}, 125));
            }

            int maxMinHeight = DensityUtils.dpToPx(this.getContext(), 320.0F);
            int maxHeight = DensityUtils.dpToPx(this.getContext(), 280.0F);

            int heightSize;
            // heightSize is 70% of the screen height, raised to at least 280dp; for example, 1080
            // px gives 756. It goes into the debug line, while the body width comes from
            // maxMinHeight.
            heightSize = (int) (heightPixels * 0.7);
            if (heightSize < maxHeight) {
                heightSize = maxHeight;
            }
            StringBuilder heightLog = new StringBuilder();
            CommonUtils.appendDecodedInt(new byte[]{}, 169, heightLog, maxMinHeight);
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 153), CommonUtils.appendDecodedIntToString(new byte[]{}, 198, heightLog, heightSize));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxMinHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.contentLayout.setLayoutParams(params);
        }
        // Uses the same order as the button layout: request the feature, then set the content,
        // then apply the window style.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyWindowStyle();
    }

    /**
     * Shows the left control for a non-null listener and hides it for null. It works only after
     * construction because leftButton comes from the setup. In the progress layout, hiding it also
     * removes the tap that selects the left option.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        leftButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        positiveListener = listener;
    }

    /**
     * Reads progress as a fraction, so 0.42 shows as 42 through (int)(progress*100). The cast
     * truncates (0.999 gives 99), and 1.5 would give 150. Values of 0 or below are ignored and the
     * views keep their current state.
     */
    public void setProgress(float progress) {
        if (progress > 0 && progressText != null) {
            StringBuilder builder = new StringBuilder();
            CommonUtils.appendDecodedInt(new byte[]{}, 168, builder, (int) (progress * 100));
            progressText.setText(builder.append(StringDecoder.decodeString(new byte[]{}, 90)).toString());
            progressText.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors setPositiveListener for the right control and negativeListener, and has the same
     * need to run after construction.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        rightButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        negativeListener = listener;
    }

    /**
     * getIdentifier returns 0 for a missing name, and the > 0 checks below use that to fall
     * through to the next layout. style is read before any setup because both full-screen setups
     * branch on it. The log line records the style, the amount and both ids.
     */
    public void initDialog(Context context, int amount, String message) {
        int bodyId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 49), NativeStringDecoder.decodeString(new byte[]{}, 154), this.getContext().getPackageName());
        int progressBodyId = this.getContext().getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 26), NativeStringDecoder.decodeString(new byte[]{}, 152), this.getContext().getPackageName());
        style = SharedPrefsHelper.getInt(NativeStringDecoder.decodeString(new byte[]{}, 238), StringDecoder.decodeString(new byte[]{}, 170), 0);
        StringBuilder builder = new StringBuilder();
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 138));
        builder.append(style);
        CommonUtils.appendDecodedValue(new byte[]{}, 34, builder, amount);
        CommonUtils.appendDecodedInt(new byte[]{}, 84, builder, bodyId);
        String initLog = CommonUtils.appendDecodedValueToString(new byte[]{}, 58, builder, progressBodyId);
        AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 186), initLog);
        // Prefer the selectable layout, then the button layout, then the plain fallback
        if (progressBodyId > 0) {
            setupProgressLayout(context, amount, message, progressBodyId);
        } else if (bodyId > 0) {
            setupButtonLayout(context, amount, message, bodyId);
        } else {
            setupPlainLayout(context, amount, message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (title.length() > 0 && this.titleView != null) {
            this.titleView.setText(title);
        }
    }
}
