/*
 * Formats an AdScene as text from its key, value and count; when labels exist, it adds them joined
 * by a decoded separator and closes the text differently.
 */
package app.assets.ui

import ad.config.tabs.AdScene
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

object ItemToStringMapper : (AdScene) -> CharSequence {

    override fun invoke(scene: AdScene): CharSequence {
        // Null and empty label lists both take the shorter form, which ends in a closing bracket.
        return if (scene.labels.isNullOrEmpty()) {
            "${scene.key}:${scene.value}${decodeString(byteArrayOf(), 180)}${scene.count}]"
        } else {
            "${scene.key}:${scene.value}${NativeStringDecoder.decode(byteArrayOf(), 252)}${scene.count}${decodeString(byteArrayOf(), 90)}${
                scene.labels!!.joinToString(decodeString(byteArrayOf(), 61)) { it }
            })"
        }
    }
}
