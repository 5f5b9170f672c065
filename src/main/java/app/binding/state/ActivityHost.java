package app.binding.state;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface ActivityHost {
    Activity getActivity();

    LiveData<Integer> getVisibilityLiveData();

    boolean isAttached();

    int getOrientation();

    long getTimeoutMillis();

    int getRequestCode();

    int getStatusCode();
}
