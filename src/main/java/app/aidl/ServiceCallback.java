/*
 * Binder interface with no calls of its own. asInterface returns the local Stub within one
 * process; otherwise it returns a lambda whose only method, asBinder, hands back the received
 * binder.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {

    abstract class Stub extends Binder implements ServiceCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.IFinAppServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ServiceCallback ? (ServiceCallback) local : () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
