package app.core.base.ads.cache.logging

import app.imageloader.log.TaggedLogger

/** The ad task queue's logger (TaskQueue). */
object CacheLogger : TaggedLogger()
