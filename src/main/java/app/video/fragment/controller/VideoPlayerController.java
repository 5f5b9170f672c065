/*
 * Contract for a controller owning a video Fragment, with lifecycle binding, an RxJava Fragment
 * stream, refresh and destroy.
 */
package app.video.fragment.controller;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface VideoPlayerController {
    Fragment getFragment();

    void bindLifecycle(final LifecycleOwner owner);

    void destroy();

    Observable<Fragment> fragmentStream();

    void refresh();
}
