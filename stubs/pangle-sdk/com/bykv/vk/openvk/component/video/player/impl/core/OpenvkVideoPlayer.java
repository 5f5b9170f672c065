/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): its own player, which VideoPlayController starts for play requests not of player type 1 (written from that caller). There is no player engine here: a start answers an error, nothing plays. */
package com.bykv.vk.openvk.component.video.player.impl.core;

import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;

/** The player's no-engine answers are VideoPlayer's own. */
public class OpenvkVideoPlayer implements VideoPlayer {
}
