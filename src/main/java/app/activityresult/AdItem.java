package app.activityresult;

import androidx.annotation.NonNull;

public interface AdItem {
    void handle(@NonNull ImageRequest request, @NonNull ActionTarget target);
}
