/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the size of the player view that the video reports read. */
package com.bykv.vk.openvk.component.video.api;

public class AdSettingEntry {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
