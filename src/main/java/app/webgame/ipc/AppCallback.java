package app.webgame.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The running web game's side of its link with the box app: the app tells it a message ("auth" once
 * the user is verified, "moveTaskToBack") or to finish.
 */
public interface AppCallback extends IInterface {

    void showMessage(String message) throws RemoteException;

    void onFinish() throws RemoteException;

    abstract class AppCallbackStub extends Binder implements AppCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
