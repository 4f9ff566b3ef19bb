/*
 * Base for id providers that read an id from a bound service. A subclass supplies the Intent and a
 * Resolver. isSupported asks ServiceChecker whether the service for serviceAction is available.
 * getIdInfo binds through ServiceBinder, takes the resolved string and returns an IdInfo with it
 * as id. A null context is reported as unsupported, and an empty result gives null.
 */
package j.d.applog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractIdProvider<SERVICE> implements IdProvider {
    public final String serviceAction;

    public Invoker<Boolean> availabilityCheck = new Invoker<Boolean>() {
        @Override
        public Boolean compute(Object[] pathParams) {
            // compute expects the Context at index 0 of pathParams, which isSupported supplies.
            return ServiceChecker.isAvailable((Context) pathParams[0], serviceAction);
        }
    };

    public abstract Intent createIntent(Context context);

    public abstract ServiceBinder.Resolver<SERVICE, String> createResolver();

    public AbstractIdProvider(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }

        return availabilityCheck.get(context);
    }

    @Override
    public IdInfo getIdInfo(Context context) {
        Intent intent = createIntent(context);

        ServiceBinder.Resolver<SERVICE, String> resolver = createResolver();
        ServiceBinder<String, SERVICE> getServiceTask = new ServiceBinder<>(context, intent, resolver);
        final String oaid = getServiceTask.getResult();

        IdInfo info = null;
        // A null or empty result returns null rather than an IdInfo with an empty id.
        if (!TextUtils.isEmpty(oaid)) {
            info = new IdInfo();
            info.id = oaid;
        }

        return info;
    }
}
