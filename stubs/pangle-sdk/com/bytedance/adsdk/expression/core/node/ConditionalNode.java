/* Stands for a part of the Pangle SDK's template expression language (com.bytedance.adsdk.expression / adsdk.function) that its carried parsers, nodes and operators call; written from those callers. */
package com.bytedance.adsdk.expression.core.node;

/** The node of "condition ? a : b". */
public interface ConditionalNode extends Node2 {
    void setCondition(Node2 condition);

    void setTrueBranch(Node2 trueBranch);

    void setFalseBranch(Node2 falseBranch);
}
