package com.syvonix.lib.applet.media.video.player;

/**
 * A page's video player as its full-screen handling sees it: its state, its video's size and the
 * options the page gave it.
 */
public interface IVideoPlayer {

    int getState();

    int getVideoWidth();

    int getVideoHeight();

    PlayerOptions getPlayerOptions();
}
