/*
 * Stores settings in one private SharedPreferences file whose name is decoded on first use. Every
 * write opens an editor, commits it asynchronously with apply(), and returns the value written, or
 * true for delete. Booleans are stored as ints. getBoolean and getLong3 fall back to the default
 * when the key holds another type.
 */
package app.cache.dao

import android.content.Context
import android.content.SharedPreferences
import app.ui.base3.AppContextHolder
import com.google.gson.Gson
import com.natives.codec.strings.NativeStringDecoder

object Prefs {
    private val prefsLazy = lazy {
        AppContextHolder.getApplication()
            .getSharedPreferences(NativeStringDecoder.decode(byteArrayOf(), 9), Context.MODE_PRIVATE)
    }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    private fun edit(): SharedPreferences.Editor = prefs.edit()
    private val gson: Gson by lazy { Gson() }
    private inline fun edit(fn: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        fn(editor)
        editor.apply()
    }

    //Boolean类型存储可以用1和0
    fun putBoolean(k: String, b: Boolean) = edit {
        putInt(k, if (b) 1 else 0)
    }.let { b }

    fun getBoolean(k: String, default: Boolean = false): Boolean {
        // A missing key reads as the default: with default true the fallback int is 1, giving
        // true. A stored 0 gives false, and any other int, such as 5, gives true.
        val stored = if (default) 1 else 0
        val float = orDefault(stored) { prefs.getInt(k, stored) }
        var res = false
        if (float == 0) {
            res = false
        } else {
            res = true
        }
        return res
    }

    fun getInt4(k: String, default: Int = 0) = prefs.getInt(k, default)

    fun putInt(k: String, v: Int) = edit {
        putInt(k, v)
    }.let { v }

    fun getLong3(k: String, default: Long = 0L) = orDefault(default) { prefs.getLong(k, default) }

    // a value of another type under the key (ClassCastException) reads as the default
    private inline fun <T> orDefault(default: T, read: () -> T): T =
        try { read() } catch (e: ClassCastException) { default }

    fun putLong(k: String, v: Long) = edit {
        putLong(k, v)
    }.let { v }

    /**
     * A missing or null string reads as an empty string.
     */
    fun getString4(k: String): String = prefs.getString(k, "") ?: ""

    fun putString(k: String, v: String) = edit {
        putString(k, v)
    }.let { v }

    /**
     * Text is stored as is, and any other object is written as Gson JSON.
     */
    fun putObject(k: String, v: Any): String = putString(k,
        when (v) {
            is CharSequence -> v.toString()
            else -> gson.toJson(v)
        }
    )

    fun delete(k: String) = edit {
        remove(k)
    }.let { true }
}
