/*
 * Records the Application and whether it was built debuggable; Logger2 reads debuggable to decide
 * whether to log at all.
 */
package app.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.codec.strings.StringDecodeKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DebugConfig {

	public static Application application;
	public static boolean debuggable;

	public static void init(Application application) {
		if(application != null) {
			// Only the first non-null call reads FLAG_DEBUGGABLE and logs it; later calls just
			// replace application, and a failed read leaves debuggable unchanged.
			if(DebugConfig.application == null) {
				try {
					DebugConfig.debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
				} catch(Exception e) {
					/* treat as non-debuggable */
				}
				Log.d(StringDecodeKt.decodeString(new byte[]{}, 52), StringDecodeKt.decodeString(new byte[]{}, 101) + DebugConfig.debuggable);
			}
			DebugConfig.application = application;
		}
	}
}
