@file:JvmName("DecodeStringIndexFunctions")

package app.codec.strings

/**
 * The index form `decodeString(index, key)` that the photo picker calls: the tree carries no
 * table of hidden texts for the index, so an empty text goes to [StringDecode] with the key
 * (it decodes nothing).
 */
fun decodeString(index: Int, magic: Int): String? = StringDecode.decodeString(byteArrayOf(), magic)
