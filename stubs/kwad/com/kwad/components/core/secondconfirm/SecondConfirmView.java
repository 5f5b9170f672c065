/*
 * Stands for the Kuaishou ad SDK's second-confirm page view (com.kwad.components.core.secondconfirm.SecondConfirmView),
 * an SDK internal not in this tree: it inflates the confirm layout and runs the SDK's SecondConfirmPresenter on it.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.R;

public final class SecondConfirmView extends FrameLayout {
    private final SecondConfirmPresenter presenter = new SecondConfirmPresenter();

    public SecondConfirmView(Activity activity, DialogFragment dialogFragment, AdEventCenter.AdRewardBuilder builder) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.ksad_second_confirm_view, this, true);
        presenter.create(this);
        presenter.bind(new ConfirmPageBase.ConfirmContext(builder, dialogFragment));
    }
}
