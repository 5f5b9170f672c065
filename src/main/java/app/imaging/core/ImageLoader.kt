package app.imaging.core

/** The image engine handed to modules when they register their loaders (Glide). */
typealias ImageLoader = com.bumptech.glide.Glide
