/*
 * Fixes KeyedStringCallable to one encoded metadata key, keeping the caller's default.
 */
package app.core

import android.content.Context
import app.codec.strings.decodeString

class ContextKeyCallable(context: Context, default: String = "") :
    KeyedStringCallable(context, decodeString(byteArrayOf(), 218), default)
