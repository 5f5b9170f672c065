package com.app.base.core.image.loader;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;

import app.icon.module.AppRequestManager;
import app.image.loader.manager.EventTracker;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's entry to its image requests (what Glide's annotation processor makes as the app's entry class):
 * {@link #with} hands out the module's {@link AppRequestManager}. Here it is the one of the application, whose
 * life is always started (as Glide's own manager for the application), so its requests run while the app does.
 */
public final class ImageLoader {
    private static volatile AppRequestManager applicationManager;

    private ImageLoader() {
    }

    @NonNull
    public static AppRequestManager with(@NonNull View view) {
        if (applicationManager == null) {
            synchronized (ImageLoader.class) {
                if (applicationManager == null) {
                    Context context = view.getContext().getApplicationContext();
                    applicationManager = new AppRequestManager(app.image.loader.ImageLoader.with(context),
                            new EventTracker() {
                                @Override
                                public void addListener(@NonNull LifecycleListener listener) {
                                    listener.onStart();
                                }

                                @Override
                                public void removeListener(@NonNull LifecycleListener listener) {
                                }
                            },
                            new RequestManagerTreeNode() {
                                @NonNull
                                @Override
                                public Set<RequestManager> getDescendants() {
                                    return Collections.emptySet();
                                }
                            },
                            context);
                }
            }
        }
        return applicationManager;
    }
}
