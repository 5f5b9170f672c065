package app.activityresult;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RouteParams<T> {

    public Bundle extras;
    public Map<String, Object> objects;
    public final T self;

    public RouteParams() {
        this.extras = new Bundle();
        this.objects = new ArrayMap<>();
        this.self = (T) this;
    }

    /** The arguments under the name that the picker launchers read them by. */
    public Bundle getBundle() {
        return extras;
    }
}
