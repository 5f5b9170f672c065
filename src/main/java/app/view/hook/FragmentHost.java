/*
 * Reports whether it holds a view, and binds to an activity or to a fragment activity with a view.
 */
package app.view.hook;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface FragmentHost {
    boolean hasView(View view);
    void bindActivity(Activity activity);
    void bindView(FragmentActivity activity, View view);
}
