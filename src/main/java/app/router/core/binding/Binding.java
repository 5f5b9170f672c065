package app.router.core.binding;

import android.content.Intent;

import androidx.annotation.NonNull;

import component.registry.ComponentFactory;

/**
 * One entry of the activity-result router's table: what a route opens and how.
 * {@link #launchType}: 1 an activity ({@link #targetClass} or a ready {@link #intent}), 2 a fragment,
 * 3 a view, 4 a handler object (each made by {@link #factory}), 5 an interceptor.
 * A handler runs on the main thread ({@link #threadMode} 1), in the background (2) or where it is asked (0).
 * {@link #trackResult}: the request stays open until its result comes back.
 * Interceptors also have a {@link #type}, a {@link #priority}, {@link #eager} (run for every request)
 * and a {@link #scope} (0 new each time, 1 kept weakly, 2 one instance).
 */
public class Binding {
    public final int launchType;
    public Intent intent;
    public Class<?> targetClass;
    public ComponentFactory factory;
    public int threadMode;
    public boolean trackResult;

    public Class<?> type;
    public int priority;
    public boolean eager;
    public int scope;

    public Binding(int launchType) {
        this.launchType = launchType;
    }

    public boolean isEager() {
        return eager;
    }

    @NonNull
    public String describe() {
        Object target = targetClass != null ? targetClass.getName()
                : intent != null ? intent.getComponent() : type != null ? type.getName() : factory;
        return "Binding{launchType=" + launchType + ", target=" + target + ", threadMode=" + threadMode
                + ", trackResult=" + trackResult + "}";
    }
}
