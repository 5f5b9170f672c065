/*
 * Stands for the Kuaishou ad SDK's presenter base (com.kwad.sdk.mvp.Presenter), an SDK internal not in this tree:
 * a presenter is created on its root view (onCreate), bound to the screen's shared state (onBind), unbound
 * (onUnbind) and destroyed (onDestroy); child presenters follow their parent through each step.
 */
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    private Object callerContext;

    public final void addPresenter(Presenter child) {
        children.add(child);
        if (rootView != null) {
            child.create(rootView);
        }
    }

    public final void create(View root) {
        rootView = root;
        onCreate();
        for (Presenter child : children) {
            child.create(root);
        }
    }

    public final void bind(Object context) {
        callerContext = context;
        onBind();
        for (Presenter child : children) {
            child.bind(context);
        }
    }

    public final void unbind() {
        for (Presenter child : children) {
            child.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
