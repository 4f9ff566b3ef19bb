package app.api.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.Event;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import applet.entry.AppletController;

/**
 * An applet activity with the API registry the controller builds for it, a bridge that keeps the
 * results by callback id, and the events the APIs send to the service.
 */
public final class ApiHarness {

    public final Application app = RuntimeEnvironment.getApplication();
    public final FinAppHomeActivity activity;
    public final AppApiRegistry registry;
    public final Map<String, String> results = new ConcurrentHashMap<>();
    public final List<String> serviceEvents = new CopyOnWriteArrayList<>();
    private int lastId;

    final IBridge bridge = (IBridge) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBridge.class},
            (proxy, method, args) -> {
                if (method.getName().equals("callback")) results.put((String) args[0], (String) args[1]);
                return null;
            });

    /** The applet as the client starts it, in the host's process or in its own. */
    public ApiHarness(IFinAppletRequest request, boolean singleProcess) {
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(app, request);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("isSingleProcess", singleProcess);
        activity = Robolectric.buildActivity(FinAppHomeActivity.class, intent).create().start().resume().get();
        AppletController controller = (AppletController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppletController.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("notifyServiceSubscribeHandler")) serviceEvents.add(args[0] + " " + args[1]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        activity.finAppletContainer.setAppletController(controller);
        registry = new AppApiRegistry(activity, controller, activity.mAppConfig);
        registry.register();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the API as the service does; its answer comes under the id returned. */
    public String send(String api, String params) {
        String id = String.valueOf(++lastId);
        registry.invokeApi(new Event(api, params, id), bridge);
        return id;
    }

    /** Calls the API and waits for its answer. */
    public String call(String api, String params) {
        String id = send(api, params);
        waitFor(() -> results.containsKey(id));
        return results.get(id);
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
