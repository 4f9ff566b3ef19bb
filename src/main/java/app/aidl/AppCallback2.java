/*
 * Defines a cross-process binder contract of twenty-one calls, each tied to a fixed transaction
 * code from 1 to 21, which carry AppInfo values, strings, ints and callback binders between
 * processes. Stub is the receiving side: onTransact checks the interface token, reads each call's
 * arguments from the incoming Parcel in a fixed order, runs the matching abstract method and
 * writes a no-exception header plus any return value. Proxy2 is the sending side: each method
 * writes the token and arguments in that same order, sends them with the call's code and reads the
 * reply back. asInterface hands out the local object when the binder lives in the same process and
 * wraps it in a Proxy2 otherwise. Both sides must agree on every code and argument order, so
 * changing one without the other makes the receiver misread the Parcel.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.syvonix.lib.applet.ipc.AppInfo;

/**
 * Every method here can be reached either directly on a local Stub subclass or through Proxy2.
 * Proxy2 always sends with flags 0, so each call blocks until the remote side has run the method
 * and replied.
 */
public abstract interface AppCallback2
        extends IInterface {
    /**
     * Sent as code 8: a nullable AppInfo, then the callback as a binder.
     */
    public abstract void onAttach(AppInfo appInfo, AppCallback callback);

    /**
     * Sent as code 10 with only a nullable AppInfo.
     */
    public abstract void onClose(AppInfo appInfo);

    /**
     * Sent as code 17 with only the callback binder, which may be null.
     */
    public abstract void onDetach(AppCallback callback);

    /**
     * Sent as code 6: AppInfo, first, second, number, callback. This is the same layout as
     * onSubmit, and only the code tells the two apart.
     */
    public abstract void onInvoke(AppInfo appInfo, String first, String second, int number, AppCallback callback);

    /**
     * Sent as code 12: AppInfo, first, second, then the callback binder.
     */
    public abstract void onLaunch(AppInfo appInfo, String first, String second, AppCallback callback);

    /**
     * Sent as code 11: AppInfo followed by two strings, with no callback and no reply value.
     */
    public abstract void onMessage(AppInfo appInfo, String first, String second);

    /**
     * Sent as code 21, the highest code in use, laid out like onMessage.
     */
    public abstract void onNavigate(AppInfo appInfo, String first, String second);

    /**
     * Sent as code 9 with only a nullable AppInfo.
     */
    public abstract void onPageShow(AppInfo appInfo);

    /**
     * Sent as code 5: AppInfo, one string, then the callback binder.
     */
    public abstract void onRequest(AppInfo appInfo, String value, AppCallback callback);

    /**
     * Sent as code 7 with the same argument layout as onInvoke.
     */
    public abstract void onSubmit(AppInfo appInfo, String first, String second, int number, AppCallback callback);

    /**
     * Code 3; the reply holds a single string after the no-exception header.
     */
    public abstract String getAppId();

    /**
     * Code 15; the reply holds a single string, read the same way as getAppId.
     */
    public abstract String getSessionId();

    /**
     * Code 13; the boolean crosses the boundary as an int, where 0 means false and any other value
     * means true.
     */
    public abstract boolean isEnabled(String value);

    /**
     * Code 14; its boolean crosses the boundary the same way as isEnabled.
     */
    public abstract boolean isLoaded(String value);

    /**
     * Code 19 with one string argument and no reply value.
     */
    public abstract void onError(String value);

    /**
     * Code 18 with no arguments, so the request Parcel holds only the interface token.
     */
    public abstract void onReady();

    /**
     * Code 20: two strings, in the order first then second.
     */
    public abstract void onResult(String first, String second);

    /**
     * Code 16: two strings, laid out like onResult.
     */
    public abstract void onSave(String first, String second);

    /**
     * Code 4: AppInfo, the flag as an int of 1 or 0, then a ServiceCallback binder. The receiver
     * rebuilds the callback through ServiceCallback.Stub.asInterface, not through the AppCallback
     * helper.
     */
    public abstract void onStart(AppInfo appInfo, boolean flag, ServiceCallback callback);

    /**
     * Code 1, the lowest code. In onTransact it is the only case handled after the switch rather
     * than inside it.
     */
    public abstract void onStop();

    /**
     * Code 2; the reply holds a single int after the no-exception header.
     */
    public abstract int getStatus();

    /**
     * Receiving end of the contract. A concrete subclass supplies the method bodies, and the
     * binder driver calls onTransact for each incoming request.
     */
    public static abstract class Stub
            extends Binder
            implements AppCallback2 {

        public Stub() {
            // Registers this object under the descriptor, so that asInterface called in this same
            // process gets the object back from queryLocalInterface instead of building a Proxy2.
            attachInterface(this, "com.syvonix.lib.applet.ipc.IFinAppCallback");
        }

        /**
         * Returns null for a null binder, the local object when one is registered under the same
         * descriptor and implements this interface, and otherwise a fresh Proxy2. Proxy2 objects
         * are not cached, so two calls on the same remote binder yield two distinct proxies.
         */
        public static AppCallback2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in this process that called
            // attachInterface with a matching descriptor. A remote binder yields null here, which
            // leads to the proxy path.
            IInterface iinterface = binder.queryLocalInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
            // The instanceof test keeps a local object registered under the same descriptor but of
            // another type from being cast, so such an object is also wrapped in a proxy.
            if (iinterface != null && (iinterface instanceof AppCallback2)) {
                return (AppCallback2) iinterface;
            }
            return new Proxy2(binder);
        }

        /**
         * Returns the static fallback used by Proxy2 when transact reports false. The field is
         * public and starts out null, so the fallback only takes effect after some code assigns
         * it.
         */
        public static AppCallback2 getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public IBinder asBinder() {
            // A Stub is itself the Binder, so it returns itself; this is what a caller passes with
            // writeStrongBinder to hand the object to another process.
            return this;
        }

        /**
         * Dispatches one incoming request by its code and returns true once it has been handled.
         * Each handled code first calls enforceInterface, which throws when the caller's token
         * does not match the descriptor. Arguments are then read in exactly the order Proxy2 wrote
         * them, and writeNoException is written before any return value because the proxy reads
         * the header first.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // 1598968902 is the interface transaction: answer with the descriptor
            if (code != 1598968902) {
                // flag is read only by cases 4 and 13, and result only by case 14. Both start at
                // false and 0 for each request.
                boolean flag = false;
                int result = 0;
                // Holds the AppInfo decoded by the cases that take one. It is null when the sender
                // wrote the 0 marker.
                AppInfo fappinfo;
                switch (code) {
                    default:
                        // Codes outside 1 to 21 go to Binder.onTransact, whose result is returned
                        // as is.
                        return super.onTransact(code, data, reply, flags);
                    case 21:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        // A nullable Parcelable travels as an int marker: 1 followed by the
                        // object's fields, or 0 alone for null. Skipping the marker read would
                        // shift every later read by one int.
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // Java evaluates arguments left to right, so the first readString takes
                        // the string the proxy wrote first and the second takes the one it wrote
                        // second.
                        onNavigate(fappinfo, data.readString(), data.readString());
                        // Written after the method returns. If the method throws, this line is
                        // skipped and the exception leaves onTransact.
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        onResult(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        onError(data.readString());
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        onReady();
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        // The callback arrives as a raw binder and is turned back into an
                        // interface by AppCallback.ResultCallback.asInterface. The binder is null
                        // when the sender passed a null callback.
                        onDetach(AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        onSave(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        // The value is fetched before the header is written, but the reply must
                        // still hold the header first and the string after it, because
                        // Proxy2.getSessionId reads in that order.
                        String sessionId = getSessionId();
                        reply.writeNoException();
                        reply.writeString(sessionId);
                        return true;
                    case 14:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        boolean loaded = isLoaded(data.readString());
                        reply.writeNoException();
                        // result is still 0 here, so the int written is 0 unless loaded is true,
                        // in which case it becomes 1. For example, isLoaded returning false writes
                        // 0, which the proxy reads back as false.
                        code = result;
                        if (loaded) {
                            code = 1;
                        }
                        reply.writeInt(code);
                        return true;
                    case 13:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        boolean enabled = isEnabled(data.readString());
                        reply.writeNoException();
                        // flag is still false in this case, so code starts at 0 and becomes 1 only
                        // when enabled is true. The reply therefore carries 0 or 1.
                        code = (flag) ? 1 : 0;
                        if (enabled) {
                            code = 1;
                        }
                        reply.writeInt(code);
                        return true;
                    case 12:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // The order is AppInfo marker and fields, first, second, then the binder.
                        // This must match Proxy2.onLaunch exactly.
                        onLaunch(fappinfo, data.readString(), data.readString(), AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        onMessage(fappinfo, data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        onClose(fappinfo);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        onPageShow(fappinfo);
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // The AppInfo is read before the binder because Proxy2.onAttach writes
                        // them in that order.
                        onAttach(fappinfo, AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // The int is read after both strings and before the binder, following the
                        // order in Proxy2.onSubmit.
                        onSubmit(fappinfo, data.readString(), data.readString(), data.readInt(), AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // The layout is identical to code 7, so a request sent with the wrong one
                        // of these two codes still decodes cleanly but reaches the other method.
                        onInvoke(fappinfo, data.readString(), data.readString(), data.readInt(), AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        onRequest(fappinfo, data.readString(), AppCallback.ResultCallback.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        if (data.readInt() != 0) {
                            fappinfo = AppInfo.CREATOR.createFromParcel(data);
                        } else {
                            fappinfo = null;
                        }
                        // Any non-zero int becomes true. Proxy2.onStart writes 1 or 0, so for
                        // example a sent true arrives as 1 and sets flag.
                        if (data.readInt() != 0) {
                            flag = true;
                        }
                        // Unlike the other callback-taking cases, this binder is converted with
                        // ServiceCallback.Stub.asInterface.
                        onStart(fappinfo, flag, ServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        String appId = getAppId();
                        reply.writeNoException();
                        reply.writeString(appId);
                        return true;
                    case 2:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                        // The code parameter is reused to hold the status. The switch has already
                        // picked this branch, so the reassignment only affects the value written
                        // below.
                        code = getStatus();
                        reply.writeNoException();
                        reply.writeInt(code);
                        return true;
                    case 1:
                        // Code 1 leaves the switch here and is handled by the statements that
                        // follow it.
                        break;
                }
                // Reached only for code 1, because every other case either returns inside the
                // switch or falls to default.
                data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppCallback");
                onStop();
                reply.writeNoException();
                return true;
            }
            // Answers the interface query by writing the descriptor alone. This path runs no
            // enforceInterface and writes no no-exception header.
            reply.writeString("com.syvonix.lib.applet.ipc.IFinAppCallback");
            return true;
        }

        /**
         * Sending end of the contract, wrapping a binder that lives in another process. Each
         * method obtains two pooled Parcels, writes the token and arguments, and calls transact
         * with flags 0 so that it waits for the reply. On success it reads the exception header
         * and then any return value, and a finally block recycles both Parcels on every exit path.
         */
        public static class Proxy2
                implements AppCallback2 {
            /**
             * Shared by every Proxy2 and read through Stub.getDefaultImpl. A method delegates to
             * it only when transact returns false and the field is non-null.
             */
            public static AppCallback2 defaultImpl;
            /**
             * The binder every call is sent through. It is also what asBinder returns, so
             * re-sending a proxy passes along the original remote binder.
             */
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The type argument is erased at runtime, so the cast does nothing and the
                // original exception is thrown unchanged. The RuntimeException return type lets
                // callers write throw sneakyThrow(e), which satisfies the compiler even though the
                // method never returns.
                throw (T) thrown;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getAppId() {
                // Both Parcels come from a pool and are handed back in the finally block, so they
                // must not be used after this method exits.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // If transact returns false and no fallback is set, execution drops through
                    // and reads the reply as if the call had completed.
                    if (!this.mRemote.transact(3, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            String result = AppCallback2.Stub.getDefaultImpl().getAppId();
                            return result;
                        }
                    }
                    // Rethrows any exception the remote side wrote in place of the no-exception
                    // header, and must run before the string is read so that the read position
                    // lands on the return value.
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } catch (RemoteException e) {
                    // A RemoteException, for example when the remote process has died, reaches the
                    // caller unchecked, because none of this interface's methods declares it.
                    throw sneakyThrow(e);
                } finally {
                    // The finally block runs after the return value has already been read into a
                    // local, so recycling cannot change the result.
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getSessionId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // Same pattern as getAppId, but sent with code 15.
                    if (!this.mRemote.transact(15, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            String result = AppCallback2.Stub.getDefaultImpl().getSessionId();
                            return result;
                        }
                    }
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getStatus() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // Code 2 has no arguments, so the request holds only the token. The reply's
                    // int comes straight from the remote getStatus.
                    if (!this.mRemote.transact(2, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            int result = AppCallback2.Stub.getDefaultImpl().getStatus();
                            return result;
                        }
                    }
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isEnabled(String value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts as false, so only a non-zero reply int turns it true. For example, a
                // reply of 0 returns false and a reply of 1 returns true.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    data.writeString(value);
                    // The string is written after the token, matching the single readString in the
                    // case 13 handler.
                    if (!this.mRemote.transact(13, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            result = AppCallback2.Stub.getDefaultImpl().isEnabled(value);
                            return result;
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isLoaded(String value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    data.writeString(value);
                    // Code 14 with the same reply handling as isEnabled: 0 means false and any
                    // other int means true.
                    if (!this.mRemote.transact(14, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            result = AppCallback2.Stub.getDefaultImpl().isLoaded(value);
                            return result;
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAttach(AppInfo appInfo, AppCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // Writes the 1 marker before the fields and 0 alone for null, matching the
                    // marker check in the onTransact cases.
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    // A null callback is written as a null binder rather than skipped, so the
                    // receiver's readStrongBinder still finds a slot at that position.
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    // A false result hands the original arguments, not the already written Parcel,
                    // to the fallback.
                    if (!this.mRemote.transact(8, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onAttach(appInfo, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onClose(AppInfo appInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Only the AppInfo marker and fields follow the token for code 10.
                    if (!this.mRemote.transact(10, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onClose(appInfo);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onDetach(AppCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    // Writes only the binder after the token, matching case 17, which reads one
                    // binder and nothing else.
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(17, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onDetach(callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onError(String value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // The single string is the only payload for code 19.
                    data.writeString(value);
                    if (!this.mRemote.transact(19, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onError(value);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onInvoke(AppInfo appInfo, String first, String second, int number, AppCallback callback) {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(first);
                    data.writeString(second);
                    // The int goes after both strings and before the binder; case 6 reads it in
                    // that same slot.
                    data.writeInt(number);

                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    // Code 6; sending code 7 with this same layout would reach onSubmit instead.
                    if (!this.mRemote.transact(6, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onInvoke(appInfo, first, second, number, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;

                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onLaunch(AppInfo appInfo, String first, String second, AppCallback callback) {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(first);
                    data.writeString(second);

                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    // Code 12 follows the same pattern as onInvoke, minus the int.
                    if (!this.mRemote.transact(12, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onLaunch(appInfo, first, second, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;

                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onMessage(AppInfo appInfo, String first, String second) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(first);
                    data.writeString(second);
                    // Code 11 carries no binder, so a remote implementation has no callback
                    // through which to answer.
                    if (!this.mRemote.transact(11, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onMessage(appInfo, first, second);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onNavigate(AppInfo appInfo, String first, String second) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(first);
                    data.writeString(second);
                    // Code 21 is laid out the same as onMessage's code 11, so only the code
                    // separates the two calls.
                    if (!this.mRemote.transact(21, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onNavigate(appInfo, first, second);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPageShow(AppInfo appInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 9 is laid out the same as onClose's code 10.
                    if (!this.mRemote.transact(9, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onPageShow(appInfo);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onReady() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // Code 18 carries only the token; the reply is checked for an exception and
                    // nothing else.
                    if (!this.mRemote.transact(18, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onReady();
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onRequest(AppInfo appInfo, String value, AppCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The string sits between the AppInfo and the binder, matching the read order
                    // of case 5.
                    data.writeString(value);
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(5, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onRequest(appInfo, value, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onResult(String first, String second) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    data.writeString(first);
                    data.writeString(second);
                    // Code 20 sends two strings in the order first, second, which case 20 reads
                    // left to right.
                    if (!this.mRemote.transact(20, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onResult(first, second);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSave(String first, String second) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    data.writeString(first);
                    data.writeString(second);
                    // Code 16 is laid out the same as code 20, so only the code separates onSave
                    // from onResult.
                    if (!this.mRemote.transact(16, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onSave(first, second);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStart(AppInfo appInfo, boolean flag, ServiceCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The boolean is sent as 1 or 0, and case 4 treats any non-zero int as true.
                    data.writeInt(flag ? 1 : 0);
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    // The ServiceCallback binder comes last; the receiver wraps it with
                    // ServiceCallback.Stub.asInterface.
                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(4, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onStart(appInfo, flag, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStop() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    // Code 1 is the one the Stub handles after its switch, but the wire layout is
                    // still just the token.
                    if (!this.mRemote.transact(1, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onStop();
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSubmit(AppInfo appInfo, String first, String second, int number, AppCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppCallback");
                    if (appInfo != null) {
                        data.writeInt(1);
                        appInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(first);
                    data.writeString(second);
                    data.writeInt(number);
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }
                    data.writeStrongBinder(binder);
                    // Code 7 shares its argument layout with onInvoke's code 6.
                    if (!this.mRemote.transact(7, data, reply, 0)) {
                        if (AppCallback2.Stub.getDefaultImpl() != null) {
                            AppCallback2.Stub.getDefaultImpl().onSubmit(appInfo, first, second, number, callback);
                            return;
                        }
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
