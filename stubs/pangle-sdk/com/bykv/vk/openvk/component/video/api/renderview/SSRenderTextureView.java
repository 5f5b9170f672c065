/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the texture-view kind of render view (written from the SDK's BaseVideoController, which asks whether its render view is one). */
package com.bykv.vk.openvk.component.video.api.renderview;

import android.content.Context;
import android.view.TextureView;

public class SSRenderTextureView extends TextureView implements RenderView {
    public SSRenderTextureView(Context context) {
        super(context);
    }
}
