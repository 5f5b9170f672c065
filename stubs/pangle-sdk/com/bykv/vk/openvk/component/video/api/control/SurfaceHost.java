/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the view that holds a video's drawing surface (written from the SDK's BaseVideoController, which hands it back and is told its surface's changes). */
package com.bykv.vk.openvk.component.video.api.control;

public interface SurfaceHost {
}
