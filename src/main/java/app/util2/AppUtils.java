/*
 * Static helpers: one returns the Application kept by ApplicationHolder, one creates a Dispatcher2
 * for a class, and one wraps a URL string in a RouteRequest.
 */
package app.util2;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;

import app.activityresult.RouteRequest;
import component.dispatch.Dispatcher2;
import app.common.util.worker.ApplicationHolder;

public class AppUtils {
    public static Application getContext() {
        return ApplicationHolder.application;
    }

    @NonNull
    public static <T> Dispatcher2<T> createBuilder(Class<T> instanceType) {
        if (instanceType == null) {
            // A null class fails fast with a RuntimeException instead of building a dispatcher.
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 77));
        }
        return new Dispatcher2<>(instanceType);
    }

    @NonNull
    public static RouteRequest parseUri(String url) {
        // A null url becomes Uri.EMPTY, so RouteRequest never receives a null Uri.
        return new RouteRequest(url == null ? Uri.EMPTY : Uri.parse(url));
    }
}
