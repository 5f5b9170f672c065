/*
 * Reflection helpers: unboxType maps wrapper classes to primitives, and newInstance uses it to
 * pick a public constructor whose parameters accept the given arguments, returning null instead of
 * throwing when none fits or construction fails.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Constructor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectionUtils {

	public static Class<?> unboxType(Class<?> type) {
		if(type == Byte.class) type = byte.class;
		else if(type == Short.class) type = short.class;
		else if(type == Integer.class) type = int.class;
		else if(type == Long.class) type = long.class;
		else if(type == Float.class) type = float.class;
		else if(type == Double.class) type = double.class;
		else if(type == Character.class) type = char.class;
		else if(type == Boolean.class) type = boolean.class;
		// Any other class, primitives included, comes back unchanged.
		return type;
	}

	@Nullable
	public static Object newInstance(@NonNull Class<?> cls, @Nullable Object... args) {
		try {
			if(args == null) {
				// A null varargs array is read as one null argument, so it matches a single
				// non-primitive parameter.
				args = new Object[]{null};
			}
			Logger2.DEFAULT.warn(StringDecodeKt.decodeString(new byte[]{}, 214), cls.getSimpleName(), args.length);
			if(args.length == 0) {
				return cls.newInstance();
			}
			// The first matching constructor in getConstructors order wins.
			for(Constructor<?> ctor : cls.getConstructors()) {
				boolean matched;
				Class<?>[] paramTypes = ctor.getParameterTypes();
				if((matched = paramTypes.length == args.length)) {
					for(int i = 0; i < paramTypes.length; i++) {
						Class<?> paramType = paramTypes[i];
						Class<?> argType = args[i] == null ? null : args[i].getClass();
						// Null fails only for primitive parameters; otherwise equal, assignable or
						// same-unboxed types pass, e.g. an Integer argument for an int parameter,
						// since both unbox to int.
						if(argType == null ? paramType.isPrimitive() : paramType != argType && !paramType.isAssignableFrom(argType) && unboxType(paramType) != unboxType(argType)) {
							matched = false;
							break;
						}
					}
				}
				if(matched) {
					return ctor.newInstance(args);
				}
			}
			Logger2.DEFAULT.error(NativeStringDecoder.decode(new byte[]{}, 174), cls);
		} catch (Exception ex) {
			Logger2.DEFAULT.error(NativeStringDecoder.decode(new byte[]{}, 193), cls, ex);
		}
		return null;
	}

}
