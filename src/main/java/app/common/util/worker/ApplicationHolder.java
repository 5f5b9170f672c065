package app.common.util.worker;

import android.app.Application;

/** Holds the application for the code that runs outside any screen (AppUtils.getContext()). */
public final class ApplicationHolder {
    public static Application application;

    private ApplicationHolder() {
    }
}
