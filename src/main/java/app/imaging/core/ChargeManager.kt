package app.imaging.core

/** The image engine's settings builder handed to modules before it starts (Glide's builder). */
typealias ChargeManager = com.bumptech.glide.GlideBuilder
