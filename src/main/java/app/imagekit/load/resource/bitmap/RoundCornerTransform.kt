package app.imagekit.load.resource.bitmap

/** Rounds the bitmap's corners by a radius in pixels (Glide's transformation). */
typealias RoundCornerTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
