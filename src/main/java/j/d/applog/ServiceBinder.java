/*
 * Turns Android's asynchronous service binding into one blocking call. getResult binds the
 * service, waits on a one-slot queue that onServiceConnected fills, converts the binder through
 * the Resolver and unbinds on every path. A failed bind, a three-second timeout or any exception
 * from the resolver gives null.
 */
package j.d.applog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, reads one result from it through a {@link Resolver} and unbinds. Blocks the
 * calling thread, so it is called off the main thread.
 */
public class ServiceBinder<RESULT, SERVICE> implements ServiceConnection {

    public interface Resolver<SERVICE, RESULT> {
        SERVICE asInterface(IBinder binder);

        RESULT getResult(SERVICE service) throws Exception;
    }

    private final Context context;
    private final Intent intent;
    private final Resolver<SERVICE, RESULT> resolver;
    /**
     * With capacity one, offer drops a second connection while the slot is full instead of
     * blocking the main-thread callback.
     */
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public ServiceBinder(Context context, Intent intent, Resolver<SERVICE, RESULT> resolver) {
        this.context = context;
        this.intent = intent;
        this.resolver = resolver;
    }

    public RESULT getResult() {
        try {
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // onServiceConnected arrives on the main thread, so calling this from the main thread
            // would always time out.
            IBinder binder = binders.poll(3, TimeUnit.SECONDS);
            return binder == null ? null : resolver.getResult(resolver.asInterface(binder));
        } catch (Exception e) {
            TrackerLog.error("ServiceBinder", "no result from " + intent, e);
            return null;
        } finally {
            // This also runs after bindService returns false; any exception from unbindService is
            // ignored.
            try {
                context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    /**
     * Nothing to do here, because the binder is read once and the connection is released right
     * after.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
