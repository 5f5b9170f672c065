package com.adscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.natives.codec.strings.NativeStringDecoder;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;

/**
 * Screen of its own for an ad of the external style (com.ads.AdManager starts it with the item's id):
 * the loaded item is opened with this screen as its host; with no such item, or when the ad is
 * closed, the screen ends.
 */
public class ExternalAdActivity extends Activity {

    private FrameLayout container;
    private AdItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        int id = getIntent().getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 117), -1);
        item = AdManager2.getDefault().findAdById(id);
        if (item == null || !AdManager2.getDefault().tryOpenAd(item, new AdHost() {
            @Override
            public Activity getActivity() {
                return ExternalAdActivity.this;
            }

            @Override
            public void addAdView(View view, String source) {
                container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        })) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (item != null) {
            AdManager2.getDefault().closeAd(item);
        }
        super.onDestroy();
    }
}
