// Stand-in for the carried Play services client API's method description that ResultCallTask runs:
// the features it needs and whether missing ones resolve themselves.
package internal.api.call;

import com.google.android.gms.common.Feature;

public class EventTracker {
    public Feature[] features;
    public boolean method;
}
