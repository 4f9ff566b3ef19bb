/*
 * Routes named API calls coming from a bridge either to handlers registered in this process or,
 * when no custom handler exists, to a bound remote service reached through a Messenger. Each call
 * is recorded in callbacks under its event id before it runs, and every reply from the remote
 * service arrives on a main-looper handler that finds the callback by that id and dispatches by
 * status code. Payloads over 209715 bytes are sent in segments 50 ms apart, and segmented replies
 * are reassembled in segmentBuffers before dispatch. The constructor binds the service and
 * registers a rebind receiver, register() then runs initHook, lifecycle calls are fanned out to
 * the handlers, and onDestroy clears all state and unbinds.
 */
package app.api.core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syvonix.lib.applet.api.AppletApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.api.EmptyApi;
import com.syvonix.lib.applet.api.SyncApi;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.core.async.AsyncKt;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.Event;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.log.FLog;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.aidl.AppServer;
import app.ext.util.SegmentUtils;
import sdk.framework.api.core.manager.ApisManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendApisManager implements ServiceConnection, AppEnvironment, ApisManager {

    public static final String TAG = ExtendApisManager.class.getSimpleName();
    /**
     * Stored as the handler half of a callbacks entry when a call is forwarded to the remote
     * service; the shown code never registers it, so the failure path in onActivityResult tells
     * remote entries apart by their handler being in neither map.
     */
    public final IApi emptyApi = new EmptyApi();
    public Gson gson;
    /**
     * Maps each action name to its built-in handler; registerApi puts one handler under every name
     * it reports, so the same object can appear as several values.
     */
    public final Map<String, IApi> apiMap = new HashMap<>();
    /**
     * Custom handlers, keyed the same way; used when no built-in handler exists, or in place of
     * one when the license check in invokeApi returns true.
     */
    public final Map<String, IApi> extraApiMap = new HashMap<>();
    /**
     * Event id to the handler and callback of a call still in progress; CallbackWrapper removes
     * the entry when the call succeeds or fails, onDestroy clears it, and onActivityResult may
     * remove entries through its iterator.
     */
    public final Map<String, Pair<IApi, ICallback>> callbacks = new ConcurrentHashMap<>();
    /**
     * Event id to the segments received so far for a segmented reply; the array length comes from
     * the first segment's size and the entry is dropped once the last index has been handled.
     */
    public final Map<String, byte[][]> segmentBuffers = new HashMap<>();
    /**
     * Null until the first onServiceConnected; a send to it after the service dies throws
     * DeadObjectException, which the send paths use to trigger a rebind.
     */
    public Messenger remoteSender;
    public IBinder remoteBinder;
    /**
     * Wraps the main-looper handler so every reply from the remote service is processed on the
     * main thread; set as replyTo on every outgoing message.
     */
    public Messenger replyMessenger;
    /**
     * Gates custom handlers only: null allows all of them, an empty list rejects all of them,
     * otherwise only listed names pass.
     */
    public List<String> apiWhiteList;
    /**
     * Linked to the binder in onServiceConnected; when the remote process dies it unlinks itself
     * and binds again, and the fresh connection replaces remoteSender.
     */
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            if (remoteBinder != null) {
                remoteBinder.unlinkToDeath(deathRecipient, 0);
            }
            {
                FLog.d(TAG, "binderDied, Binder remote service once again");
                bindRemoteService();
            }
        }
    };
    /**
     * Events whose single-message send failed with DeadObjectException; sendPendingEvents resends
     * them once the service reconnects.
     */
    public final List<Event> pendingEvents = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper()) {

        // Finds the callback by the bundle's eventId and chooses its method by status: 16 success,
        // 17 fail, 18 cancel, 19 start an activity, 20 start one for a result, anything else a
        // bare fail. An empty or unparsable result string becomes a null object, which
        // CallbackWrapper turns into one holding only errMsg.
        public final void dispatchResult(int what, Bundle data) {
            if (data == null) {
                FLog.d(TAG, "extends api invoke result data is null");
                return;
            }
            String event = data.getString("eventId");
            if (event == null) {
                FLog.d(TAG, "extends api invoke result event is null");
                return;
            }
            // A missing entry means the call has already completed or onDestroy has cleared the
            // map; the reply is then only logged.
            Pair<IApi, ICallback> pair = callbacks.get(event);
            if (pair == null || pair.second == null) {
                FLog.d(TAG, "extends api invoke result callback is null");
                return;
            }
            ICallback callback = pair.second;
            switch (what) {
                case 17:
                    JSONObject object = null;
                    String result = data.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            object = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onFail(object);
                    break;
                case 16:
                    object = null;
                    result = data.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            object = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onSuccess(object);
                    break;
                case 18:
                    object = null;
                    result = data.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            object = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onCancel(object);
                    break;
                case 19:
                    // CallbackWrapper fails the call instead of launching when no activity on the
                    // device resolves this intent.
                    Intent intent = data.getParcelable("intent");
                    callback.startActivity(intent);
                    break;
                case 20:
                    intent = data.getParcelable("intent");
                    int requestCode = data.getInt("requestCode");
                    callback.startActivityForResult(intent, requestCode);
                    break;
                default:
                    callback.onFail();
                    break;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            FLog.d(TAG, "received extends api result");
            switch (msg.what) {
                case 21:
                    Bundle data = msg.getData();
                    if (data == null) {
                        return;
                    }
                    String event = data.getString("eventId");
                    // The status the reply will be dispatched with once all segments are in, read
                    // with the same codes as dispatchResult.
                    int what = data.getInt("status");
                    int size = data.getInt("size");
                    int index = data.getInt("index");
                    byte[] segment = data.getByteArray("segmentation");
                    // Completion is detected by index size-1 arriving, not by counting filled
                    // slots; with size 3 the merge runs when index 2 is stored, whether or not
                    // slots 0 and 1 were filled first.
                    byte[][] segments = segmentBuffers.get(event);
                    if (segments == null) {
                        segments = new byte[size][];
                        segmentBuffers.put(event, segments);
                    }
                    segments[index] = segment;
                    if (index == size - 1) {
                        Pair<IApi, ICallback> pair = callbacks.get(event);
                        if (pair == null || pair.second == null) {
                            FLog.d(TAG, "extends api invoke result callback is null");
                            segmentBuffers.remove(event);
                            return;
                        }
                        ICallback callback = pair.second;
                        // The merged bytes are decoded with the platform default charset, parsed
                        // as JSON and passed through dispatchResult, so segmented and whole
                        // replies reach the callback the same way.
                        byte[] buffer = SegmentUtils.merge(segments);
                        if (buffer == null) {
                            callback.onFail();
                        } else {
                            FLog.d(TAG, "SEGMENTATION onSuccess");
                            try {
                                JSONObject result = new JSONObject(new String(buffer));
                                Bundle bundle = new Bundle();
                                bundle.putString("result", result.toString());
                                bundle.putString("eventId", event);
                                dispatchResult(what, bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFail();
                            } catch (OutOfMemoryError error) {
                                String log = "OutOfMemoryError : " + error.getLocalizedMessage();
                                FLog.e(TAG, log);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("error", log);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callback.onFail(object);
                            }
                        }
                        // Dropped after the last segment whatever the outcome, so a later reply
                        // with the same id starts a new buffer.
                        segmentBuffers.remove(event);
                    }
                    break;
                default:
                    dispatchResult(msg.what, msg.getData());
                    break;
            }
        }
    };
    /**
     * On the rebind broadcast it pings an existing service with what -1 off the main thread on the
     * serial executor; a failed ping, or no sender yet, leads to a new bind.
     */
    public final BroadcastReceiver rebindReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if ("com.syvonix.lib.applet.ipc.FinAppAIDLService.Rebind".equals(intent.getAction())) {
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        Messenger messenger = remoteSender;
                        if (messenger != null) {
                            try {
                                Message msg = Message.obtain(handler, -1);
                                msg.what = -1;
                                msg.replyTo = replyMessenger;
                                messenger.send(msg);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                FLog.e(TAG, "rebind service");
                                bindRemoteService();
                            }
                        } else {
                            FLog.e(TAG, "onReceive,bind service");
                            bindRemoteService();
                        }
                    }
                });

            }
        }
    };
    public FinAppHomeActivity activity;
    public AppConfig appConfig;

    /**
     * replyMessenger is created before binding so every message sent later can carry it; the
     * receiver is registered as not exported and with the broadcast permission for this activity.
     */
    public ExtendApisManager(FinAppHomeActivity activity, OnEventListener listener, AppConfig config) {
        FLog.d(TAG, "BaseApisManager create");
        this.activity = activity;
        this.appConfig = config;
        replyMessenger = new Messenger(handler);
        gson = new Gson();
        this.onEventListener = listener;
        bindRemoteService();
        ContextCompat.registerReceiver(activity, rebindReceiver, new IntentFilter("com.syvonix.lib.applet.ipc.FinAppAIDLService.Rebind"), CommonKt.broadcastPermission(activity), null, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final OnEventListener onEventListener;

    /**
     * Registers the handlers; the controller calls it once it has built the registry.
     */
    public void register() {
        // initHook is empty in this class, so handlers are only registered when a subclass
        // overrides it.
        initHook(activity, onEventListener);
    }

    /**
     * Returns null here; a subclass supplies the remote service class that bindRemoteService
     * builds its intent from.
     */
    public Class getServiceClass() {
        return null;
    }

    public void initHook(FinAppHomeActivity activity, OnEventListener onEventListener) {}

    /**
     * Called from the constructor, the death recipient, the rebind receiver and the send-failure
     * paths; errors from bindService are printed and swallowed, leaving remoteSender unchanged.
     */
    public final void bindRemoteService() {
        FLog.d(TAG, "bindRemoteService");
        Class clazz = getServiceClass();
        Intent intent = new Intent(activity, clazz);
        try {
            activity.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends each queued event as one status 16 message, reporting a failed send on the callback
     * stored for that event; the queue is cleared after the loop, so an event whose resend fails
     * is not queued again.
     */
    public final void sendPendingEvents() {
        if (!pendingEvents.isEmpty()) {
            FLog.d(TAG, "service connect, invoke pending event");
            Iterator<Event> iterator = pendingEvents.iterator();
            while (iterator.hasNext()) {
                Event event = iterator.next();
                Pair<IApi, ICallback> pair = callbacks.get(event.getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("event", event);
                Message message = Message.obtain();
                message.setData(bundle);
                message.what = 16;
                message.replyTo = replyMessenger;
                try {
                    remoteSender.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callFailWithMessage(pair.second, String.format("Invoke send exception, event:%s, params:%s", event.getName(), event.getParam().toString()));
                }
            }
            pendingEvents.clear();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        FLog.d(TAG, "remote service connected");
        if (service == null) {
            return;
        }
        remoteBinder = service;
        remoteSender = new Messenger(remoteBinder);
        try {
            remoteBinder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        this.sendPendingEvents();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        FLog.d(TAG, "onServiceDisconnected:" + name);
    }


    @Override
    public void invokeApi(Event event, IBridge bridge) {
        // The app id is set first so that both AppletApi handlers and the remote service receive
        // it with the event.
        event.setAppId(this.activity.finAppletContainer.getAppId());
        CallbackWrapper callback = this.createCallback(event, bridge);
        String api = event.getName();
        // While the container's session is invalid, every call fails before any handler runs.
        if (this.activity.finAppletContainer.isSessionInvalid()) {
            FLog.e(TAG, "invoke fail , sessionId invalid");
            callFailWithMessage(callback, String.format("Cannot invoke extends api, session invalid, event:%s, params:%s", api, event.getParam().toString()));
        } else {
            /**
             * 内置开放能力和自定义开放能力命名冲突
             * 内置优先 注册先于内置即也可以覆盖内置 需加以区别对待
             */
            boolean noUseCustomOpenApi = FinAppClient.INSTANCE.checkLicense(activity.getAppContext().getFinAppInfo().getFinStoreConfig().getSdkKey(), 5);
            final IApi internal = apiMap.get(api);
            IApi extra = extraApiMap.get(api);
            // Example for a name registered in both maps: with the flag false the built-in handler
            // runs; with it true the custom handler runs. A name in neither map is forwarded to
            // the remote service.
            if (internal == null || noUseCustomOpenApi && extra != null) {
                // apiValidator 校验 api 参数
                ApiValidator validator = this.activity.finAppletContainer.getApiValidator();
                if (validator != null) {
                    kotlin.Pair result = validator.validateApi(this.activity, api, event.getParam());
                    if (!(Boolean) result.getFirst()) {
                        callFailWithMessage(callback, String.format("%s:fail %s", api, result.getSecond()));
                        return;
                    }
                }
                if (extra == null) {
                    // empty api
                    if (remoteSender == null) {
                        callFailWithMessage(callback, String.format("Cannot invoke extends api, sender is null, event:%s, params:%s", api, event.getParam().toString()));
                    } else {
                        // The entry is stored before sending so the reply, which arrives later on
                        // the handler, can find its callback.
                        this.callbacks.put(event.getId(), Pair.create(this.emptyApi, callback));
                        // Serialized with Gson only to measure the size; the bytes use the
                        // platform default charset, and payloads over 209715 bytes take the
                        // segmented path.
                        byte[] buffer = gson.toJson(event).getBytes();
                        {
                            FLog.d(TAG, "invoke bytes length : " + buffer.length + ", SEGMENTATION_SIZE : 209715");
                        }
                        if (buffer.length > 209715) {
                            FLog.d(TAG, "invoke segmentation start");
                            // segments must not be empty, since its length bounds the index
                            // counter the task below walks through.
                            final byte[][] segments = SegmentUtils.split(buffer, 209715);
                            final int size = segments.length;
                            // A one-element array lets the anonymous Runnable advance the counter
                            // between its runs.
                            final int[] index = {0};
                            final String eventId = event.getId();
                            // Example with 3 segments: runs at roughly 0, 50 and 100 ms send
                            // indexes 0, 1 and 2, and the run at 150 ms sees index 3 equal to size
                            // and stops.
                            Runnable task = new Runnable() {
                                @Override
                                public void run() {
                                    if (index[0] < size) {
                                        int i = index[0];
                                        index[0] = index[0] + 1;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("eventId", eventId);
                                        bundle.putInt("size", size);
                                        bundle.putInt("index", i);
                                        bundle.putByteArray("segmentation", segments[i]);
                                        Message msg = Message.obtain();
                                        msg.setData(bundle);
                                        msg.what = 17;
                                        msg.replyTo = replyMessenger;
                                        try {
                                            remoteSender.send(msg);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                            // Jumping the counter to size makes the next run stop
                                            // without sending the remaining segments.
                                            index[0] = size;
                                            if (e instanceof DeadObjectException) {
                                                FLog.d(TAG, "invoke segmentation mSender send exception, Bind remote service once again");
                                                callFailWithMessage(callback, String.format("Invoke send exception, event:%s, params:%s", api, event.getParam().toString()));
                                                // The call is failed rather than queued, so unlike
                                                // the single-message path a segmented event is not
                                                // resent after the rebind.
                                                bindRemoteService();
                                            } else {
                                                callFailWithMessage(callback, String.format("Invoke send exception, event:%s, params:%s", api, event.getParam().toString()));
                                            }
                                        }
                                        // The task reposts itself; it stops once every segment
                                        // index has been used or a send has failed.
                                        handler.postDelayed(this, 50);
                                    } else {
                                        handler.removeCallbacks(this);
                                    }
                                }
                            };
                            // The first run goes through the main-looper handler, so all segments
                            // are sent from the main thread; onDestroy removes any runs still
                            // pending.
                            handler.post(task);
                        } else {
                            // Small payloads go as one status 16 message with the event parcelled
                            // whole.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("event", event);
                            Message message = Message.obtain();
                            message.setData(bundle);
                            message.what = 16;
                            message.replyTo = replyMessenger;
                            try {
                                remoteSender.send(message);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                if (e instanceof DeadObjectException) {
                                    FLog.d(TAG, "invoke mSender send exception, Bind remote service once again");
                                    // keep invoke
                                    pendingEvents.add(event);
                                    bindRemoteService();
                                } else {
                                    callFailWithMessage(callback, String.format("Invoke send exception, event:%s, params:%s", api, event.getParam().toString()));
                                }
                            }
                        }
                    }
                } else {
                    // The whitelist is checked only here, so built-in handlers and calls forwarded
                    // to the remote service are never filtered by it.
                    if (apiWhiteList != null) {
                        if (apiWhiteList.isEmpty()) {
                            callFailWithMessage(callback, "custom api not in white list");
                            return;
                        } else if (!apiWhiteList.contains(api)) {
                            callFailWithMessage(callback, "custom api not in white list");
                            return;
                        }
                    }

                    // Stored before invoking so a handler that completes straight away still
                    // finds, and removes, its entry.
                    this.callbacks.put(event.getId(), Pair.create(extra, callback));
                    // AppletApi handlers also receive the app id set at the top of this method.
                    if (extra instanceof AppletApi) {
                        ((AppletApi) extra).invoke(event.getAppId(), api, event.getParam(), callback);
                    } else {
                        extra.invoke(api, event.getParam(), callback);
                    }
                }
            } else {
                // Built-in handlers skip both the validator and the whitelist.
                this.callbacks.put(event.getId(), Pair.create(internal, callback));
                if (internal instanceof AppletApi) {
                    ((AppletApi) internal).invoke(event.getAppId(), api, event.getParam(), callback);
                } else {
                    internal.invoke(api, event.getParam(), callback);
                }
            }
        }
    }

    @NonNull
    public CallbackWrapper createCallback(Event event, IBridge bridge) {
        return new CallbackWrapper(event, bridge);
    }

    @NotNull
    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    @NotNull
    @Override
    public FinAppContext getAppContext() {
        return this.activity.getAppContext();
    }

    @Override
    public void addEventListener(@NotNull String event, @NotNull Function1<? super AppServer, ?> listener) {
        // Delegates to the activity, which receives the event name together with the listener.
        activity.invokeAidlServerApi(event, listener);
    }

    /**
     * Synchronous counterpart of invokeApi, with the same handler choice. There is no remote path
     * and no session check. Returns null when no handler exists, the handler is not a SyncApi, or the
     * result is empty.
     */
    @Override
    public String invokeApiSync(Event event) {
        String api = event.getName();
        boolean noUseCustomOpenApi = FinAppClient.INSTANCE.checkLicense(activity.getAppContext().getFinAppInfo().getFinStoreConfig().getSdkKey(), 5);
        final IApi internal = apiMap.get(api);
        IApi extra = extraApiMap.get(api);
        // Same choice as invokeApi: the built-in handler unless it is missing, or the license
        // check is true and a custom one exists.
        IApi preferred = internal != null ? internal : extra;
        if (noUseCustomOpenApi && extra != null) preferred = extra;
        if (preferred == null) {
            return null;
        }
        // 1. preferred instanceof SyncApi
        if (preferred instanceof SyncApi) {
            // When the params carry _sync true, an empty result from a custom handler becomes a
            // fail JSON string instead of null.
            boolean earlyFail = event.getParam().optBoolean("_sync", false);
            // 2. preferred == extra && apiWhiteList != null
            boolean isApiInList = true;
            // Example: with a whitelist of ["a"], a custom handler for "b" returns "custom api not
            // in white list" as a fail result and is not called.
            if (preferred == extra && apiWhiteList != null) {
                if (apiWhiteList.isEmpty()) {
                    isApiInList = false;
                } else if (!apiWhiteList.contains(api)) {
                    isApiInList = false;
                }
            }
            if (!isApiInList) {
                return CallbackHandlerKt.apiFail(api, "custom api not in white list").toString();
            }
            // 3. preferred.invoke != null
            String invokeResult = ((SyncApi) preferred).invoke(api, event.getParam());
            // An empty result from a built-in handler, or from a custom one without _sync, falls
            // through and the method returns null.
            if (invokeResult == null || invokeResult.isEmpty()) {
                if (preferred == extra) {
                    if (earlyFail) {
                        return CallbackHandlerKt.apiFail(api, "api未实现").toString();
                    }
                }
            } else {
                return invokeResult;
            }
        }
        return null;
    }

    /**
     * Collapses the map's values through ApiCollector; each lifecycle method below calls it
     * separately for the built-in and custom maps.
     */
    private List<IApi> getDistinctApis(Map<String, IApi> apiMap) {
        return ApiCollector.INSTANCE.distinctApis(apiMap);
    }

    /**
     * Built-in handlers are notified before custom ones, and each map is collapsed afresh on every
     * call.
     */
    public void onCreate() {
        List<IApi> apis = getDistinctApis(apiMap);
        for (IApi api : apis) {
            api.onCreate();
        }
        List<IApi> extraApis = getDistinctApis(extraApiMap);
        for (IApi api : extraApis) {
            api.onCreate();
        }
    }

    public void onResume() {
        List<IApi> apis = getDistinctApis(apiMap);
        for (IApi api : apis) {
            api.onResume();
        }
        List<IApi> extraApis = getDistinctApis(extraApiMap);
        for (IApi api : extraApis) {
            api.onResume();
        }
    }

    public void onPause() {
        List<IApi> apis = getDistinctApis(apiMap);
        for (IApi api : apis) {
            api.onPause();
        }
        List<IApi> extraApis = getDistinctApis(extraApiMap);
        for (IApi api : extraApis) {
            api.onPause();
        }
    }

    /**
     * Must be the last call: handlers are notified, then maps and callbacks are cleared so late
     * replies are only logged, pending handler work such as segment sends is dropped, and the
     * service and receiver are released. A second call would make unregisterReceiver throw.
     */
    public void onDestroy() {
        List<IApi> apis = getDistinctApis(apiMap);
        for (IApi api : apis) {
            api.onDestroy();
        }
        List<IApi> extraApis = getDistinctApis(extraApiMap);
        for (IApi api : extraApis) {
            api.onDestroy();
        }
        apiMap.clear();
        extraApiMap.clear();
        callbacks.clear();
        handler.removeCallbacksAndMessages(null);
        if (remoteBinder != null) {
            remoteBinder.unlinkToDeath(deathRecipient, 0);
        }
        activity.unbindService(this);
        activity.unregisterReceiver(rebindReceiver);
    }

    /**
     * Handlers that still have a call in progress receive the result first, together with that
     * call's callback; a handler with two open calls receives it twice. The result is then
     * forwarded to the remote service as status 18.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator<Map.Entry<String, Pair<IApi, ICallback>>> it = callbacks.entrySet().iterator();
        while (it.hasNext()) {
            Pair<IApi, ICallback> pair = it.next().getValue();
            IApi api = pair.first;
            if (api != null) {
                String[] actions = api.apis();
                // Remote entries hold emptyApi, which is in neither map, so they are skipped here
                // and reach the remote side only through the message below.
                if (actions != null && (apiMap.containsValue(api) || extraApiMap.containsValue(api))) {
                    api.onActivityResult(requestCode, resultCode, data, pair.second);
                }
            }
        }

        // With no connection yet, only local handlers see the result.
        if (remoteSender == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("resultCode", resultCode);
        bundle.putParcelable("intent", data);

        Message msg = Message.obtain();
        msg.setData(bundle);
        msg.what = 18;
        msg.replyTo = replyMessenger;
        try {
            remoteSender.send(msg);
        } catch (RemoteException e) {
            // On a failed send every open call whose handler is not registered locally, that is
            // every forwarded call, is failed and removed from callbacks.
            it = callbacks.entrySet().iterator();
            while (it.hasNext()) {
                Pair<IApi, ICallback> pair = it.next().getValue();
                if (pair != null) {
                    IApi api = pair.first;
                    if (!(apiMap.containsValue(api) || extraApiMap.containsValue(api))) {
                        ICallback callback = pair.second;
                        if (callback != null) {
                            callFailWithMessage(callback, String.format("onActivityResult send exception, requestCode:%s, resultCode:%s", requestCode, resultCode));
                            it.remove();
                        }
                    }
                }
            }
            if (e instanceof DeadObjectException) {
                FLog.d(TAG, "onActivityResult mSender send exception, Bind remote service once again");
                bindRemoteService();
            }
        }
    }

    /**
     * Forwards the new intent to every handler, built-in ones first, then custom ones.
     */
    public void onNewIntent(Intent intent) {
        List<IApi> apis = getDistinctApis(apiMap);
        for (IApi api : apis) {
            api.onNewIntent(intent);
        }
        List<IApi> extraApis = getDistinctApis(extraApiMap);
        for (IApi api : extraApis) {
            api.onNewIntent(intent);
        }
    }

    /**
     * Registers a handler under each non-empty name it reports; a later handler reporting the same
     * name replaces the earlier one. Example: names {"a", "", "b"} add keys a and b. A null
     * handler or one with no names is ignored.
     */
    public void registerApi(IApi api) {
        if (api == null) {
            return;
        }

        String[] actions = api.apis();

        if (actions == null || actions.length <= 0) {
            return;
        }

        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) {
                apiMap.put(action, api);
            }
        }

    }

    /**
     * Same rules as registerApi, applied to the custom map.
     */
    public void registerExtraApi(IApi api) {
        if (api == null) {
            return;
        }

        String[] actions = api.apis();

        if (actions == null || actions.length <= 0) {
            return;
        }

        for (String action : actions) {
            if (!TextUtils.isEmpty(action)) {
                extraApiMap.put(action, api);
            }
        }

    }

    /**
     * A null or empty list is ignored; each handler is registered in list order, so for a shared
     * name the last one wins.
     */
    public void registerApis(List<IApi> apis) {
        if (apis == null || apis.isEmpty()) {
            return;
        }

        for (IApi api : apis) {
            registerApi(api);
        }
    }

    /**
     * Same as registerApis, for custom handlers.
     */
    public void registerExtraApis(List<IApi> apis) {
        if (apis == null || apis.isEmpty()) {
            return;
        }

        for (IApi api : apis) {
            registerExtraApi(api);
        }
    }

    public void setWhiteList(List<String> whiteList) {
        // Stores the given list as is; passing null turns off the whitelist check.
        this.apiWhiteList = whiteList;
    }

    /**
     * The message is logged and sent as errMsg through onFail. Example with CallbackWrapper and
     * event "foo": "custom api not in white list" becomes "foo:fail custom api not in white list",
     * while a message already starting "foo:fail" is kept as it is.
     */
    public void callFailWithMessage(ICallback callback, String errMsg) {
        FLog.d(TAG, errMsg);
        JSONObject result = new JSONObject();
        try {
            result.put("errMsg", errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onFail(result);
    }

    /**
     * Ties one event to the bridge that issued it; each completion removes the event's callbacks
     * entry and hands an assembled JSON result to sendResult on the activity's UI thread.
     */
    public class CallbackWrapper implements ICallback {

        public Event event;
        public IBridge bridge;

        public CallbackWrapper(Event event, IBridge bridge) {
            this.event = event;
            this.bridge = bridge;
        }

        @Override
        public Event getEvent() {
            return event;
        }

        /**
         * Empty in this class; a subclass delivers the result string to the bridge under the
         * event's callback id.
         */
        public void sendResult(IBridge bridge, String id, String result) {
        }

        /**
         * Ensures errMsg begins with "event:msg". Example: null becomes {"errMsg":"foo:ok"};
         * {"errMsg":"bad"} with msg fail becomes "foo:fail bad"; a JSONException is logged and the
         * result returned as it stands.
         */
        public final String assembleResult(JSONObject result, String event, String msg) {
            if (result == null) {
                result = new JSONObject();
            }
            try {
                if (!result.has("errMsg")) {
                    result.put("errMsg", String.format("%s:%s", event, msg));
                } else {
                    String errMsg = result.getString("errMsg");
                    if (!errMsg.startsWith(event + ":" + msg)) {
                        result.put("errMsg", String.format("%s:%s %s", event, msg, errMsg));
                    }
                }
                FLog.d(TAG, "assembleResult data=" + result.toString());
            } catch (JSONException unused) {
                FLog.e("Api", "assemble result exception!");
            }
            return result.toString();
        }

        public void runOnContext(final Runnable runnable) {
            // Every completion runs through this, so the map update and the result delivery happen
            // on the activity's UI thread.
            AsyncKt.runOnUiThread(activity, () -> {
                runnable.run();
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onSuccess(final JSONObject result) {
            runOnContext(new Runnable() {
                @Override
                public void run() {
                    // Removing the entry here also stops a later onActivityResult from reaching
                    // the handler for this call.
                    callbacks.remove(event.getId());
                    if (bridge != null) {
                        sendResult(bridge, event.getCallbackId(), assembleResult(result, event.getName(), "ok"));
                    }
                }
            });
        }

        @Override
        public void onFail(final JSONObject result) {
            runOnContext(new Runnable() {
                @Override
                public void run() {
                    callbacks.remove(event.getId());
                    if (bridge != null) {
                        sendResult(bridge, event.getCallbackId(), assembleResult(result, event.getName(), "fail"));
                    }
                }
            });
        }

        @Override
        public void onCancel(JSONObject result) {
            // A cancel is reported like a failure, so the bridge sees "name:fail".
            onFail(result);
        }

        public IBridge getBridge() {
            return bridge;
        }

        @Override
        public void onFail() {
            onFail(null);
        }

        @Override
        public void onCancel() {
            onFail(null);
        }

        @Override
        public void startActivity(Intent intent) {
            // A successful launch does not complete the call; only an unresolvable intent fails
            // it.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                onFail();
            }
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Same check as startActivity; the outcome of the launched activity returns through
            // onActivityResult.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                onFail();
            }
        }
    }

}
