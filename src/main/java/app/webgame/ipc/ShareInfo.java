/*
 * Binder interface of six calls, numbered from FIRST_CALL_TRANSACTION: isLoggedIn 0,
 * isShareEnabled 1, getShareTitle 2, getShareUrl 3, share 4, showShareDialog 5. asInterface
 * returns the in-process object when there is one, otherwise a Proxy. Proxy.call() transacts and
 * hands back the reply unread; callBoolean and callString read one value and then recycle it. The
 * two void calls recycle the reply at once. Stub and proxy must agree on order: the no-exception
 * header first, then any value.
 */
package app.webgame.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the web game's process calls in the box app: the signed-in state, the real-name
 * page, the user and device JSON, and closing or minimising the game's float entrance.
 */
public interface ShareInfo extends IInterface {

    boolean isLoggedIn() throws RemoteException;

    boolean isShareEnabled() throws RemoteException;

    String getShareTitle() throws RemoteException;

    String getShareUrl() throws RemoteException;

    void share() throws RemoteException;

    void showShareDialog() throws RemoteException;

    abstract class Stub extends Binder implements ShareInfo {
        private static final String DESCRIPTOR = "app.webgame.ipc.ShareInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ShareInfo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ShareInfo ? (ShareInfo) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside the six go to Binder's own handling.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 5) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                // Booleans travel as ints, 1 for true and 0 for false.
                case 0: reply.writeNoException(); reply.writeInt(isLoggedIn() ? 1 : 0); break;
                case 1: reply.writeNoException(); reply.writeInt(isShareEnabled() ? 1 : 0); break;
                case 2: reply.writeNoException(); reply.writeString(getShareTitle()); break;
                case 3: reply.writeNoException(); reply.writeString(getShareUrl()); break;
                // share and showShareDialog run before success is marked, and they leave no value
                // in the reply.
                case 4: share(); reply.writeNoException(); break;
                // Only offset 5 can reach default, since the range check above excludes everything
                // else.
                default: showShareDialog(); reply.writeNoException(); break;
            }
            return true;
        }

        private static class Proxy implements ShareInfo {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // done marks a reply now owned by the caller: on success it survives the finally
                // to be read and recycled there; on any throw it is recycled here.
                boolean done = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    done = true;
                    return reply;
                } finally {
                    data.recycle();
                    if (!done) {
                        reply.recycle();
                    }
                }
            }

            private boolean callBoolean(int index) throws RemoteException {
                Parcel reply = call(index);
                // Any nonzero int reads as true.
                boolean value = reply.readInt() != 0;
                reply.recycle();
                return value;
            }

            private String callString(int index) throws RemoteException {
                Parcel reply = call(index);
                String value = reply.readString();
                reply.recycle();
                return value;
            }

            @Override
            public boolean isLoggedIn() throws RemoteException { return callBoolean(0); }

            @Override
            public boolean isShareEnabled() throws RemoteException { return callBoolean(1); }

            @Override
            public String getShareTitle() throws RemoteException { return callString(2); }

            @Override
            public String getShareUrl() throws RemoteException { return callString(3); }

            /**
             * The reply holds only the no-exception header, so it is recycled unread.
             */
            @Override
            public void share() throws RemoteException { call(4).recycle(); }

            @Override
            public void showShareDialog() throws RemoteException { call(5).recycle(); }
        }
    }
}
