package app.imagekit.request.target

/** A target that receives the loaded resource in callbacks (Glide's custom target). */
typealias ResourceTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
