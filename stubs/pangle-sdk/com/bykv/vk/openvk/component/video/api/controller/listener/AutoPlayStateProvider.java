/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): what tells whether a native video ad has auto-played (written from its implementer, the SDK's NativeVideoAdController). */
package com.bykv.vk.openvk.component.video.api.controller.listener;

public interface AutoPlayStateProvider {
    boolean isEnabled();
}
