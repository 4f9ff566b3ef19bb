/*
 * Builds the set of APIs a mini-program can call and hands each one to the inherited registration
 * methods. initHook registers them in four stages: built-in APIs created directly from the
 * container activity; a plugin list fetched by reflection from an optional plugin client; single
 * plugin classes loaded by name through loadPlugin; and extension APIs supplied by the host. The
 * host APIs come from the in-process extension manager when not in multi-process mode, and from
 * the process client callback. As overrides, createCallback supplies a result sender that calls
 * bridge.callback, and getServiceClass names ExtensionApiService.
 */
package app.api.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.NonNull;

import app.api.account.AccountInfoApi;
import app.applet.sdk.core.api.animation.AnimationApi;
import app.applet.sdk.core.api.device.DeviceInfoApi;
import app.applet.sdk.core.api.file.ClipboardApi;
import app.applet.sdk.core.api.file.FileApi;
import app.applet.sdk.core.api.file.ImageFileApi;
import app.applet.sdk.core.api.file.MediaApi;
import app.applet.sdk.core.api.file.StorageApi;
import app.api.jsfiles.LoadJsFilesApi;
import app.applet.sdk.core.api.net.DownloadApi;
import app.applet.sdk.core.api.net.RequestApi;
import app.applet.sdk.core.api.net.SocketApi;
import app.applet.sdk.core.api.net.UploadApi;
import app.applet.sdk.core.api.net.WebSocketApi;
import app.pagescroll.CanvasApi;
import app.pagescroll.EventApi;
import app.pagescroll.PageScrollApi;
import app.applet.sdk.core.api.sensor.AccelerometerApi;
import app.applet.sdk.core.api.sensor.CompassApi;
import app.applet.sdk.core.api.sensor.SensorApi;
import app.api.share.ShareMenuApi;
import app.api.subpackage.SubPackageLoadApi;
import app.supervise.SuperviseApi;
import app.api.sensor.AccessibilityApi;
import app.api.sensor.KeyboardApi;
import app.api.sensor.LocationApi;
import app.api.sensor.NavigationApi;
import app.applet.sdk.core.api.system.SystemApi;
import app.task.api.DownloadFileApi;
import app.task.api.TaskAbortApi;
import app.applet.sdk.core.api.task.actionsheet.ActionSheetApi;
import app.applet.sdk.core.api.task.modal.ModalApi;
import app.applet.sdk.core.api.task.toast.ToastApi;
import app.applet.sdk.core.api.user.UserApi;
import app.branoria.BranoRiaApi;
import app.context.FinAppEnv;
import app.applet.sdk.core.hardware.api.HardwareApi;
import com.syvonix.lib.applet.api.battery.BatteryApi;
import com.syvonix.lib.applet.api.framework.FrameworkApi;
import com.syvonix.lib.applet.api.image.PreviewApi;
import com.syvonix.lib.applet.api.network.ConnectionApi;
import com.syvonix.lib.applet.api.network.NetworkInfoApi;
import com.syvonix.lib.applet.api.notification.NotificationApi;
import com.syvonix.lib.applet.api.payment.PaymentApi;
import com.syvonix.lib.applet.api.sysapi.NetworkApi;
import com.syvonix.lib.applet.api.sysapi.ScreenApi;
import com.syvonix.lib.applet.api.sysapi.ScreenBrightnessApi;
import com.syvonix.lib.applet.api.sysapi.SystemInfoApi;
import com.syvonix.lib.applet.api.ui.BackgroundColorApi;
import com.syvonix.lib.applet.api.ui.NavigationBarApi;
import com.syvonix.lib.applet.api.ui.PullDownRefreshApi;
import com.syvonix.lib.applet.api.ui.TabBarApi;
import com.syvonix.lib.applet.api.upload.RequestHandler;
import com.syvonix.lib.applet.api.upload.UploadFileApi;
import com.syvonix.lib.applet.api.worker.WorkerApi;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.Event;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.modules.userprofile.UserProfileApi;
import com.syvonix.lib.applet.remote.ExtensionApiService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Api管理器类，负责注册小程序可调用的api，包括内置api、通过反射加载的扩展插件api以及宿主注册的扩展api
 */
public class AppApiRegistry extends ExtendApisManager implements ServiceConnection, AppEnvironment {

    /**
     * Registers nothing itself; the activity, listener and config go straight to
     * ExtendApisManager.
     */
    public AppApiRegistry(FinAppHomeActivity containerActivity, OnEventListener onEventListener, AppConfig appConfig) {
        super(containerActivity, onEventListener, appConfig);
    }

    /**
     * APIs are constructed and registered in the order written, and the reflective and
     * host-extension stages run only after every built-in. Order matters most where instances are
     * shared: the request, download and upload task objects must exist before TaskAbortApi is
     * built so it can receive them.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initHook(FinAppHomeActivity activity, OnEventListener onEventListener) {
        //在这个方法里面将注册所有的api，可参考已有的api格式进行注册

        registerApi(new LoadJsFilesApi(activity));
        registerApi(new DeviceInfoApi(activity, this.getAppContext()));
        registerApi(new BranoRiaApi(activity));

        LocationApi locationApi = new LocationApi(activity);
        registerApi(locationApi);
        registerApi(new SystemApi(activity));
        registerApi(new SystemInfoApi(activity));
        // Receives the registry itself, which is also an AppEnvironment and a ServiceConnection,
        // instead of the application context; several APIs below are built the same way.
        registerApi(new NavigationApi(activity, this));
        registerApi(new ScreenApi(activity));
        registerApi(new com.syvonix.lib.applet.api.sysapi.VibrateApi(activity));
        registerApi(new AccessibilityApi(activity));
        registerApi(new HardwareApi(activity, this.getAppContext()));
        registerApi(new NetworkApi(activity));
        registerApi(new ScreenBrightnessApi(activity));
        registerApi(new KeyboardApi(activity));
        registerApi(new com.syvonix.lib.applet.api.recorder.RecorderApi(activity, this));
        registerApi(new com.syvonix.lib.applet.api.image.ImageApi(activity,this));
        registerApi(new StorageApi(activity, this));
        registerApi(new com.syvonix.lib.applet.api.image.VideoApi(activity, this));
        registerApi(new com.syvonix.lib.applet.api.image.VoiceApi(activity));
        registerApi(new com.syvonix.lib.applet.api.image.AudioPlayerApi(activity));
        registerApi(new com.syvonix.lib.applet.api.image.CameraApi(activity, this));
        registerApi(new MediaApi(activity));
        registerApi(new ClipboardApi(activity));
        registerApi(new FileApi(activity));
        registerApi(new com.syvonix.lib.applet.api.media.backgroundaudio.BackgroundAudioApi(activity));
        registerApi(new PreviewApi(activity, this));
        registerApi(new NotificationApi(activity));
        // 分包加载
        registerApi(new SubPackageLoadApi(activity));
        // These three are kept in locals so that the very objects that get registered are also the
        // ones passed to TaskAbortApi below.
        final RequestHandler requestHandler = new RequestHandler(activity, getAppContext());
        DownloadFileApi downloadApi = new DownloadFileApi(activity, this);
        final UploadFileApi uploadFileApi = new UploadFileApi(activity, this);
        registerApi(requestHandler);
        registerApi(downloadApi);
        registerApi(uploadFileApi);
        // Arguments go in the order request, download, upload; building fresh instances here
        // instead would hand TaskAbortApi objects that were never registered.
        registerApi(new TaskAbortApi(activity, requestHandler, downloadApi, uploadFileApi));


        registerApi(new ToastApi(activity));
        registerApi(new ActionSheetApi(activity));
        registerApi(new ModalApi(activity));
        registerApi(new FrameworkApi(activity, this));
        registerApi(new WorkerApi(activity));
        registerApi(new CanvasApi(activity, getAppContext()));
        // EventApi is the only built-in API that receives the onEventListener passed into
        // initHook.
        registerApi(new EventApi(activity, onEventListener));
        registerApi(new NavigationBarApi(activity));
        registerApi(new TabBarApi(activity));
        registerApi(new PageScrollApi(activity));
        registerApi(new PullDownRefreshApi(activity));
        registerApi(new BackgroundColorApi(activity, this));
        registerApi(new AnimationApi(activity, this));
        registerApi(new BatteryApi(activity));
        registerApi(new UploadApi(activity, this));
        registerApi(new RequestApi(activity));
        registerApi(new WebSocketApi(activity, this));
        registerApi(new SocketApi(activity, this));
        registerApi(new DownloadApi(activity, this));
        registerApi(new ConnectionApi(activity, this));
        registerApi(new CompassApi(activity));
        registerApi(new SensorApi(activity));
        registerApi(new AccelerometerApi(activity, this.getAppContext()));
        registerApi(new NetworkInfoApi(activity, this.getAppContext()));
        ShareMenuApi shareMenuApi = new ShareMenuApi(activity);
        registerApi(shareMenuApi);

        registerApi(new SuperviseApi(activity, this.getAppContext()));
        registerApi(new ImageFileApi(activity));

        registerApi(new PaymentApi(activity, this.getAppContext()));
        registerApi(new AccountInfoApi(activity, this.getAppContext()));
        registerApi(new UserApi(activity, this.getAppContext()));
        registerApi(new UserProfileApi(activity, this.getAppContext()));

        // The lookup chain is the static INSTANCE field of the client class, then its
        // getPluginManager(), then getPlugins(activity). The result is cast to a raw List and
        // registered in one registerApis call. A null at either step skips this stage without
        // error.
        try {
            // 扩展插件SDK为可选依赖，通过反射获取其插件列表
            Class<?> clientClass = Class.forName("com.syvonix.mop.plugins.client.FinPluginClient");
            // get(null) reads a static field, so INSTANCE has to be static on the client class.
            Object instance = clientClass.getDeclaredField("INSTANCE").get(null);
            if (null != instance) {
                Method getPluginManagerMethod = instance.getClass().getMethod("getPluginManager");
                Object invoke = getPluginManagerMethod.invoke(instance);
                if (null != invoke) {
                    Method getPluginsMethod = invoke.getClass().getMethod("getPlugins", Activity.class);
                    Object invokeGetPlugins = getPluginsMethod.invoke(invoke, activity);
                    registerApis((List) invokeGetPlugins);
                }
            }
        } catch (ClassNotFoundException e) {
            // A missing client class is the expected case when the plugin SDK is not bundled, so
            // it is only logged at debug level. The other reflective failures print a stack trace,
            // and initHook carries on with the next stage in both cases.
            FLog.d("ApisManager", "未集成扩展SDK");
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        // 加载与主包解耦的插件
        loadPlugin(activity, "com.syvonix.mop.plugins.apis.webrtc.WebRTCPlugin");
        // Each name is tried independently. A class that is absent, is not an IApi, or has no
        // public Context or Activity constructor is skipped, so any subset of these plugins may
        // end up registered.
        loadPlugin(activity, "com.syvonix.mop.plugins.maps.apis.map.MapPlugin");
        loadPlugin(activity, "com.syvonix.mop.plugins.maps.apis.location.LocationPlugin");

        loadPlugin(activity, "com.syvonix.mop.bluetooth.BluetoothPlugin");
        loadPlugin(activity, "com.syvonix.mop.plugins.apis.agora.AgoraPlugin");
        loadPlugin(activity, "com.syvonix.mop.contact.apis.ContactPlugin");
        loadPlugin(activity, "com.syvonix.mop.plugins.clipboard.ClipboardPlugin");
        loadPlugin(activity, "com.syvonix.mop.wechat.apis.WeChatPlugin");
        loadPlugin(activity, "com.syvonix.mop.calendar.apis.CalendarPlugin");

        // Host-registered APIs are read from the in-process extension manager only outside
        // multi-process mode. ApiCollector.distinctApis turns the name-keyed map into the list
        // that registerExtraApis receives.
        if (!FinAppEnv.INSTANCE.isMultiProcess()) {
            Map<String, IApi> registeredExtensionApiMap = FinAppClient.INSTANCE.getExtensionApiManager().getRegisteredApis();
            List<IApi> extensionApis = ApiCollector.INSTANCE.distinctApis(registeredExtensionApiMap);
            registerExtraApis(extensionApis);
        }

        // The process client callback is consulted in both process modes; when no callback is set,
        // this stage adds nothing.
        FinAppProcessClient.Callback callback = FinAppProcessClient.INSTANCE.getCallback();
        if (null != callback) {
            List<IApi> apis = callback.getRegisterExtensionApis(activity);
            registerExtraApis(apis);
        }
    }

    /**
     * Registers a plugin given its fully qualified class name, but only if the class implements
     * IApi. It first looks for a public (Context) constructor and falls back to a public
     * (Activity) one. Either way the activity is passed as the single argument, which works
     * because an Activity is a Context. Example: a class with only a public (Activity) constructor
     * fails the first lookup, prints that stack trace, and is then built through the second.
     */
    public final void loadPlugin(Activity activity, String name) {
        try {
            Class<IApi> indexPluginClass = IApi.class;
            Class<?> pluginClass = Class.forName(name);
            if (indexPluginClass.isAssignableFrom(pluginClass)) {
                // Declared constructors, non-public ones included, are only logged for diagnosis
                // and have no effect on which constructor gets chosen.
                Constructor<?>[] constructors = pluginClass.getDeclaredConstructors();
                if (constructors != null && constructors.length > 0) {
                    for (int i = 0, length = constructors.length; i < length; i++) {
                        FLog.d("ApisManager", "constructor : " + constructors[i]);
                    }
                }

                Constructor<?> pluginConstructor = null;
                try {
                    // getConstructor finds public constructors only, so a non-public (Context)
                    // constructor counts as missing here.
                    pluginConstructor = pluginClass.getConstructor(Context.class);
                } catch (NoSuchMethodException | SecurityException e) {
                    e.printStackTrace();
                }
                if (pluginConstructor == null) {
                    try {
                        pluginConstructor = pluginClass.getConstructor(Activity.class);
                    } catch (NoSuchMethodException | SecurityException e) {
                        e.printStackTrace();
                    }
                }

                // When both lookups fail, the plugin is not registered, and the printed stack
                // traces are the only trace of it.
                if (pluginConstructor != null) {
                    IApi indexPlugin = (IApi) pluginConstructor.newInstance(activity);
                    registerApi(indexPlugin);
                }
            }
        } catch (ClassNotFoundException e) {
            // An absent class is logged with its name at debug level. Instantiation failures print
            // a stack trace instead; these include an exception thrown inside the plugin
            // constructor, which arrives wrapped in InvocationTargetException. In every failure
            // case the method returns without registering anything.
            FLog.d("ApisManager", "addPlugin 未集成扩展SDK(" + name + ")");
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call wraps the event and bridge in a new ServiceCallbackBridge, so a callback created
     * here delivers through bridge.callback rather than webCallback.
     */
    @Override
    @NonNull
    public CallbackWrapper createCallback(Event event, IBridge bridge) {
        return new ServiceCallbackBridge(event, bridge);
    }

    /**
     * WebApiRegistry returns ExtensionWebApiService at this point instead.
     */
    @Override
    public Class getServiceClass() {
        return ExtensionApiService.class;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to the enclosing
     * registry.
     */
    public class ServiceCallbackBridge extends CallbackWrapper {
        public ServiceCallbackBridge(Event event, IBridge bridge) {
            super(event, bridge);
        }

        @Override
        public void sendResult(IBridge bridge, String result, String callbackId) {
            // The result and callback id are forwarded unchanged; the event given to the
            // constructor is not consulted here.
            bridge.callback(result, callbackId);
        }
    }
}
