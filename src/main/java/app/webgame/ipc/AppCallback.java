/*
 * Binder interface for two calls: showMessage, which carries a string, and onFinish, which carries
 * none. asInterface returns the in-process object when the binder has one, and otherwise wraps the
 * binder in Proxy. Proxy writes the interface token and any string, then transacts. The stub's
 * onTransact checks the token and dispatches by code: showMessage at FIRST_CALL_TRANSACTION,
 * onFinish one above.
 */
package app.webgame.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the box app calls in the running web game: a message ("auth" after real-name
 * verification, "moveTaskToBack") or the end of the game.
 */
public interface AppCallback extends IInterface {

    void showMessage(String message) throws RemoteException;

    void onFinish() throws RemoteException;

    abstract class AppCallbackStub extends Binder implements AppCallback {
        private static final String DESCRIPTOR = "app.webgame.ipc.AppCallback";

        public AppCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AppCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AppCallback ? (AppCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code goes to Binder's own handling.
            if (code == FIRST_CALL_TRANSACTION || code == FIRST_CALL_TRANSACTION + 1) {
                data.enforceInterface(DESCRIPTOR);
                if (code == FIRST_CALL_TRANSACTION) {
                    showMessage(data.readString());
                } else {
                    onFinish();
                }
                // Written after the method returns, so the caller's readException sees success
                // only once the call has completed.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements AppCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int index, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // onFinish passes null, so its parcel carries only the token.
                    if (message != null) {
                        data.writeString(message);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    // Rethrows here any exception the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool on every path, whether or not the call
                    // threw.
                    data.recycle();
                    reply.recycle();
                }
            }

            @Override
            public void showMessage(String message) throws RemoteException { call(0, message); }

            @Override
            public void onFinish() throws RemoteException { call(1, null); }
        }
    }
}
