package app.crypto.aes

import app.imageloader.log.TaggedLogger

/** The tagged logger of the app's HTTP layer (its OkHttp logging interceptor writes through it). */
object AppLogger : TaggedLogger()
