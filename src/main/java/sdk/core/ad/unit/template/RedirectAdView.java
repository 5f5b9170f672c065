package sdk.core.ad.unit.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.view.overlay.AdContainerView;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import com.qhx.ssewm.R;

/**
 * Full-screen template for an ad that goes through the gate (com.ads.AdManager: a feed ad of a
 * source other than the app's own): the media fills the screen under the title, and a tap
 * anywhere is the ad's click.
 */
public class RedirectAdView extends AdContainerView {

    private FrameLayout mediaContainer;

    public RedirectAdView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public void initViews() {
        setBackgroundColor(Color.BLACK);
        mediaContainer = new FrameLayout(getContext());
        mediaContainer.setId(R.id.hrp);
        TextView title = new TextView(getContext());
        title.setId(R.id.o62);
        title.setTextColor(Color.WHITE);
        if (slot != null) {
            title.setText(slot.getTitle());
        }
        addView(mediaContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slot != null) {
                    slot.handleAction(AdActionIds.ACTION_CLICK, v);
                }
            }
        });
        childViews.add(this);
        viewBinder = new ViewBinder.Builder(this).setTextId(R.id.o62).setMediaContainerId(R.id.hrp);
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = createImageView(getContext(), bitmap);
        imageView.setId(R.id.xih);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
