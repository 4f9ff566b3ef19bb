/*
 * Registers a smaller API set whose results are sent back through bridge.webCallback. It covers
 * the non-business-domain API, a location API built from whichever location plugin classes are
 * present, a download task with its abort API, and the tab bar API. Host extension APIs follow,
 * taken from the web extension manager and from the process client callback. getServiceClass names
 * ExtensionWebApiService.
 */
package app.api.core;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.Event;
import com.syvonix.lib.applet.remote.ExtensionWebApiService;

import app.api.domain.NonBusinessDomainApi;
import app.task.api.DownloadFileApi;
import app.task.api.TaskAbortApi;
import app.context.FinAppEnv;
import com.syvonix.lib.applet.api.location.WebLocationApi;
import com.syvonix.lib.applet.api.ui.TabBarApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebApiRegistry extends ExtendApisManager implements ServiceConnection, AppEnvironment {
    public WebApiRegistry(FinAppHomeActivity containerActivity, OnEventListener onEventListener, AppConfig appConfig) {
        super(containerActivity, onEventListener, appConfig);
    }

    /**
     * Tries two LocationPlugin class names independently, so the collected list holds zero, one or
     * two plugins. WebLocationApi is registered with that list even when it is empty. A missing
     * class is ignored silently; any other reflective failure prints a stack trace and skips only
     * that candidate.
     */
    public final void addLocationPlugins(FinAppHomeActivity activity) {
        List<IApi> plugins = new ArrayList<>();
        try {
            Class<?> pluginClass = Class.forName("com.syvonix.mop.plugins.apis.location.LocationPlugin");
            // getDeclaredConstructor also finds non-public constructors, but none is made
            // accessible here. A non-public constructor that newInstance cannot reach ends in the
            // caught IllegalAccessException.
            Constructor<?> constructor = pluginClass.getDeclaredConstructor(Context.class);
            @SuppressWarnings("all")
            IApi plugin = (IApi) constructor.newInstance(activity);
            plugins.add(plugin);
        } catch (ClassNotFoundException ignored) {
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException | NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            Class<?> pluginClass = Class.forName("com.syvonix.mop.plugins.maps.apis.location.LocationPlugin");
            Constructor<?> constructor = pluginClass.getDeclaredConstructor(Context.class);
            @SuppressWarnings("all")
            IApi plugin = (IApi) constructor.newInstance(activity);
            plugins.add(plugin);
        } catch (ClassNotFoundException ignored) {
        } catch (IllegalAccessException | InvocationTargetException | InstantiationException | NoSuchMethodException e) {
            e.printStackTrace();
        }

        registerApi(new WebLocationApi(activity, plugins, this));
    }

    @Override
    public void initHook(FinAppHomeActivity activity, OnEventListener onEventListener) {
        registerApi(new NonBusinessDomainApi(activity));
        addLocationPlugins(activity);
        // Only a download task exists in this registry. TaskAbortApi therefore gets null for the
        // request and upload tasks and shares the registered DownloadFileApi instance.
        DownloadFileApi downloadApi = new DownloadFileApi(activity, this);
        registerApi(downloadApi);
        registerApi(new TaskAbortApi(activity, null, downloadApi, null));
        registerApi(new TabBarApi(activity));

        // These are the same two host-extension stages as in the main registry, but they read the
        // web extension manager and getRegisterExtensionWebApis.
        if (!FinAppEnv.INSTANCE.isMultiProcess()) {
            Map<String, IApi> registeredExtensionApiMap = FinAppClient.INSTANCE.getExtensionWebApiManager().getRegisteredApis();
            List<IApi> extensionApis = ApiCollector.INSTANCE.distinctApis(registeredExtensionApiMap);
            registerExtraApis(extensionApis);
        }

        FinAppProcessClient.Callback callback = FinAppProcessClient.INSTANCE.getCallback();
        if (null != callback) {
            List<IApi> apis = callback.getRegisterExtensionWebApis(activity);
            registerExtraApis(apis);
        }
    }

    @Override
    @NonNull
    public CallbackWrapper createCallback(Event event, IBridge bridge) {
        // Callbacks created here deliver their results through bridge.webCallback.
        return new WebCallbackBridge(event, bridge);
    }

    @Override
    public Class getServiceClass() {
        return ExtensionWebApiService.class;
    }

    public class WebCallbackBridge extends CallbackWrapper {
        public WebCallbackBridge(Event event, IBridge bridge) {
            super(event, bridge);
        }

        @Override
        public void sendResult(IBridge bridge, String result, String callbackId) {
            bridge.webCallback(result, callbackId);
        }
    }
}
