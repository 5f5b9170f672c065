/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the view a video is drawn on (written from the SDK's BaseVideoController, which asks its kind). */
package com.bykv.vk.openvk.component.video.api.renderview;

public interface RenderView {
}
