/*
 * Resolves a resource by name in the app's own package with getIdentifier, reads its text with
 * getString and converts it, returning a fixed fallback value whenever any exception occurs.
 */
package app.ui.util

import android.content.Context
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

/**
 * 在运行时通过名称查找字符串/Int/Boolean 资源。
 */
object ResourceLookup {
    /**
     * Gives -1 for an unknown name or non-integer text, e.g. "42" yields 42 but "4.2" yields -1,
     * so a stored -1 is indistinguishable from failure.
     */
    fun getIntResource(context: Context, resourceName: String): Int {
        return try {
            val id = context.resources.getIdentifier(
                resourceName,
                decodeString(byteArrayOf(), 10),
                context.packageName
            )
            context.resources.getString(id).toIntOrNull() ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    fun getStringResource(context: Context, resourceName: String): String {
        return try {
            val id = context.resources.getIdentifier(
                resourceName,
                decodeString(byteArrayOf(), 54),
                context.packageName
            )
            context.resources.getString(id)
        } catch (_: Exception) {
            ""
        }
    }

    fun getBooleanResource(context: Context, resourceName: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(
                resourceName,
                NativeStringDecoder.fromKeyV2(byteArrayOf(), 248),
                context.packageName
            )
            // toBoolean is true only for "true" in any letter case; all other text, including "1"
            // or "yes", gives false.
            context.resources.getString(id).toBoolean()
        } catch (_: Exception) {
            false
        }
    }
}
