package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * Feed card template (com.ads.AdManager, feed style beyond height 9): the media on top, the title and
 * the description under it. A click on the card goes to the ad ({@link ViewClickRelay}), the title
 * is tracked as a click ({@link SubClickListener}), the description as a secondary one
 * ({@link SecondaryClickListener}).
 */
public class NativeAdView3 extends AdContainerView {

    private FrameLayout mediaContainer;

    public NativeAdView3(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public void initViews() {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        mediaContainer = new FrameLayout(getContext());
        mediaContainer.setId(R.id.hrp);
        TextView title = new TextView(getContext());
        title.setId(R.id.o62);
        TextView desc = new TextView(getContext());
        desc.setId(R.id.sm2);
        if (slot != null) {
            title.setText(slot.getTitle());
            desc.setText(slot.getDesc());
        }
        card.addView(mediaContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(title);
        card.addView(desc);
        addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        card.setOnClickListener(new ViewClickRelay(this));
        title.setOnClickListener(new SubClickListener(this));
        desc.setOnClickListener(new SecondaryClickListener(this));
        childViews.add(card);
        childViews.add(title);
        childViews.add(desc);
        viewBinder = new ViewBinder.Builder(card).setTextId(R.id.o62).setDescId(R.id.sm2).setMediaContainerId(R.id.hrp);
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
