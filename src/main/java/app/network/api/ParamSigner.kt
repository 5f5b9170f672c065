/*
 * Builds request parameter lists from the shared AppBootstrap.configHolder and signs them. Each
 * signing method sorts the caller's list in place by key, joins the non-empty entries and appends
 * a decoded suffix and the session id. It then hashes the result with MD5. signAndEncode and
 * computeSignature add the hex digest back into that same list and return the whole joined list as
 * URL-safe Base64, while md5Signature returns only the digest.
 */
package app.network.api

import app.binding.state.AppBootstrap
import app.codec.strings.StringCodec
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import okio.ByteString.Companion.encodeUtf8

object ParamSigner {
    // Orders parameters by key, null entries last.
    private val pairKeyComparator =
        Comparator<Pair<String, String>> { a, b ->
            val x = a
            val y = b
            when {
                x == null && y == null -> 0
                x == null -> 1
                y == null -> -1
                else -> x.first.compareTo(y.first)
            }
        }

    /**
     * Builds a fresh four-entry list on each call, decoding its keys at call time and reading its
     * values from the current config.
     */
    fun buildExtraParams(): List<Pair<String, String>> {
        var c = AppBootstrap.configHolder
        return arrayListOf(
            NativeStringDecoder.decode(byteArrayOf(), 27) to c.appId,
            NativeStringDecoder.decode(byteArrayOf(), 1) to c.versionName,
            StringCodec.decodeString(byteArrayOf(), 153) to NativeStringDecoder.decode(byteArrayOf(), 170),
            StringCodec.decodeString(byteArrayOf(), 161) to c.channel
        )
    }

    /**
     * Holds eleven entries, and the timestamp entry uses the current epoch milliseconds, so two
     * calls differ. Entries whose key or value is empty survive here but are dropped when joined.
     */
    fun buildBaseParams(): List<Pair<String, String>> {
        var c = AppBootstrap.configHolder
        return arrayListOf(
            StringCodec.decodeString(byteArrayOf(), 22) to c.userId,
            StringCodec.decodeString(byteArrayOf(), 247) to c.secret,
            StringCodec.decodeString(byteArrayOf(), 147) to c.appId,
            StringCodec.decodeString(byteArrayOf(), 198) to c.versionName,
            NativeStringDecoder.decode(byteArrayOf(), 228) to NativeStringDecoder.decode(byteArrayOf(), 2),
            NativeStringDecoder.decode(byteArrayOf(), 82) to System.currentTimeMillis().toString(),
            NativeStringDecoder.decode(byteArrayOf(), 51) to c.channel,
            NativeStringDecoder.decode(byteArrayOf(), 130) to c.deviceId,
            StringCodec.decodeString(byteArrayOf(), 178) to c.oaid,
            StringCodec.decodeString(byteArrayOf(), 71) to c.token,
            NativeStringDecoder.decode(byteArrayOf(), 192) to c.accessToken
        )
    }

    // Joins the non-empty parameters as key=value entries.
    private fun joinParams(list: List<Pair<String, String>>): String =
        list
            .filter { it: Pair<String, String> -> it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(NativeStringDecoder.decode(byteArrayOf(), 1)) {
                "${it.first}=${it.second}"
            }

    fun signAndEncode(
        mixedPipeline: Boolean,
        params: MutableList<Pair<String, String>>,
    ): String {
        // Sorting first makes the digest independent of insertion order, so entries (b,2),(a,1)
        // are hashed as a=1 then b=2. The sort is stable, so duplicate keys keep their relative
        // order.
        params.sortWith<Pair<String, String>>(pairKeyComparator)
        var c = AppBootstrap.configHolder
        var payloadJoin = joinParams(params)
        // The signature is the MD5 of the sorted parameters followed by the session key.
        val signInput =
            CommonUtils.newBuilderFrom(payloadJoin).append(
                StringCodec.decodeString(byteArrayOf(), 208),
            ).append(c.sessionId).toString()
        // Okio renders the 16-byte MD5 digest as 32 lowercase hex characters.
        val hashedHex = signInput.encodeUtf8().md5().hex()
        // The signature is added after hashing, so it is excluded from its own input. Reusing the
        // same list for a second call would include it, along with the flag entry.
        params.add(StringCodec.decodeString(byteArrayOf(), 217) to hashedHex)
        params.add(
            StringCodec.decodeString(byteArrayOf(), 211) to
                if (mixedPipeline) StringCodec.decodeString(byteArrayOf(), 169) else StringCodec.decodeString(byteArrayOf(), 119),
        )
        // The encoded string covers the sorted parameters, then the signature, then the flag, in
        // that order.
        return joinParams(params).encodeUtf8().base64Url()
    }

    fun computeSignature(params: MutableList<Pair<String, String>>): String {
        params.sortWith<Pair<String, String>>(pairKeyComparator)
        var c = AppBootstrap.configHolder
        var payloadJoin = joinParams(params)
        val signInput =
            CommonUtils.newBuilderFrom(payloadJoin).append(
                StringCodec.decodeString(byteArrayOf(), 54),
            ).append(c.sessionId).toString()
        val hashedHex = signInput.encodeUtf8().md5().hex()
        // Works like signAndEncode but adds no pipeline flag and uses different decoded separator
        // and signature keys.
        params.add(NativeStringDecoder.decode(byteArrayOf(), 57) to hashedHex)
        return joinParams(params).encodeUtf8().base64Url()
    }

    fun md5Signature(params: MutableList<Pair<String, String>>): String {
        params.sortWith<Pair<String, String>>(pairKeyComparator)
        var c = AppBootstrap.configHolder
        var payloadJoin = joinParams(params)
        val signInput =
            CommonUtils.newBuilderFrom(payloadJoin).append(
                NativeStringDecoder.decode(byteArrayOf(), 82),
            ).append(c.sessionId).toString()
        // Only the digest is returned, but the caller's list is still left reordered.
        return signInput.encodeUtf8().md5().hex()
    }
}
