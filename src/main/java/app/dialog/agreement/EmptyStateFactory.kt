/*
 * Builds an EmptyState for a key by comparing the key against decoded strings, then loading the
 * title and subtitle resources through the application context from AppContextHolder; an unmatched
 * key gets image 0 and empty texts.
 */
package app.dialog.agreement

import android.app.Application
import app.codec.strings.decodeString
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

object EmptyStateFactory {
    fun forKey(key: String): EmptyState {
        val app: Application = AppContextHolder.appContext
        return when (key) {
            // Branches are tested top to bottom, so the first match wins.
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                96
            ) ->
                EmptyState(R.drawable.pc_, app.getString(R.string.txy), app.getString(R.string.t19), key)

            decodeString(byteArrayOf(), 118) ->
                EmptyState(R.mipmap.tpd, app.getString(R.string.ddd), app.getString(R.string.hjb), key)

            decodeString(byteArrayOf(), 141) ->
                EmptyState(R.drawable.qr8, app.getString(R.string.iuk), app.getString(R.string.aej), key)

            else -> EmptyState(0, "", "", key)
        }
    }
}
