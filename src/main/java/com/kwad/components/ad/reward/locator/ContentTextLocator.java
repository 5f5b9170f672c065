/*
 * Finds the screen Y coordinate of the TextView whose content description matches a decoded marker
 * string, inside an activity's content view. getTitleBarY starts the search at
 * android.R.id.content, findLocatorView walks the tree depth first, and getScreenY reads the
 * on-screen position. A result of -1 means there is no activity, the activity is finishing, or no
 * view matches.
 */
package com.kwad.components.ad.reward.locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import strcodec.runtime.text.decode.core.StringDecoder;

public final class ContentTextLocator {

    /**
     * 获取定位TextView在屏幕上的Y坐标，找不到时返回-1
     */
    public static int getTitleBarY(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return -1;
        }

        // Only a ViewGroup can hold the marker view, so any other content view gives -1.
        View parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (parentView instanceof ViewGroup) {
            TextView locatorView = findLocatorView((ViewGroup) parentView);
            if (locatorView != null) {
                return getScreenY(locatorView);
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getScreenY(TextView locatorView) {
        if (locatorView == null) {
            return -1;
        }
        int[] location = new int[2];
        locatorView.getLocationOnScreen(location);

        // getLocationOnScreen fills x then y in pixels from the screen's top-left corner. A view
        // drawn 120 px below the top of the screen returns 120.
        return location[1];
    }

    private static TextView findLocatorView(ViewGroup group) {
        if (group == null) {
            return null;
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            // Each child group is searched before the child itself is tested, so the first match
            // in depth-first order wins.
            if (child instanceof ViewGroup) {
                TextView result = findLocatorView((ViewGroup) child);
                if (result != null) {
                    return result;
                }
            }

            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (isLocatorView(textView)) {
                    return textView;
                }
            }
        }

        return null;
    }

    private static boolean isLocatorView(TextView textView) {
        if (textView != null) {
            CharSequence contentDescription = textView.getContentDescription();
            // equals is called on the decoded string, so a missing content description is simply
            // false. A CharSequence that is not a String never matches.
            return StringDecoder.decodeString(new byte[]{}, 25).equals(contentDescription);
        }

        return false;
    }
}
