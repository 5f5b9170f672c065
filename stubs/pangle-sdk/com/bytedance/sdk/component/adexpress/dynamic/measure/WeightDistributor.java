/* Stands for the Pangle SDK template measure code's space distributor (com.bytedance.sdk.component.adexpress.dynamic.measure
 * .WeightDistributor) that SizeCalculator and LayoutCalculator call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import java.util.ArrayList;
import java.util.List;

public final class WeightDistributor {
    private WeightDistributor() {
    }

    /**
     * Shares total among the allocations: fixed ones keep their size, the others split what is left in
     * proportion to their sizes (evenly when those are all zero). Returns new allocations in the same order.
     */
    public static List<SizeCalculator.Allocation> distribute(float total, List<SizeCalculator.Allocation> list) {
        List<SizeCalculator.Allocation> out = new ArrayList<>();
        float fixed = 0;
        float weights = 0;
        int flexible = 0;
        for (SizeCalculator.Allocation a : list) {
            if (a.fixed) {
                fixed += a.size;
            } else {
                weights += a.size;
                flexible++;
            }
        }
        float left = Math.max(0, total - fixed);
        for (SizeCalculator.Allocation a : list) {
            SizeCalculator.Allocation c = (SizeCalculator.Allocation) a.clone();
            if (!a.fixed) {
                c.size = weights > 0 ? left * a.size / weights : left / flexible;
            }
            out.add(c);
        }
        return out;
    }

    /** A gap between items: never below zero. */
    public static float normalizeSpacing(float spacing) {
        return Math.max(0, spacing);
    }
}
