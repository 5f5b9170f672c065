/*
 * Stands for the Kuaishou ad SDK's dialog base (com.kwad.components.core.proxy.ProxyDialog), an SDK internal not in
 * this tree: a platform Dialog on an activity whose page builds its content view (createContentView) and is told
 * when it is made (onViewCreated); an overlay style dialog has a see-through window.
 */
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDialog extends Dialog {
    protected final Activity mContext;

    protected ProxyDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract int getLayoutId();

    public abstract boolean isOverlayStyle();

    public abstract ViewGroup createContentView();

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isOverlayStyle() && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = createContentView();
        setContentView(view);
        onViewCreated(view);
    }
}
