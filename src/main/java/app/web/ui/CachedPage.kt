/*
 * Holds a page URL and bases equality, hashing and the text form on that URL alone. WebFragment
 * reads one from a shared cache to choose what its WebView loads.
 */
package app.web.ui

import com.natives.codec.strings.NativeStringDecoder
import java.util.Objects

class CachedPage {

    // Never assigned, so it always stays null.
    val url: String? = null

    /**
     * Starts from seed 7 and mixes in the URL's hash with multiplier 53, using the same field that
     * equals compares.
     */
    override fun hashCode(): Int {
        var hash = 7
        hash = 53 * hash + this.url!!.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CachedPage) {
            return false
        }
        // Objects.equals treats two null URLs as equal.
        if (!Objects.equals(this.url, other.url)) {
            return false
        }
        return true
    }

    override fun toString(): String {
        // Puts a decoded prefix before the URL and ends with a closing parenthesis.
        return NativeStringDecoder.decodeString(byteArrayOf(), 152) +
                url + ")"
    }


}
