/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.BaseFragment (not in this tree): the full-screen video agent */
package ksbridge.agent.impl.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment {
    public final Map<String, KsFullScreenVideoAd> adMap = new HashMap<>();
    public final Map<String, Boolean> completedMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();

    /** 2 for landscape, 1 otherwise (no activity: portrait). */
    public int getOrientation(Activity activity) {
        if (activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        }
        return 1;
    }
}
