package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.view.overlay.AdContainerView;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import com.qhx.ssewm.R;

/**
 * Dialog template (com.ads.AdManager, the dialog style): a centred panel over a dimmed screen with
 * the media, the title, the action button ({@link ButtonClickListener}) and a close button
 * ({@link ViewClickRelayTwo}).
 */
public class DialogAdView extends AdContainerView {

    private FrameLayout mediaContainer;

    public DialogAdView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public void initViews() {
        setBackgroundColor(0x99000000);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView close = new TextView(getContext());
        close.setText("X");
        close.setId(R.id.e3b);
        mediaContainer = new FrameLayout(getContext());
        mediaContainer.setId(R.id.hrp);
        TextView title = new TextView(getContext());
        title.setId(R.id.o62);
        Button action = new Button(getContext());
        action.setId(R.id.sm2);
        if (slot != null) {
            title.setText(slot.getTitle());
            action.setText(slot.getButtonText());
        }
        panel.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        panel.addView(mediaContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(title);
        panel.addView(action);
        addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        action.setOnClickListener(new ButtonClickListener(this));
        close.setOnClickListener(new ViewClickRelayTwo(this));
        childViews.add(action);
        childViews.add(title);
        viewBinder = new ViewBinder.Builder(panel).setTextId(R.id.o62).setCallToActionId(R.id.sm2).setMediaContainerId(R.id.hrp);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = createImageView(getContext(), bitmap);
        imageView.setId(R.id.xih);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
