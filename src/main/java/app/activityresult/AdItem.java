package app.activityresult;

import androidx.annotation.NonNull;

public interface AdItem {
    void handle(@NonNull RouteRequest request, @NonNull ActionTarget target);
}
