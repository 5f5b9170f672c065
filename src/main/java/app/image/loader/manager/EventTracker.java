package app.image.loader.manager;

import com.bumptech.glide.manager.Lifecycle;

/** The life that an image request manager follows (Glide's {@link Lifecycle}): started, stopped, destroyed. */
public interface EventTracker extends Lifecycle {
}
