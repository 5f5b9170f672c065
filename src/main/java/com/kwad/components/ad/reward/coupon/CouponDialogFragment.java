/*
 * Shows an ad's coupon in a full-screen, transparent dialog fragment and passes its button click
 * on to a caller. show puts the ad template (as JSON text) and the target positions into the
 * arguments, and onCreate reads them back. onCreateView then builds a CouponDialogView, sets up
 * the window and binds the view to the template. The view calls back through ActionListener: the
 * action button dismisses the dialog and then notifies the DialogCallback, while the end of the
 * view's exit animation only dismisses it.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.TipsAdContext;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment implements CouponDialogView.ActionListener {

    private AdTemplate mAdTemplate;
    /**
     * Set only in show and held in a field, not in the arguments, so a fragment rebuilt from its
     * arguments has none and an action click then only dismisses.
     */
    private DialogCallback listener;
    /**
     * Screen point the card moves toward on exit; the view uses it only when it has at least two
     * entries (x, y).
     */
    private int[] positions;
    private CouponDialogView couponView;

    public static void show(Activity activity, AdTemplate adTemplate, @Nullable DialogCallback callback,
                             int[] positions) {
        // A null template or activity shows nothing, and no callback ever fires.
        if (adTemplate == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        // The template goes into the arguments bundle as JSON text so that onCreate can rebuild an
        // AdTemplate from it.
        String adTemplateString = adTemplate.toJson().toString();
        Bundle arguments = new Bundle();
        arguments.putString(NativeStringDecoder.decodeString(new byte[]{}, 208),adTemplateString);
        arguments.putIntArray(NativeStringDecoder.decodeString(new byte[]{}, 251),positions);


        CouponDialogFragment dialogFragment = new CouponDialogFragment();
        dialogFragment.setListener(callback);
        dialogFragment.setArguments(arguments);

        dialogFragment.show(activity.getFragmentManager(), StringDecodeKt.decodeString(new byte[]{}, 80));
    }

    @Override
    public void onActionClick() {
        // Dismissing comes before the callback, so the dialog is already closing when the caller
        // acts.
        dismiss();

        if (listener != null) {
            listener.onActionClick();
        }
    }

    @Override
    public void onCloseClick() {
        // Reached when the view's exit animation ends, not from a button; the caller's callback is
        // not told.
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(StringDecodeKt.decodeString(new byte[]{}, 144))) {
                // A parse failure is only logged; mAdTemplate then keeps whatever fields were set
                // before the exception.
                try {
                    String adTemplateString = arguments.getString(StringDecodeKt.decodeString(new byte[]{}, 48));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(adTemplateString));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            if (arguments.containsKey(StringDecodeKt.decodeString(new byte[]{}, 195))) {
                positions = arguments.getIntArray(NativeStringDecoder.decodeString(new byte[]{}, 39));
            }
        }
    }

    private void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        couponView = new CouponDialogView(inflater.getContext(), container, positions);
        couponView.setListener(this);

        // The window fills the screen with no dim, a transparent background and no cancel on
        // outside touch, so only the card's own layout shows.
        final Window window = getDialog().getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);

            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        couponView.bind(new TipsAdContext(mAdTemplate));

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for the down event of the back key, so that event goes no further;
                // other keys keep the dialog's default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        return couponView.getRootView();
    }

    public static interface DialogCallback {
        void onActionClick();
    }
}
