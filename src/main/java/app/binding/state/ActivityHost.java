package app.binding.state;

import android.app.Activity;

import androidx.lifecycle.LiveData;

/** What the start-up facade's activity tracker tells about the app's activities. */
public interface ActivityHost {
    Activity getTopActivity();
    LiveData<Integer> getResumedCountLiveData();
    boolean isForeground();
    int getResumedCount();
    int getTrackedActivityCount();
    long getLastPausedTime();
    int getCreatedCount();
}
