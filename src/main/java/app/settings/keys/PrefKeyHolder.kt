/*
 * Singleton TaggedLogger whose tag StringDecoder produces when the object initializes.
 */
package app.settings.keys

import app.imageloader.log.TaggedLogger
import com.protect.strings.runtime.StringDecoder

object PrefKeyHolder : TaggedLogger() {

    override var tag: String =
        StringDecoder.decode(byteArrayOf(), 46)
}
