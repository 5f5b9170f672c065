package app.ads.config

import app.imageloader.log.TaggedLogger
import com.natives.codec.strings.NativeStringDecoder

object DefaultStore : TaggedLogger() {

    override var tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 94)

}
