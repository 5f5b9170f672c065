/*
 * Forwards any click on the attached view to the controller, closing it with the controller's
 * current shown flag.
 */
package ad.splash;

import android.view.View;

public class ClickHandler implements View.OnClickListener {

    public final SplashAdController presenter;

    public ClickHandler(SplashAdController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.close(presenter.isShown);
    }
}
