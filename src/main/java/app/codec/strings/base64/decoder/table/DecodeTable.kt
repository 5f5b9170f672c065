package app.codec.strings.base64.decoder.table

/**
 * The Base64 alphabet (RFC 4648, "A-Z a-z 0-9 + /") as a decode table for StringDecode: each byte
 * value maps to its 6-bit digit 0..63, '=' (padding) to -2, and every other byte to -1 (skipped).
 */
object DecodeTable {
    @JvmField
    val decodeTable: IntArray = IntArray(256).also { table ->
        table.fill(-1)
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        for (i in alphabet.indices) {
            table[alphabet[i].code] = i
        }
        table['='.code] = -2
    }
}
