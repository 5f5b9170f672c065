/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): a video view's controller, which the video event reporter keys its tracked plays by (written from VideoEventReporter: it calls nothing on it). */
package com.bykv.vk.openvk.component.video.api.controller;

public interface VideoController {
}
