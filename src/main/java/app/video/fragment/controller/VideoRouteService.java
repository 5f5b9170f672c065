/*
 * ARouter provider contract for video routing: open a video from a Context, build a
 * VideoPlayerController from six string parameters, or wrap an existing Fragment.
 */
package app.video.fragment.controller;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoRouteService extends IProvider {

    void openVideo(Context ctx, String url, String id, String title, boolean setDmt);

    VideoPlayerController createController(String url, String id, String title, String source, String bdsource, String events);

    Fragment wrapFragment(Fragment fragment);
}
