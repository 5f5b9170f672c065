/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): what a video's play reports are made for (written from the SDK's BaseVideoController, which passes its video view's controller). */
package com.bykv.vk.openvk.component.video.api.event;

public interface PlayEvent {
}
