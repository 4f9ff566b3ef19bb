/*
 * Defines a cross-process Binder interface for managing applets (launching, stopping, app records,
 * callbacks, cookies, preferences and event reports). AppServerStub is the server side: onTransact
 * reads each incoming transaction and calls the matching interface method. AppServerProxy is the
 * client side: it writes each call into a Parcel and sends it through the remote IBinder. Callers
 * get an instance from AppServerStub.asInterface, which returns the local stub when the binder
 * lives in the same process and a proxy otherwise. For every method, the proxy writes and
 * onTransact reads the descriptor token, the transaction code and the argument order, so the two
 * sides must change together. If the remote side does not handle a code, a shared static default
 * implementation can take the call instead.
 */
package app.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo;

import java.util.Map;

/**
 * The methods declare no checked exceptions. Transport failures still reach the caller, because
 * the proxy's catch blocks pass RemoteException through rethrow, which lets it escape unchecked.
 * Over Binder, each call blocks until the server has written its reply. When the binder is in the
 * same process, the call is a plain Java call.
 */
public interface AppServer extends IInterface {

    /**
     * The FinAppInfo argument may be null. The proxy writes a 1 or 0 presence flag before it, and
     * the stub rebuilds null when it reads 0. registerAppInfo, updateAppInfo and removeAppInfo
     * carry it the same way.
     */
    void addAppInfo(FinAppInfo finAppInfo) ;

    /**
     * The raw Map returned by a remote call is rebuilt by Parcel.readHashMap, so the caller gets a
     * HashMap, or null if the server returned null. Its keys and values must be types that
     * Parcel.writeMap can write on the server side.
     */
    Map getAllCaches() ;

    Map getAppStates() ;

    /**
     * The string travels through writeString and readString, which keep null, so a null answer
     * from the server arrives as null.
     */
    String getCurrentAppId() ;

    Map getRunningApps() ;

    Map getWebViewCookie(String str) ;

    /**
     * The boolean result crosses the wire as an int. The proxy treats any nonzero value as true.
     */
    boolean isAppInstalled(String str) ;

    boolean isRunning() ;

    boolean launchApp(String str) ;

    void onNavigationBarCloseButtonClicked(String str) ;

    /**
     * The wire order is string, int, string. onTransact reads the same three fields in that order.
     */
    void putValue(String str, int i, String str2) ;

    /**
     * Nothing is returned directly. The AppCallback crosses as its binder, so the server can make
     * calls back into the caller's process through it.
     */
    void queryAppInfo(String str, String str2, AppCallback appCallback) ;

    void registerAppCallback(AppCallback appCallback) ;

    void registerAppInfo(FinAppInfo finAppInfo) ;

    void registerCallback2(AppCallback2 appCallback2) ;

    void registerEventCallback(String str, AppCallback appCallback) ;

    void removeAppInfo(FinAppInfo finAppInfo) ;

    void removeAppTask(String str) ;

    /**
     * The event report methods share a common prefix: two strings, an int, a boolean sent as a 1
     * or 0 int, and three strings. Their trailing fields differ, and each method's proxy writes
     * and onTransact reads them in exactly the declared parameter order.
     */
    void reportAdEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) ;

    void reportAppEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, String str8) ;

    /**
     * The trailing ExtDataEventInfo is optional. It is preceded by a presence flag, so null is
     * carried as a single 0 int with no body.
     */
    void reportClickEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) ;

    /**
     * This is the only report method where a string follows the ExtDataEventInfo block. The flag
     * and the parcelable body therefore sit in the middle of the parcel, not at its end.
     */
    void reportCustomEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, String str6) ;

    void reportErrorEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) ;

    void reportEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) ;

    void reportExposureEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) ;

    void reportLaunchEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j) ;

    /**
     * The two longs are separated by a string (long, string, long, string, string). Neither side
     * checks the field types, so reordering any of these on one side would silently shift every
     * later value.
     */
    void reportNetworkEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, String str6, long j2, String str7, String str8) ;

    void reportPayEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) ;

    void reportPerformanceEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) ;

    void reportShareEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) ;

    /**
     * There are three consecutive longs after the common prefix. Because they share a type,
     * swapping two of them on one side would go undetected and just exchange the values.
     */
    void reportTimingEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, long j2, long j3, String str6) ;

    void reportViewEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) ;

    /**
     * The Map is written with writeMap and read back as a HashMap. The two booleans go as ints and
     * the callback goes last as a binder, which may be null.
     */
    void requestAppData(String str, String str2, String str3, String str4, Map map, boolean z, boolean z2, AppCallback appCallback) ;

    void requestAppInfo(String str, String str2, String str3, Map map, boolean z, boolean z2, AppCallback appCallback) ;

    void sendMessage(String str, String str2, String str3) ;

    /**
     * The Bitmap is optional behind a presence flag. Its pixel data is copied into the transaction
     * parcel, so its size counts against the Binder transaction buffer.
     */
    void setAppIcon(String str, Bitmap bitmap, AppCallback appCallback) ;

    void setAppSetting(String str, String str2, boolean z, boolean z2) ;

    void setAppVisible(String str, boolean z, boolean z2) ;

    void setPreference(String str, String str2) ;

    void setResultCallback(AppCallback appCallback) ;

    void setWebViewCookie(String str, String str2) ;

    void shareAppImage(String str, String str2, String str3, String str4, Bitmap bitmap, AppCallback appCallback) ;

    void unregisterAppCallback(AppCallback appCallback) ;

    void unregisterCallback2(AppCallback2 appCallback2) ;

    void unregisterEventCallback(String str, AppCallback appCallback) ;

    void updateAppInfo(FinAppInfo finAppInfo) ;

    /**
     * These seven methods have no parameter names shared with the generated ones above. Each one
     * still has its own transaction code, and the stub decodes it the same way.
     */
    void openApplet(String appId);
    void closeApplet(String appId);
    void stopApplet(String appId);
    void finishRunningApplet(String appId);
    void killApplet(String appId);
    void clearAppData(String appId);
    /**
     * The Bundle may be null: a presence flag precedes its parcel form. The boolean result comes
     * back as an int, where nonzero means true.
     */
    boolean feedback(Bundle payload);

    /**
     * Server-side base class. A concrete service extends it and implements the interface methods.
     * Binder delivers each incoming transaction to onTransact, which decodes the arguments, calls
     * the implementation and encodes the reply.
     */
    abstract class AppServerStub extends Binder implements AppServer {
        /**
         * Every proxy call writes this value as the interface token. Every onTransact case checks
         * it with enforceInterface. asInterface also uses it as the key for queryLocalInterface.
         * Both processes must use the identical string, or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.IFinAppAidlServer";
        /**
         * Each interface method has its own code, and the values 1 through 53 are each used
         * exactly once. The proxy passes these numbers as literals, not through the constants, so
         * renumbering a constant here also requires editing the matching transact call.
         */
        public static final int TRANSACTION_addAppInfo = 11;
        public static final int TRANSACTION_clearAppData = 3;
        public static final int TRANSACTION_closeApplet = 5;
        public static final int TRANSACTION_feedback = 23;
        public static final int TRANSACTION_finishRunningApplet = 44;
        public static final int TRANSACTION_getAllCaches = 46;
        public static final int TRANSACTION_getAppStates = 26;
        public static final int TRANSACTION_getCurrentAppId = 49;
        public static final int TRANSACTION_getRunningApps = 47;
        public static final int TRANSACTION_getWebViewCookie = 51;
        public static final int TRANSACTION_isAppInstalled = 21;
        public static final int TRANSACTION_isRunning = 53;
        public static final int TRANSACTION_killApplet = 4;
        public static final int TRANSACTION_launchApp = 22;
        public static final int TRANSACTION_onNavigationBarCloseButtonClicked = 45;
        public static final int TRANSACTION_openApplet = 2;
        public static final int TRANSACTION_putValue = 8;
        public static final int TRANSACTION_queryAppInfo = 48;
        public static final int TRANSACTION_registerAppCallback = 20;
        public static final int TRANSACTION_registerAppInfo = 1;
        public static final int TRANSACTION_registerCallback2 = 16;
        public static final int TRANSACTION_registerEventCallback = 24;
        public static final int TRANSACTION_removeAppInfo = 10;
        public static final int TRANSACTION_removeAppTask = 6;
        public static final int TRANSACTION_reportAdEvent = 37;
        public static final int TRANSACTION_reportAppEvent = 39;
        public static final int TRANSACTION_reportClickEvent = 29;
        public static final int TRANSACTION_reportCustomEvent = 40;
        public static final int TRANSACTION_reportErrorEvent = 36;
        public static final int TRANSACTION_reportEvent = 34;
        public static final int TRANSACTION_reportExposureEvent = 27;
        public static final int TRANSACTION_reportLaunchEvent = 38;
        public static final int TRANSACTION_reportNetworkEvent = 30;
        public static final int TRANSACTION_reportPayEvent = 31;
        public static final int TRANSACTION_reportPerformanceEvent = 35;
        public static final int TRANSACTION_reportShareEvent = 28;
        public static final int TRANSACTION_reportTimingEvent = 32;
        public static final int TRANSACTION_reportViewEvent = 33;
        public static final int TRANSACTION_requestAppData = 13;
        public static final int TRANSACTION_requestAppInfo = 12;
        public static final int TRANSACTION_sendMessage = 14;
        public static final int TRANSACTION_setAppIcon = 25;
        public static final int TRANSACTION_setAppSetting = 15;
        public static final int TRANSACTION_setAppVisible = 43;
        public static final int TRANSACTION_setPreference = 50;
        public static final int TRANSACTION_setResultCallback = 19;
        public static final int TRANSACTION_setWebViewCookie = 52;
        public static final int TRANSACTION_shareAppImage = 42;
        public static final int TRANSACTION_stopApplet = 9;
        public static final int TRANSACTION_unregisterAppCallback = 18;
        public static final int TRANSACTION_unregisterCallback2 = 17;
        public static final int TRANSACTION_unregisterEventCallback = 41;
        public static final int TRANSACTION_updateAppInfo = 7;

        /**
         * attachInterface records this object under DESCRIPTOR. That lets queryLocalInterface in
         * the same process hand back the stub itself, so asInterface can skip the proxy and its
         * parceling.
         */
        public AppServerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Client-side implementation. Every method obtains two Parcels, writes the token and then
         * the arguments, calls transact with the method's code and reads the reply. It falls back
         * to the default implementation only when transact reports the code as unhandled, and
         * recycles both Parcels in finally.
         */
        public static class AppServerProxy implements AppServer {
            /**
             * This is one static field shared by every proxy, read through getDefaultImpl on each
             * fallback. It is consulted only when transact returns false. While it is null, an
             * unhandled call reads the reply as if the call had succeeded.
             */
            public static AppServer sDefaultImpl;
            /**
             * The remote binder that every call is sent through.
             */
            public IBinder mRemote;

            public AppServerProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder, not the proxy, lets the proxy be written into
                // another Parcel or compared by binder identity.
                return this.mRemote;
            }

            @Override
            public void registerAppInfo(FinAppInfo finAppInfo) {
                // Parcels come from a shared pool. The finally block must return both of them on
                // every path, including exceptions, or the pool leaks.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first because enforceInterface on the server reads it
                    // before any argument.
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (finAppInfo != null) {
                        // The flag tells the server whether a FinAppInfo body follows. A 1 is
                        // followed by the object's fields, and a 0 ends the argument. The stub
                        // reads the flag first and creates the object only when it is nonzero.
                        data.writeInt(1);
                        finAppInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // If transact returns true, or returns false with no default set,
                    // readException throws any exception the server recorded in the reply. If
                    // transact returns false and a default implementation exists, the call is
                    // repeated on that object in this process with the original arguments.
                    if (this.mRemote.transact(1, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().registerAppInfo(finAppInfo);
                    }
                } catch (RemoteException e) {
                    // A RemoteException, for example when the server process has died, is thrown
                    // onward unchanged but unchecked, because the interface methods declare no
                    // throws clause.
                    throw rethrow(e);
                } finally {
                    // The reply is recycled before the data, and both are recycled after any
                    // fallback call has returned, so the parcels stay valid throughout the call.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void openApplet(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // writeString accepts null. The server's readString then yields null, so a
                    // null appId reaches the implementation as null.
                    data.writeString(appId);
                    if (this.mRemote.transact(2, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().openApplet(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void closeApplet(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 5 is TRANSACTION_closeApplet. The codes do not follow declaration order
                    // (openApplet is 2, clearAppData 3, killApplet 4), so each literal has to be
                    // checked against its constant.
                    if (this.mRemote.transact(5, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().closeApplet(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearAppData(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 3 is TRANSACTION_clearAppData, which the stub dispatches to
                    // clearAppData with the one string read back.
                    if (this.mRemote.transact(3, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().clearAppData(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void killApplet(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 4 is TRANSACTION_killApplet. The single string is the whole argument
                    // list after the token.
                    if (this.mRemote.transact(4, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().killApplet(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopApplet(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 9 is TRANSACTION_stopApplet. It sits between putValue (8) and
                    // removeAppInfo (10) in the numbering.
                    if (this.mRemote.transact(9, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().stopApplet(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAppTask(String taskPackage) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(taskPackage);
                    if (this.mRemote.transact(6, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().removeAppTask(taskPackage);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean feedback(Bundle bundle) {
                // The result defaults to false and is set only when the reply int is nonzero. A
                // reply of 1 returns true and a reply of 0 returns false.
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        // Bundle.writeToParcel follows the 1 flag. The stub reads it back through
                        // Bundle.CREATOR only after it has seen that flag.
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(23, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    // On the fallback path the default implementation's result is returned
                    // directly, and the reply parcel is never read.
                    return AppServerStub.getDefaultImpl().feedback(bundle);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateAppInfo(FinAppInfo finAppInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (finAppInfo != null) {
                        data.writeInt(1);
                        finAppInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 7 is TRANSACTION_updateAppInfo. Its layout is the same as
                    // registerAppInfo's, so only the code tells the server which method to call.
                    if (this.mRemote.transact(7, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().updateAppInfo(finAppInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putValue(String type, int code, String value) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // The wire layout is token, string, int, string. For putValue("a", 5, "b") the
                    // stub reads "a", then 5, then "b". Swapping the string writes would make the
                    // server receive the two strings the other way round without any error.
                    data.writeString(type);
                    data.writeInt(code);
                    data.writeString(value);
                    if (this.mRemote.transact(8, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().putValue(type, code, value);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAppInfo(FinAppInfo finAppInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (finAppInfo != null) {
                        data.writeInt(1);
                        finAppInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 10 is TRANSACTION_removeAppInfo. It has the same flag-and-body layout
                    // as the other FinAppInfo methods.
                    if (this.mRemote.transact(10, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().removeAppInfo(finAppInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addAppInfo(FinAppInfo finAppInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (finAppInfo != null) {
                        data.writeInt(1);
                        finAppInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 11 is TRANSACTION_addAppInfo, the last of the four methods that share
                    // the nullable FinAppInfo layout.
                    if (this.mRemote.transact(11, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().addAppInfo(finAppInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestAppInfo(String str, String str2, String str3, Map map, boolean z, boolean z2, AppCallback appCallback) {
                // The binder starts as null and is filled only for a non-null callback, so a
                // missing callback goes on the wire as a null binder instead of throwing.
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // writeMap writes each entry through Parcel's generic value writer. A value
                    // type it cannot write makes it throw a RuntimeException before transact is
                    // called.
                    data.writeMap(map);
                    // Booleans go as ints, 1 for true and 0 for false. The stub turns them back
                    // into booleans with readInt() != 0.
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (appCallback != null) {
                        iBinder = appCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(12, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().requestAppInfo(str, str2, str3, map, z, z2, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestAppData(String str, String str2, String str3, String str4, Map map, boolean z, boolean z2, AppCallback appCallback) {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // The only layout difference from requestAppInfo is this fourth string before
                    // the map. The server tells the two calls apart by code 13 versus 12.
                    data.writeString(str4);
                    data.writeMap(map);
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (appCallback != null) {
                        iBinder = appCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(13, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().requestAppData(str, str2, str3, str4, map, z, z2, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendMessage(String str, String str2, String str3) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // Three strings, read back by the stub in the same order under code 14.
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    if (this.mRemote.transact(14, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().sendMessage(str, str2, str3);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAppSetting(String str, String str2, boolean z, boolean z2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    // The two booleans follow the two strings. The stub reads four fields in this
                    // order under code 15.
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (this.mRemote.transact(15, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setAppSetting(str, str2, z, z2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback2(AppCallback2 appCallback2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // A null callback is written as a null binder, the same effect as the separate
                    // if used in requestAppInfo.
                    data.writeStrongBinder(appCallback2 != null ? appCallback2.asBinder() : null);
                    if (this.mRemote.transact(16, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().registerCallback2(appCallback2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback2(AppCallback2 appCallback2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // Code 17 is TRANSACTION_unregisterCallback2. It carries only the callback's
                    // binder, the same as the register call with code 16.
                    data.writeStrongBinder(appCallback2 != null ? appCallback2.asBinder() : null);
                    if (this.mRemote.transact(17, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().unregisterCallback2(appCallback2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterAppCallback(AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // Code 18 is TRANSACTION_unregisterAppCallback, paired with
                    // registerAppCallback at code 20.
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.mRemote.transact(18, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().unregisterAppCallback(appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setResultCallback(AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // Code 19 is TRANSACTION_setResultCallback. A single binder argument, possibly
                    // null.
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.mRemote.transact(19, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setResultCallback(appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerAppCallback(AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // Code 20 is TRANSACTION_registerAppCallback. Only the callback's binder is
                    // sent, not the callback object itself.
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.mRemote.transact(20, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().registerAppCallback(appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAppInstalled(String str) {
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    if (this.mRemote.transact(21, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The stub writes 1 or 0 after its no-exception marker. Any nonzero value
                        // is read as true.
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return AppServerStub.getDefaultImpl().isAppInstalled(str);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean launchApp(String appId) {
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // The same result handling as isAppInstalled, but under code 22. The boolean
                    // comes from the int that follows the exception status.
                    if (this.mRemote.transact(22, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return AppServerStub.getDefaultImpl().launchApp(appId);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerEventCallback(String str, AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // The string comes before the binder, and the stub reads readString then
                    // readStrongBinder in that order.
                    data.writeString(str);
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.mRemote.transact(24, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().registerEventCallback(str, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterEventCallback(String str, AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    // Code 41 is TRANSACTION_unregisterEventCallback. It is not next to
                    // registerEventCallback's 24 in the numbering.
                    if (this.mRemote.transact(41, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().unregisterEventCallback(str, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAppIcon(String str, Bitmap bitmap, AppCallback appCallback) {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    // The Bitmap is optional behind a flag. Because its pixels are copied into the
                    // parcel, a large image can exceed the Binder transaction limit, which
                    // surfaces as a RemoteException and is rethrown unchecked.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (appCallback != null) {
                        iBinder = appCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(25, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setAppIcon(str, bitmap, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getAppStates() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (this.mRemote.transact(26, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // readHashMap uses the proxy's class loader to resolve any parcelable
                        // values in the map. The result is a HashMap, or null if the server wrote
                        // a null map.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return AppServerStub.getDefaultImpl().getAppStates();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportExposureEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    // For reportExposureEvent the parcel holds: token, str, str2, i, z as 1 or 0,
                    // str3, str4, str5, j, then the ExtDataEventInfo flag and optional body. The
                    // stub's case 27 reads them back in that order.
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // The long takes one 64-bit slot. The stub reads it with readLong at the same
                    // position.
                    data.writeLong(j);
                    // The flag sits after the long, so a null ExtDataEventInfo adds just one 0 int
                    // to the end of the parcel.
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(27, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportExposureEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportShareEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 28 is TRANSACTION_reportShareEvent. Its layout is identical to
                    // reportExposureEvent's, so the code alone selects the server method.
                    if (this.mRemote.transact(28, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportShareEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportClickEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 29 is TRANSACTION_reportClickEvent. It uses the same nine-field layout
                    // with an optional trailing ExtDataEventInfo.
                    if (this.mRemote.transact(29, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportClickEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportNetworkEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, String str6, long j2, String str7, String str8) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // From here the layout is j, str6, j2, str7, str8, with no ExtDataEventInfo.
                    // The stub's case 30 reads long, string, long, string, string to match.
                    data.writeLong(j);
                    data.writeString(str6);
                    data.writeLong(j2);
                    data.writeString(str7);
                    data.writeString(str8);
                    if (this.mRemote.transact(30, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportNetworkEvent(str, str2, i, z, str3, str4, str5, j, str6, j2, str7, str8);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportPayEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // The fourth prefix string str6 comes before the long. Unlike the nine-field
                    // events, this one has no ExtDataEventInfo block.
                    data.writeString(str6);
                    data.writeLong(j);
                    if (this.mRemote.transact(31, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportPayEvent(str, str2, i, z, str3, str4, str5, str6, j);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportTimingEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, long j2, long j3, String str6) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // The three longs are written in parameter order, j then j2 then j3, with str6
                    // last. The stub reads them positionally, so this order is their only
                    // identity.
                    data.writeLong(j);
                    data.writeLong(j2);
                    data.writeLong(j3);
                    data.writeString(str6);
                    if (this.mRemote.transact(32, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportTimingEvent(str, str2, i, z, str3, str4, str5, j, j2, j3, str6);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportViewEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 33 is TRANSACTION_reportViewEvent, again the shared nine-field layout.
                    if (this.mRemote.transact(33, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportViewEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 34 is TRANSACTION_reportEvent. It has the same layout as the view,
                    // click, share and exposure reports.
                    if (this.mRemote.transact(34, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportPerformanceEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // Five strings follow the common int and boolean, then the long and the
                    // optional ExtDataEventInfo.
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(35, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportPerformanceEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportErrorEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The layout matches reportPerformanceEvent exactly. Code 36 rather than 35 is
                    // all that routes the call to reportErrorEvent.
                    if (this.mRemote.transact(36, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportErrorEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportAdEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeLong(j);
                    // Code 37 is TRANSACTION_reportAdEvent, which has the same layout as
                    // reportPayEvent at 31.
                    if (this.mRemote.transact(37, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportAdEvent(str, str2, i, z, str3, str4, str5, str6, j);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportLaunchEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    // Five strings and a long with no trailing block. The stub's case 38 reads
                    // exactly these fields.
                    if (this.mRemote.transact(38, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportLaunchEvent(str, str2, i, z, str3, str4, str5, str6, str7, j);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportAppEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, String str8) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    // str8 follows the long, so this layout extends reportLaunchEvent's by one
                    // trailing string and uses code 39.
                    data.writeString(str8);
                    if (this.mRemote.transact(39, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportAppEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, str8);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportCustomEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, String str6) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // str6 is written after the ExtDataEventInfo block. The stub must read the
                    // flag, and the body if present, before this string, which case 40 does
                    // through Java's left-to-right argument evaluation.
                    data.writeString(str6);
                    if (this.mRemote.transact(40, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().reportCustomEvent(str, str2, i, z, str3, str4, str5, j, extDataEventInfo, str6);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void shareAppImage(String str, String str2, String str3, String str4, Bitmap bitmap, AppCallback appCallback) {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    data.writeString(str4);
                    // The Bitmap flag and body come after four strings and before the callback
                    // binder. The stub reads them in that position under code 42.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (appCallback != null) {
                        iBinder = appCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(42, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().shareAppImage(str, str2, str3, str4, bitmap, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAppVisible(String str, boolean z, boolean z2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    // The two booleans go as 1 or 0 ints after the string.
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (this.mRemote.transact(43, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setAppVisible(str, z, z2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void finishRunningApplet(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 44 is TRANSACTION_finishRunningApplet. A single string argument.
                    if (this.mRemote.transact(44, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().finishRunningApplet(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNavigationBarCloseButtonClicked(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(appId);
                    // Code 45 is TRANSACTION_onNavigationBarCloseButtonClicked. It carries only
                    // the appId string.
                    if (this.mRemote.transact(45, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().onNavigationBarCloseButtonClicked(appId);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getAllCaches() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (this.mRemote.transact(46, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // Like getAppStates, the map is rebuilt with the proxy's class loader and
                        // arrives as a HashMap or null.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return AppServerStub.getDefaultImpl().getAllCaches();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getRunningApps() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (this.mRemote.transact(47, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The reply after the exception status holds one map, written by the
                        // stub's writeMap in case 47.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return AppServerStub.getDefaultImpl().getRunningApps();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void queryAppInfo(String str, String str2, AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    // Two strings, then the callback's binder or null.
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.mRemote.transact(48, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().queryAppInfo(str, str2, appCallback);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentAppId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (this.mRemote.transact(49, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // readString returns null when the server sent a null string, so callers
                        // must handle a null id.
                        return reply.readString();
                    }
                    return AppServerStub.getDefaultImpl().getCurrentAppId();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPreference(String str, String str2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    // Code 50 is TRANSACTION_setPreference. Two strings in parameter order.
                    if (this.mRemote.transact(50, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setPreference(str, str2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getWebViewCookie(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    if (this.mRemote.transact(51, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The cookie map comes back through readHashMap with the proxy's class
                        // loader, the same as the other Map results.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return AppServerStub.getDefaultImpl().getWebViewCookie(str);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setWebViewCookie(String str, String str2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    // Code 52 is TRANSACTION_setWebViewCookie. Its layout mirrors setPreference,
                    // two strings, under a different code.
                    if (this.mRemote.transact(52, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        AppServerStub.getDefaultImpl().setWebViewCookie(str, str2);
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isRunning() {
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AppServerStub.DESCRIPTOR);
                    if (this.mRemote.transact(53, data, reply, 0) || AppServerStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The stub writes 1 or 0 after its no-exception marker, and any nonzero
                        // value means true.
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return AppServerStub.getDefaultImpl().isRunning();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder yields null rather than a proxy around nothing.
         */
        public static AppServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds the object attached by the stub constructor only when the
            // binder lives in this process. Calls on that object are direct, so arguments are
            // passed by reference and not copied through a Parcel.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check means that an object attached under this descriptor but not
            // implementing AppServer is still wrapped in a proxy, not cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof AppServer)) ? new AppServerProxy(binder) : (AppServer) queryLocalInterface;
        }

        /**
         * Returns the field shared by all proxies. Every proxy method reads it once to decide, and
         * again to make the fallback call.
         */
        public static AppServer getDefaultImpl() {
            return AppServerProxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerAppInfo /*1*/:
                    // enforceInterface checks the token the proxy wrote first. A mismatch throws a
                    // SecurityException before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The flag read decides whether FinAppInfo.CREATOR consumes the body. A 0 flag
                    // consumes nothing more and passes null.
                    registerAppInfo(data.readInt() != 0 ? FinAppInfo.CREATOR.createFromParcel(data) : null);
                    // This marker is what the proxy's readException consumes. Without it, the
                    // proxy would read the result fields from the wrong position.
                    reply.writeNoException();
                    // Returning true makes the caller's transact return true, so the proxy reads
                    // this reply and does not use the default implementation.
                    return true;
                case TRANSACTION_openApplet /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    openApplet(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearAppData /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    clearAppData(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_killApplet /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    killApplet(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_closeApplet /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    closeApplet(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeAppTask /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    removeAppTask(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateAppInfo /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    updateAppInfo(data.readInt() != 0 ? FinAppInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_putValue /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so these reads consume string, int,
                    // string in exactly the order putValue's proxy wrote them.
                    putValue(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopApplet /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    stopApplet(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeAppInfo /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    removeAppInfo(data.readInt() != 0 ? FinAppInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addAppInfo /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    addAppInfo(data.readInt() != 0 ? FinAppInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestAppInfo /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The map is rebuilt with the stub's class loader. The callback binder is read
                    // last and wrapped by AppCallback.Stub.asInterface before requestAppInfo is
                    // called.
                    requestAppInfo(data.readString(), data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()), data.readInt() != 0, data.readInt() != 0, AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestAppData /*13*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Four strings precede the map here, which is the only difference from case
                    // 12. Reading three would misalign every later field.
                    requestAppData(data.readString(), data.readString(), data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()), data.readInt() != 0, data.readInt() != 0, AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendMessage /*14*/:
                    data.enforceInterface(DESCRIPTOR);
                    sendMessage(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAppSetting /*15*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Each boolean is rebuilt from an int, where nonzero is true, matching the
                    // proxy's 1 or 0 writes.
                    setAppSetting(data.readString(), data.readString(), data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallback2 /*16*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder is turned back into an AppCallback2 before registration.
                    // The other callback cases below do the same with AppCallback.
                    registerCallback2(AppCallback2.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback2 /*17*/:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback2(AppCallback2.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterAppCallback /*18*/:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterAppCallback(AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setResultCallback /*19*/:
                    data.enforceInterface(DESCRIPTOR);
                    setResultCallback(AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerAppCallback /*20*/:
                    data.enforceInterface(DESCRIPTOR);
                    registerAppCallback(AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isAppInstalled /*21*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The result is computed before writeNoException, so the reply carries the
                    // status first and then the 1 or 0 int the proxy reads afterwards.
                    boolean isAppInstalled = isAppInstalled(data.readString());
                    reply.writeNoException();
                    reply.writeInt(isAppInstalled ? 1 : 0);
                    return true;
                case TRANSACTION_launchApp /*22*/:
                    data.enforceInterface(DESCRIPTOR);
                    boolean launchApp = launchApp(data.readString());
                    reply.writeNoException();
                    reply.writeInt(launchApp ? 1 : 0);
                    return true;
                case TRANSACTION_feedback /*23*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Bundle.CREATOR rebuilds the bundle only when the flag is nonzero. The
                    // boolean result is then appended after the status.
                    boolean feedback = feedback(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(feedback ? 1 : 0);
                    return true;
                case TRANSACTION_registerEventCallback /*24*/:
                    data.enforceInterface(DESCRIPTOR);
                    registerEventCallback(data.readString(), AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAppIcon /*25*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The Bitmap flag is read between the string and the binder, matching the
                    // proxy's write order for setAppIcon.
                    setAppIcon(data.readString(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null, AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAppStates /*26*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The map the implementation returns is written with writeMap after the
                    // status. The proxy reads it back with readHashMap.
                    Map appStates = getAppStates();
                    reply.writeNoException();
                    reply.writeMap(appStates);
                    return true;
                case TRANSACTION_reportExposureEvent /*27*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The trailing ExtDataEventInfo is rebuilt only when its flag is nonzero. The
                    // long is read just before the flag.
                    reportExposureEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportShareEvent /*28*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportShareEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportClickEvent /*29*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportClickEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportNetworkEvent /*30*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Longs and strings alternate after the prefix (readLong, readString,
                    // readLong, readString, readString), mirroring reportNetworkEvent's proxy.
                    reportNetworkEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportPayEvent /*31*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportPayEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportTimingEvent /*32*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The three longs are read in sequence, j, j2, j3, then the final string.
                    reportTimingEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readLong(), data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportViewEvent /*33*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportViewEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportEvent /*34*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportPerformanceEvent /*35*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportPerformanceEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportErrorEvent /*36*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportErrorEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportAdEvent /*37*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportAdEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportLaunchEvent /*38*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportLaunchEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportAppEvent /*39*/:
                    data.enforceInterface(DESCRIPTOR);
                    reportAppEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reportCustomEvent /*40*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The ExtDataEventInfo flag, and the body if present, are read before the last
                    // string, because that is where the proxy wrote the block.
                    reportCustomEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null, data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterEventCallback /*41*/:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterEventCallback(data.readString(), AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_shareAppImage /*42*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The four strings, then the optional Bitmap, then the callback binder, read
                    // in the proxy's write order.
                    shareAppImage(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null, AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setAppVisible /*43*/:
                    data.enforceInterface(DESCRIPTOR);
                    setAppVisible(data.readString(), data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_finishRunningApplet /*44*/:
                    data.enforceInterface(DESCRIPTOR);
                    finishRunningApplet(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onNavigationBarCloseButtonClicked /*45*/:
                    data.enforceInterface(DESCRIPTOR);
                    onNavigationBarCloseButtonClicked(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAllCaches /*46*/:
                    data.enforceInterface(DESCRIPTOR);
                    Map allCaches = getAllCaches();
                    reply.writeNoException();
                    reply.writeMap(allCaches);
                    return true;
                case TRANSACTION_getRunningApps /*47*/:
                    data.enforceInterface(DESCRIPTOR);
                    Map runningApps = getRunningApps();
                    reply.writeNoException();
                    reply.writeMap(runningApps);
                    return true;
                case TRANSACTION_queryAppInfo /*48*/:
                    data.enforceInterface(DESCRIPTOR);
                    queryAppInfo(data.readString(), data.readString(), AppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getCurrentAppId /*49*/:
                    data.enforceInterface(DESCRIPTOR);
                    String currentAppId = getCurrentAppId();
                    reply.writeNoException();
                    // writeString keeps a null id as null on the proxy side.
                    reply.writeString(currentAppId);
                    return true;
                case TRANSACTION_setPreference /*50*/:
                    data.enforceInterface(DESCRIPTOR);
                    setPreference(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getWebViewCookie /*51*/:
                    data.enforceInterface(DESCRIPTOR);
                    Map webViewCookie = getWebViewCookie(data.readString());
                    reply.writeNoException();
                    reply.writeMap(webViewCookie);
                    return true;
                case TRANSACTION_setWebViewCookie /*52*/:
                    data.enforceInterface(DESCRIPTOR);
                    setWebViewCookie(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isRunning /*53*/:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isRunning = isRunning();
                    reply.writeNoException();
                    reply.writeInt(isRunning ? 1 : 0);
                    return true;
                // Interface query: answer with the descriptor
                case 1598968902:
                    // No enforceInterface here: the query carries no token, and the reply is just
                    // the descriptor string.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes this switch does not know go to Binder's default handling, which
                    // returns false for codes it does not itself handle. The proxy then sees false
                    // from transact and tries the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // In the same process this object is itself the binder, so writing it into a Parcel or
            // comparing it uses the stub directly.
            return this;
        }

        // Passes a checked exception on unchanged, since the interface methods declare none.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // At each call site T is inferred as RuntimeException, so the compiler accepts the
            // throw without a declaration. The cast is erased at run time, so the original
            // exception object is thrown, and the return type exists only so callers can write
            // "throw rethrow(e)".
            throw (T) thrown;
        }
    }
}
