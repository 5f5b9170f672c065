/*
 * ARouter provider contract that builds a VideoFragmentHost from a Context and EventParams.
 */
package app.video.fragment.provider;

import android.content.Context;

import app.model.EventParams;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoFragmentProviderService extends IProvider {
    VideoFragmentHost createVideoFragment(Context context, EventParams params);
}
