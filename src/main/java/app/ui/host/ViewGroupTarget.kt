/*
 * Adapts a caller-supplied ViewGroup to AdConfig as the parent container, with no activity,
 * keeping a token that matchesToken compares by equality.
 */
package app.ui.host

import android.app.Activity
import android.view.ViewGroup
import com.natives.codec.strings.NativeStringDecoder
import app.ui.target.AdConfig

class ViewGroupTarget(override val parent: ViewGroup) : AdConfig {

    private var token: Any? = null

    override fun setToken(token: Any) {
        this.token = token
    }

    /**
     * Until setToken runs the stored token is null, so no non-null argument matches.
     */
    override fun matchesToken(other: Any): Boolean {
        return token == other
    }
    companion object {
        @JvmField
        val LABEL = NativeStringDecoder.decodeString(byteArrayOf(),93)

    }


    override fun close() {
    }

    override val activity: Activity?
        get() = null
}
