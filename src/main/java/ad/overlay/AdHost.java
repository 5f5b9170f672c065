/*
 * Supplies an Activity and accepts ad views labelled by source.
 */
package ad.overlay;

import android.app.Activity;
import android.view.View;

public interface AdHost {
    android.app.Activity getActivity();

    void addAdView(View view, String source);

}
