/*
 * Reads a string from cached metadata under one fixed key on each call, so later changes to the
 * cache show up on the next call.
 */
package app.core

import android.content.Context
import app.databinding.util.CachedMetaDataReader
import app.ui.base3.AppContextHolder
import java.util.concurrent.Callable

open class KeyedStringCallable(context: Context = AppContextHolder.application, private val key: String, private val fallback: String = "") : Callable<String> {
    private val context: Context = context

    override fun call(): String {
        val v = CachedMetaDataReader.getMetaData(context, key, fallback)
        // The fallback goes to the reader and also replaces a null result, so call never returns
        // null.
        return v ?: fallback
    }
}
