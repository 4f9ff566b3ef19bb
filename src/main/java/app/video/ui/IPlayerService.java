package app.video.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The player service's binder interface: the player of (appId, pageId, playerId). The service runs
 * in the applet's process, so the binder is always local and asInterface hands back the service's
 * own object.
 */
public interface IPlayerService extends IInterface {

    IPlayer getPlayer(String appId, int pageId, String playerId);

    abstract class Stub extends Binder implements IPlayerService {
        private static final String DESCRIPTOR = "app.video.ui.IPlayerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlayerService asInterface(IBinder binder) {
            return binder == null ? null : (IPlayerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
