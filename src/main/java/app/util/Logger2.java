/*
 * Tagged logging that writes to Android's Log only while DebugConfig.debuggable is true, so
 * nothing is logged until DebugConfig.init sets it in a debuggable build.
 */
package app.util;

import android.util.Log;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

public class Logger2 {

	public static Sink sink = new NoOpSink();
	public final static Logger2 DEFAULT = new Logger2(NativeStringDecoder.decode(new byte[]{}, 233));

	static {
		NativeStringDecoder.decode(new byte[]{}, 182);
		StringDecodeKt.decodeString(new byte[]{}, 37);
	}

	public final String tag;
	public Logger2(String tag) {
		this.tag = tag;
	}

	public static boolean isEnabled() {
		return DebugConfig.debuggable;
	}

	public static String format(String message, Object...objects) {
		// A null argument array returns message unformatted, so any percent signs in it stay
		// literal.
		if(objects == null)
			return message;
		for(int i = 0; i < objects.length; i++)
			if(objects[i] instanceof Throwable) {
				objects[i] = Log.getStackTraceString((Throwable) objects[i]);
			}
		return String.format(message, objects);
	}

	public void error(String message, Object...arguments) {
		if(isEnabled())
			Log.e(tag, format(message, arguments));
	}

	public void warn(String message, Object...arguments) {
		if(isEnabled())
			Log.w(tag, format(message, arguments));
	}

	public void debug(String message, Object...arguments) {
		if(isEnabled())
			Log.d(tag, format(message, arguments));
	}

	public interface Sink {

	}

	public static class NoOpSink implements Sink {

	}
}
