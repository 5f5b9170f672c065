/*
 * Creates a video Fragment and exposes video and play state as LiveData.
 */
package app.video.fragment.provider;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoFragmentHost {
    Fragment createFragment() throws RuntimeException;
    LiveData<Object> getVideoState();
    LiveData<Object> getPlayState();
}
