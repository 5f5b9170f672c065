/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets, layout tree and expression evaluator call; written from those callers. */
package com.bytedance.adsdk.ugeno.viewpager;

import android.view.View;

/** The engine's pager; here only its page-transformer contract, which the swiper's transformers implement. */
public final class ViewPager {
    private ViewPager() {
    }

    /** Moves a page by its position relative to the current one (-1 left, 0 current, 1 right). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
