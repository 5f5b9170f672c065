package app.cache.dao

/** The four bytes of this Int, lowest first (the key digest of [EventTracker.digestHex]). */
val Int.littleEndian: ByteArray
    get() = byteArrayOf(toByte(), (this shr 8).toByte(), (this shr 16).toByte(), (this shr 24).toByte())
