/*
 * Click listener whose onClick does nothing, for views that need a listener but no reaction.
 */
package ad.splash;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }
}
