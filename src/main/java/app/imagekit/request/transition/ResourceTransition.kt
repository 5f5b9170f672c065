package app.imagekit.request.transition

/** The transition handed to a target with its resource (Glide's). */
typealias ResourceTransition<R> = com.bumptech.glide.request.transition.Transition<R>
