/*
 * Stands for android.support.v4.app.ActivityOptionsCompat of the old support library, named by
 * ARouter's published build (Postcard.withOptionsCompat); an AndroidX build maps it to androidx.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
