/*
 * Exposes a player's id, position, video size and duration, plus one listener interface per event
 * kind; each callback passes the IPlayer it came from, so one listener can serve several players.
 */
package app.video.player;

/**
 * The page side of a video player, which the video event senders listen to.
 */
public interface IPlayer {

    String getPlayerId();

    int getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getDuration();

    interface OnErrorListener {
        void onError(IPlayer player, int errorCode, int detailCode, String errMsg);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IPlayer player, int buffered);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IPlayer player);
    }

    interface OnStateChangeListener {
        void onStateChanged(IPlayer player, int state);
    }

    interface OnTimeUpdateListener {
        void onTimeUpdate(IPlayer player, int currentTime, int duration);
    }

    interface OnInfoListener {
        void onInfo(IPlayer player, int what, int extra);
    }
}
