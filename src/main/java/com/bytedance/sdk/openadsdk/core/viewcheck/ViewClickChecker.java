/*
 * Decides whether a click on an ad view should count: execute returns 1 to reject it and 0 to
 * accept it. canShow works from the model and click info held by the base class. A marker tag on
 * the view is checked first, then whether the view's id is in the click info's whitelist, and
 * otherwise the model's general click mode applies. In the whitelist and general cases a mode of 1
 * lets only user-triggered clicks pass. hitTestChildren uses the same whitelist to test whether a
 * screen point falls on a whitelisted descendant.
 */
package com.bytedance.sdk.openadsdk.core.viewcheck;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.List;
import java.util.Map;

import app.codec.strings.ooOO0o00;

public class ViewClickChecker extends BaseChecker {
    public ViewClickChecker() {
    }

    public boolean canShow(View view) {
        AdModel2 adModel2;
        // With no view or no model there is nothing to check, so the click is let through.
        if (view == null || (adModel2 = this.instance) == null) {
            return true;
        }
        // 视图上带有标记时按标记判断
        String tag = String.valueOf(view.getTag(2097610717));
        // String.valueOf turns a missing tag into the text "null", so the raw tag is also checked
        // for null. A tag equal to the constant requires a user-triggered click; any other tag
        // passes.
        if (view.getTag(2097610717) != null && !TextUtils.isEmpty(tag)) {
            if (ooOO0o00.ooOO0o00(new byte[]{}, 216).equals(tag)) {
                return this.clickInfo.isUserTriggered();
            }
            return true;
        } else if (isInWhitelist(view, this.context == null ? SdkContext.getContext() : this.context)) {
            return this.instance.getWhitelistClickMode() != 1 || this.clickInfo.isUserTriggered();
        } else {
            if (this.instance.getOtherClickMode() != 1) {
                return true;
            }
            return this.clickInfo.isUserTriggered();
        }
    }

    @Override
    public int execute(Map<String, Object> map, AdPluginHost adPluginHost) {
        return !canShow(this.view) ? 1 : 0;
    }

    public ViewClickChecker(AdModel2 adModel2, Context context2) {
        this.instance = adModel2;
        this.context = context2;
    }

    public boolean isInWhitelist(View view, Context context2) {
        int id2 = view.getId();
        List<Integer> list = this.clickInfo.getWhitelistViewIds();
        // A present but empty list is filled in place with seven default ids, so the click info's
        // own list keeps them for later calls. A null list makes every view non-whitelisted.
        if (list != null && list.size() == 0) {
            // 列表为空时填入默认的视图 ID
            list.add(Integer.valueOf(2114387836));
            list.add(Integer.valueOf(2114387870));
            list.add(Integer.valueOf(2114387639));
            list.add(Integer.valueOf(2114387472));
            list.add(Integer.valueOf(2114387474));
            list.add(Integer.valueOf(2114387962));
            list.add(Integer.valueOf(2114387631));
        }
        if (list == null || !list.contains(Integer.valueOf(id2))) {
            return false;
        }
        return true;
    }

    public boolean hitTestChildren(View view, Point point) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            Context context2 = this.context;
            if (context2 == null) {
                context2 = SdkContext.getContext();
            }
            // The first whitelisted child found ends the search, even when the point misses it.
            // The bounds are inclusive: a child at (100, 200) sized 50 by 40 accepts x from 100 to
            // 150 and y from 200 to 240.
            if (isInWhitelist(childAt, context2)) {
                int[] iArr = new int[2];
                childAt.getLocationOnScreen(iArr);
                return point.x >= iArr[0] && point.x <= iArr[0] + childAt.getWidth() && point.y >= iArr[1] && point.y <= iArr[1] + childAt.getHeight();
            } else if (hitTestChildren(childAt, point)) {
                return true;
            }
        }
        return false;
    }
}
