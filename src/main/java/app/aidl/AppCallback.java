/*
 * Carries the result of a call between the applet and main processes over Binder. The caller
 * passes a Stub, and the other side turns the received IBinder into an AppCallback through
 * asInterface, then calls onSuccess or onError on it. Across processes, the Proxy writes the
 * interface token and the arguments into a Parcel and transacts. Stub.onTransact checks the token,
 * reads the same values in the same order and dispatches to the implementation. Within one
 * process, asInterface hands back the Stub itself, so no Parcel is used.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback "com.syvonix.lib.applet.ipc.IFinAppResultCallback": the answer to a call made
 * across the applet and main processes.
 */
public interface AppCallback extends IInterface {

    void onSuccess(String result) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements AppCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.IFinAppResultCallback";
        /**
         * Proxy and onTransact must use the same code for each method, or a call lands on the
         * wrong method or falls through to Binder's default handling.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface finds it when the
            // binder is used in the same process.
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
            switch (code) {
                case TRANSACTION_onSuccess:
                    // enforceInterface throws a SecurityException when the caller wrote a
                    // different token; the reads that follow must match the order Proxy wrote, so
                    // onError reads an int and then a string.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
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

            @Override
            public void onSuccess(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // Flags 0 make the call synchronous: this thread waits until the other side
                    // has run onSuccess, and readException then rethrows any exception it
                    // reported.
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(message);
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    final class ResultCallback {
        private ResultCallback() {
        }

        public static AppCallback asInterface(IBinder binder) {
            return Stub.asInterface(binder);
        }
    }
}
