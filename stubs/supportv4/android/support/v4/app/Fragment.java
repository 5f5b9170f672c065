/*
 * Stands for android.support.v4.app.Fragment of the old support library, which ARouter's
 * published build tests fragment routes against; the app's fragments are AndroidX ones, so
 * nothing is ever of this type (the router facade gives AndroidX fragments their arguments).
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
