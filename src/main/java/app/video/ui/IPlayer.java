package app.video.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.Surface;

import com.syvonix.lib.applet.media.video.ImageLoader;

/**
 * One player held by the player service (a MediaPlayer in MediaPlayerProxy). States: 0 idle,
 * 1 initialized, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, -1 error.
 */
public interface IPlayer extends IInterface {

    int getPageId();

    String getPlayerId();

    void setup(ImageLoader imageLoader);

    void setPlayerListener(IPlayerListener listener);

    void setSurface(Surface surface);

    void setDataSource(String url);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void restart();

    void seekTo(int positionMs);

    void release();

    int getState();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    abstract class Stub extends Binder implements IPlayer {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
