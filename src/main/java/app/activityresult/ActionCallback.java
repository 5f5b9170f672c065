package app.activityresult;

import androidx.annotation.NonNull;

public interface ActionCallback {

    void execute(@NonNull ImageRequest request);

    interface Done {

        void complete();
    }
}
