/* Stands for the Pangle SDK's render chain step (com.bytedance.sdk.component.adexpress.render.Renderer): a renderer starts
 * on the chain and, when it fails, hands on to the next renderer of the chain or answers the chain's callback. Written
 * from TimeoutController. */
package com.bytedance.sdk.component.adexpress.render;

public interface Renderer {
    boolean start(Chain chain);

    void release();

    interface Chain {
        boolean isHandled();

        void setHandled(boolean handled);

        RenderCallback getCallback();

        boolean hasNext(Renderer current);

        void proceed(Renderer current);
    }
}
