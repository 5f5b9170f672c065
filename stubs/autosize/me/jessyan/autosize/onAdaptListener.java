// Stand-in for me.jessyan.autosize.onAdaptListener of the AndroidAutoSize library (not on Maven Central):
// called before and after an activity is adapted.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
