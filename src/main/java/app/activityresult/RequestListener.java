package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Told once a routed request has finished, with what it delivered. */
public interface RequestListener {
    void onRequestFinished(@NonNull ActionTarget target);

    /**
     * A listener that wants the result of the activity its request opens: the activity is started
     * for a result through {@link ResultRequest}'s headless fragment, and the result comes back here.
     */
    abstract class ListenerAdapter implements RequestListener {
        @Override
        public void onRequestFinished(@NonNull ActionTarget target) {
        }

        public abstract void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
