/*
 * Stand-in for the DKPlayer video view (com.dueeeke.videoplayer, not served): plays a URL with the
 * platform VideoView and reports its state changes to the listener.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final android.widget.VideoView player;
    private OnStateChangeListener listener;

    public VideoView(Context context) {
        super(context);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPreparedListener(mp -> notifyState(STATE_PLAYING));
        player.setOnCompletionListener(mp -> notifyState(STATE_PLAYBACK_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            notifyState(STATE_ERROR);
            return true;
        });
    }

    public void setUrl(String url) {
        player.setVideoURI(Uri.parse(url));
    }

    public void start() {
        player.start();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only playing, completed and error states reach onPlayStateChanged in this stub, with playing
     * sent once the media is prepared. DKPlayer also reports preparing, prepared and paused
     * states.
     */
    private void notifyState(int state) {
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }
}
