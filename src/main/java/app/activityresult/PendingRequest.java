/*
 * Pairs a route request with its listener. The comparator orders Bindings by priority, highest
 * first, and puts a non-eager binding ahead of an eager one when priorities tie.
 */
package app.activityresult;

import app.router.core.binding.Binding;

import java.util.Comparator;

public class PendingRequest {

    public RouteRequest request;
    public RequestListener listener;

    public static class PendingOrderComparator implements Comparator {
        @Override
        public int compare(Object v1, Object v2) {
            Binding r1 = (Binding) v1;
            Binding r2 = (Binding) v2;
            // Priorities 5 and 2 give 2 - 5 = -3, so r1, with priority 5, comes first.
            int result = r2.priority - r1.priority;
            if (result == 0 && !r1.isEager() && r2.isEager()) {
                result = -1;
            } else if (result == 0 && r1.isEager() && !r2.isEager()) {
                result = 1;
            }
            return result;
        }
    }

}
