/*
 * Player-to-page callbacks as a binder interface whose Stub returns itself from asBinder and
 * defines no transaction dispatch, so its methods are reached only by direct calls on the object.
 */
package app.video.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * What a service-side player reports to the page's player (PlayerContext).
 */
public interface IPlayerListener extends IInterface {

    void onPrepared();

    void onStateChanged(int state);

    void onError(int what, int extra, String errMsg);

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onInfo(int what, int extra);

    void onTimeUpdate(int positionMs, int durationMs);

    abstract class Stub extends Binder implements IPlayerListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
