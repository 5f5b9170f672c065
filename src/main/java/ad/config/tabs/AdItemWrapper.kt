/*
 * Wraps an AdConfig2 and exposes its nullable fields under ad-oriented names, each turned non-null
 * with orEmpty, so callers and toString never handle null.
 */
package ad.config.tabs

import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

class AdItemWrapper(val item: AdConfig2) {

    /**
     * Each getter reads item on every access, so changes to the wrapped AdConfig2 show up at once
     * and nothing is cached.
     */
    val adId: String
        get() = item.code.orEmpty()

    val adType: String
        get() = item.videoBase.orEmpty()

    val adTitle: String
        get() = item.listMsg.orEmpty()

    val adPlacement: String
        get() = item.relatedMsg.orEmpty()

    val adSource: String
        get() = item.slotTwo.orEmpty()

    val adUrl: String
        get() = item.appKey.orEmpty()

    val adImage: String
        get() = item.videoBack.orEmpty()

    val adStatus: String
        get() = item.slotOne.orEmpty()

    val adName: String
        get() = item.appId.orEmpty()

    /**
     * Joins decoded label strings with each property value in a fixed order, ending with a closing
     * parenthesis; a null source field contributes nothing between its labels.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 232) + adName + decodeString(byteArrayOf(), 0) + adId + NativeStringDecoder.decode(byteArrayOf(), 48) +
                adUrl + NativeStringDecoder.decode(byteArrayOf(), 56) + adTitle + NativeStringDecoder.decode(byteArrayOf(), 241) + adStatus +
                NativeStringDecoder.decode(byteArrayOf(), 173) + adSource + decodeString(byteArrayOf(), 89) + adImage + NativeStringDecoder.decode(byteArrayOf(), 226) +
                adType + NativeStringDecoder.decode(byteArrayOf(), 201) + adPlacement + ")"
    }

}
