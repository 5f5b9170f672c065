// Stand-in for the Pangle SDK's own missing internals: one node of the dislike-reason tree (a
// reason and its sub-reasons) that core/dislike/reason's DislikeOption is (written from it).
package com.bytedance.sdk.openadsdk.feedback.dislike.model;

import java.util.List;

public abstract class DislikeNode {
    private final DislikeNode parent;

    protected DislikeNode(DislikeNode parent) {
        this.parent = parent;
    }

    public DislikeNode getParent() {
        return parent;
    }

    public abstract boolean isValid();

    public abstract boolean isSelected();

    public abstract void setSelected(boolean selected);

    public abstract List<DislikeNode> getChildren();

    public abstract String getName();

    public abstract String getId();

    public abstract boolean hasChildren();

    public abstract void addChild(DislikeNode node);
}
