package app.image.loader.manager;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Names the request managers below one manager (Glide's {@link RequestManagerTreeNode}). */
public interface ImageLoadCallback extends RequestManagerTreeNode {
}
