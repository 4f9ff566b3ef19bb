/*
 * Hosts the live pusher views of one page. JSON requests from the page to show, update, remove or
 * run a task on a pusher are parsed with gSon, turned into views or calls through
 * LivePusherManager, and answered through pageCore callbacks. Each created view is kept in
 * livePusherViews under its nativeViewId, and every later request looks it up there. Page show and
 * hide, and activity pause and resume, all go through dispatchPagePause and dispatchPageResume,
 * which pause pushers and record a per-pusher flag saying whether to start or resume them later.
 * Pusher callbacks are published back to the page as events.
 */
package com.syvonix.lib.applet.media.video.livepusher

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.ContainerLayout
import app.ext.util.ValueUtils
import com.syvonix.lib.applet.media.video.livepusher.LifecycleListener
import app.live.manager.EmptyCallback
import app.live.manager.LivePusherManager
import org.json.JSONObject

/**
 * The context is cast to FinAppHomeActivity on both attach and detach, so this layout only works
 * inside that activity.
 */
internal class LivePusherContainer(context: Context) : ContainerLayout(context) {

    /**
     * Keyed by nativeViewId. An entry is written only after its view has been added to this
     * layout, and it is dropped in removeLivePusher after the view is removed.
     */
    val livePusherViews = mutableMapOf<String, View>()
    private lateinit var pageCore: PageCore
    /**
     * True between onPageShow and onPageHide. It lets activity lifecycle events tell a showing
     * page from a hidden one.
     */
    private var pageResumed = false
    /**
     * Sent as the data of each start, pause and resume that this container issues on its own, in
     * place of data supplied by the page.
     */
    private val controlParams = mapOf(
        "CONTROL_TYPE" to "byPageLifecycle"
    )
    /**
     * Key in each pusher's boolean store. updateAutoPush writes it and dispatchPageResume reads
     * it.
     */
    private val autoPushKey = "autoPushIfResume"

    /**
     * Activity pause always dispatches a pause. Activity resume dispatches only while the page is
     * showing, so returning to the activity does not restart pushers on a hidden page.
     */
    private val lifecycleListener: LifecycleListener = object : LifecycleListener() {

        override fun onPause() {
            super.onPause()
            dispatchPagePause(false)
        }

        override fun onResume() {
            super.onResume()
            if (pageResumed) {
                dispatchPageResume(false)
            }
        }

    }

    /**
     * Registered here and removed on detach, so lifecycle events reach this container only while
     * it is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as FinAppHomeActivity).lifecycleRegistry.addObserver(lifecycleListener)
    }

    /**
     * Each pusher this container created is destroyed before the observer is removed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((id, livePusherView) in livePusherViews) {
            LivePusherManager.instance.destroyLivePusher(context, id, livePusherView)
        }
        (context as FinAppHomeActivity).lifecycleRegistry.removeObserver(lifecycleListener)
    }

    /**
     * pageCore is lateinit, so this must run before any request or event method touches pageCore.
     * Otherwise that access throws UninitializedPropertyAccessException.
     */
    fun setPageCore(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    /**
     * Reads through to pageCore, so it has the same requirement that setPageCore has been called.
     */
    val pageCoreId: Int
        get() {
            return pageCore.pageCoreId
        }

    /**
     * isByRouter is true for page show and hide, which lets pushers tell these from activity
     * lifecycle changes.
     */
    fun onPageShow() {
        pageResumed = true
        dispatchPageResume(true)
    }

    /**
     * pageResumed is cleared first. The isByRouter flag still makes dispatchPagePause record the
     * autopush state for every pusher.
     */
    fun onPageHide() {
        pageResumed = false
        dispatchPagePause(true)
    }

    /**
     * A parse failure answers fail at once. Otherwise the answer follows addLivePusher's result,
     * and a repeated nativeViewId answers ok without creating a second view.
     */
    fun showLivePusher(params: String?, callbackId: String?) {
        FLog.d("LivePusherContainer", "showLivePusher params=$params callbackId=$callbackId")
        val livePusherParams = try {
            gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePusher"))
            return
        }
        addLivePusher(livePusherParams) { result ->
            if (result) {
                pageCore.invokeCallbackHandler(callbackId, apiOkString("showLivePusher"))
            } else {
                pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePusher"))
            }
        }
    }

    /**
     * A new event handler is built from the manager's pusher and the stored view on each call. The
     * task runs only when both the pusher and the view exist for the id.
     */
    fun invokeLivePusherTask(params: String, callback: ICallback) {
        FLog.d("LivePusherContainer", "invokeLivePusherTask $params")
        val livePusherParams = try {
            gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The manager and livePusherViews are both keyed by the same nativeViewId, so a pusher
        // removed from either one is skipped here.
        LivePusherManager.instance.getLivePusher(livePusherParams.nativeViewId)?.let {
            livePusherViews[livePusherParams.nativeViewId]?.let { livePusherView ->
                val eventHandler = it.onCreateEventHandler(
                    context,
                    livePusherParams.nativeViewId,
                    livePusherView
                )
                dispatchLivePusherEvent(
                    eventHandler,
                    livePusherParams,
                    NativeCallbackAdapter(callback)
                )
            }
        }
    }

    /**
     * Fails when the JSON does not parse, when no view was added for the id, or when the manager
     * has no pusher for it. Otherwise the pusher is updated and repositioned before the reply is
     * sent.
     */
    fun updateLivePusher(params: String?, callbackId: String?) {
        FLog.d("LivePusherContainer", "updateLivePusher params=$params callbackId=$callbackId")
        val livePusherParams = try {
            gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
            return
        }
        val livePusherView = livePusherViews[livePusherParams.nativeViewId]
        if (livePusherView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
            return
        }
        val pusher = LivePusherManager.instance.getLivePusher(livePusherParams.nativeViewId)
        if (pusher != null) {
            // params is only loosely typed after the first parse. Writing it back to JSON and
            // reading it again maps it onto LivePusherParams fields.
            val json = gSon.toJson(livePusherParams.params)
            val contentParams = gSon.fromJson(json, LivePusherParams::class.java)
            if (contentParams != null) {
                // The same-layer mode is read from the tag set in addLivePusher, so an update can
                // change hide but not same-layer mode. A missing or non-Boolean tag counts as
                // false.
                val isSameLayer = livePusherView.getTag(R.id.fin_live_same_layer) as? Boolean ?: false
                applyVisibility(livePusherView, isSameLayer, contentParams.hide)
            }
            pusher.onUpdateLivePusher(
                context,
                contentParams,
                livePusherParams,
                livePusherView
            )
            // Runs after the pusher update, so the view is repositioned with the new style even
            // when the style is unchanged.
            updateLivePusherLocation(livePusherParams, livePusherView)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateLivePusher"))
        } else {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
        }
    }

    /**
     * Each style field that is null is passed to ValueUtils.orDefault as null, so it is
     * overwritten with that default rather than kept. Nothing changes if the view's layout params
     * are not FrameLayout.LayoutParams.
     */
    fun updateLivePusherLocation(params: ShowNativeViewParams, livePusherView: View) {
        val style = params.style
        FLog.d("LivePusherContainer", "updateLivePusherLocation style=$style")
        if (style != null) {
            val lp = livePusherView.layoutParams
            (lp as? FrameLayout.LayoutParams)?.also { layoutParams ->
                layoutParams.width = ValueUtils.orDefault(style.width?.let { ValueUtils.toPx(it, context) })
                layoutParams.height = ValueUtils.orDefault(style.height?.let { ValueUtils.toPx(it, context) })
                layoutParams.leftMargin =
                    ValueUtils.orDefault(style.left?.let { ValueUtils.toPx(it, context) })
                layoutParams.topMargin =
                    ValueUtils.orDefault(style.top?.let { ValueUtils.toPx(it, context) })
            }
            // The layout params were changed in place, so a layout pass must be requested for the
            // new size and margins to take effect.
            livePusherView.requestLayout()
        }
    }

    /**
     * The id is read with JSONObject, and unparsable params throw here instead of answering fail.
     * Cleanup runs in order: destroy the pusher, detach the view, then drop the map entry.
     */
    fun removeLivePusher(params: String?, callbackId: String?) {
        FLog.d("LivePusherContainer", "removeLivePusher params=$params callbackId=$callbackId")
        if (params == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePusher"))
            return
        }
        val nativeViewId = JSONObject(params).optString("nativeViewId")
        val livePusherView = livePusherViews[nativeViewId]
        if (livePusherView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePusher"))
            return
        }
        LivePusherManager.instance.destroyLivePusher(context, nativeViewId, livePusherView)
        removeView(livePusherView)
        livePusherViews.remove(nativeViewId)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("removeLivePusher"))
    }

    /**
     * On success the view is created, tagged, laid out, added to this layout and recorded, in that
     * order, before the callback reports true. A null pusher from the manager reports false.
     */
    private fun addLivePusher(
        livePusherParams: ShowNativeViewParams,
        callback: (Boolean) -> Unit
    ) {
        // A duplicate show counts as success, and the existing view is left untouched, including
        // its style.
        if (livePusherViews.containsKey(livePusherParams.nativeViewId)) {
            callback(true)
            return
        }
        if (context == null) {
            return
        }
        val pusher = LivePusherManager.instance.createLivePusher(context, livePusherParams.nativeViewId)
        if (pusher != null) {
            val json = gSon.toJson(livePusherParams.params)
            val contentParams = gSon.fromJson(json, LivePusherParams::class.java)
            val livePusherView = pusher.onCreateLivePusher(
                context,
                contentParams,
                livePusherParams,
                createCallback(livePusherParams.nativeViewId)
            )
            // The plain tag holds the id. The same-layer flag goes under its own key below, so the
            // two do not overwrite each other.
            livePusherView.tag = livePusherParams.nativeViewId
            val style = livePusherParams.style
            FLog.d("LivePusherContainer", "addLivePusher style=$style")
            val lp = FrameLayout.LayoutParams(
                ValueUtils.orDefault(style?.width?.takeIf { style != null }?.let { ValueUtils.toPx(it, context) }),
                ValueUtils.orDefault(style?.height?.takeIf { style != null }?.let { ValueUtils.toPx(it, context) })
            ).apply {
                leftMargin =
                    ValueUtils.orDefault(style?.left?.takeIf { style != null }?.let { ValueUtils.toPx(it, context) })
                topMargin =
                    ValueUtils.orDefault(style?.top?.takeIf { style != null }?.let { ValueUtils.toPx(it, context) })
            }
            // Stored on the view so that updateLivePusher can reapply visibility without the
            // original show params.
            livePusherView.setTag(R.id.fin_live_same_layer, livePusherParams.sameLayer)
            applyVisibility(
                livePusherView = livePusherView,
                isSameLayer = livePusherParams.sameLayer,
                hide = contentParams?.hide
            )
            this.addView(livePusherView, lp)

            livePusherViews[livePusherParams.nativeViewId] = livePusherView

            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * hide takes priority over same-layer. For example, hide=true with sameLayer=true gives GONE.
     * hide=null with sameLayer=true gives INVISIBLE, which keeps the view's layout space but draws
     * nothing. Anything else gives VISIBLE.
     */
    private fun applyVisibility(livePusherView: View, isSameLayer: Boolean, hide: Boolean?) {
        FLog.d("LivePusherContainer", "updateLivePusherView isSameLayer=$isSameLayer  hide=$hide")
        when {
            hide == true -> livePusherView.visibility = View.GONE
            isSameLayer -> livePusherView.visibility = View.INVISIBLE
            else -> livePusherView.visibility = View.VISIBLE
        }
    }

    // Records whether the pusher should be restarted once the page resumes,
    // and pauses it while the page is paused.
    private fun updateAutoPush(livePusher: ILivePusher?, eventHandler: ILivePusher.EventHandler?) {
        when {
            // Rewritten on every recorded pause, so a flag from an earlier pause never survives. Only state
            // 32 pushers are paused here, and state 34 pushers are flagged only when autopush was
            // requested.
            livePusher?.state == 32 -> livePusher.setBooleanValue(
                autoPushKey,
                true
            )
            livePusher?.livePusherParams?.autopush == true && livePusher.state == 34 ->
                livePusher.setBooleanValue(
                    autoPushKey,
                    true
                )
            else -> livePusher?.setBooleanValue(autoPushKey, false)
        }
        // The flag is written before the pause is sent, so it records the state the pusher was in
        // when the page or activity paused.
        if (livePusher?.state == 32) {
            eventHandler?.livePusherPause(controlParams, EmptyCallback())
        }
    }

    private fun dispatchPagePause(isByRouter: Boolean) {
        // For example, an activity pause while the page is hidden has isByRouter false and
        // pageResumed false. A pusher there that is not in state 32 is skipped, so the flag it got
        // when the page was hidden is kept.
        for ((id, livePusherView) in livePusherViews) {
            val livePusher = LivePusherManager.instance.getLivePusher(id)
            // The handler is built before onPagePause so it exists for the pause that
            // updateAutoPush may send.
            val eventHandler = livePusher?.onCreateEventHandler(context, id, livePusherView)
            livePusher?.onPagePause(isByRouter)
            // onPagePause runs before the flag is recorded, so updateAutoPush sees the state the
            // pusher is left in. An activity pause while the page is hidden keeps the flag
            // recorded when the page was hidden, unless the pusher is pushing again.
            if (isByRouter || pageResumed || livePusher?.state == 32) {
                updateAutoPush(livePusher, eventHandler)
            }
        }
    }

    /**
     * onPageResume runs before the flag is read. The flag is not cleared here, only rewritten by
     * the next recorded pause.
     */
    private fun dispatchPageResume(isByRouter: Boolean) {
        for ((id, livePusherView) in livePusherViews) {
            val livePusher = LivePusherManager.instance.getLivePusher(id)
            val eventHandler = livePusher?.onCreateEventHandler(context, id, livePusherView)
            livePusher?.onPageResume(isByRouter)
            if (livePusher?.getBooleanValue(autoPushKey) == true) {
                // For example, a pusher flagged while in state 34, meaning autopush was requested,
                // gets a start. A pusher flagged while it was paused from state 32 is in a
                // different state now, so it gets a resume.
                when (livePusher.state) {
                    34 -> eventHandler?.livePusherStart(
                        controlParams,
                        EmptyCallback()
                    )
                    else -> eventHandler?.livePusherResume(
                        controlParams,
                        EmptyCallback()
                    )
                }
            }
        }
    }

    /**
     * Each event name calls the handler method of the same name with the page's data. An unknown
     * name calls nothing, so the callback is never invoked.
     */
    private fun dispatchLivePusherEvent(
        eventHandler: ILivePusher.EventHandler,
        params: InvokeNativeViewTaskParams,
        callback: INativeView.ICallback
    ) {
        when (params.eventName) {
            "livePusherStartPreview" -> eventHandler.livePusherStartPreview(params.data, callback)
            "livePusherStopPreview" -> eventHandler.livePusherStopPreview(params.data, callback)
            "livePusherStart" -> eventHandler.livePusherStart(params.data, callback)
            "livePusherStop" -> eventHandler.livePusherStop(params.data, callback)
            "livePusherPause" -> eventHandler.livePusherPause(params.data, callback)
            "livePusherResume" -> eventHandler.livePusherResume(params.data, callback)
            "livePusherSwitchCamera" -> eventHandler.livePusherSwitchCamera(params.data, callback)
            "livePusherSnapshot" -> eventHandler.livePusherSnapshot(params.data, callback)
            "livePusherToggleTorch" -> eventHandler.livePusherToggleTorch(params.data, callback)
            "livePusherPlayBGM" -> eventHandler.livePusherPlayBGM(params.data, callback)
            "livePusherPauseBGM" -> eventHandler.livePusherPauseBGM(params.data, callback)
            "livePusherResumeBGM" -> eventHandler.livePusherResumeBGM(params.data, callback)
            "livePusherStopBGM" -> eventHandler.livePusherStopBGM(params.data, callback)
            "livePusherSetBGMVolume" -> eventHandler.livePusherSetBGMVolume(params.data, callback)
            "livePusherSetMICVolume" -> eventHandler.livePusherSetMICVolume(params.data, callback)
        }
    }

    /**
     * The id is captured so that every event from this pusher carries its nativeViewId. The BGM
     * start and complete events send an empty detail.
     */
    private fun createCallback(id: String): ILivePusher.Callback {
        return object : ILivePusher.Callback {
            override fun onStateChange(params: Map<String, Any>) {
                publishEvent("live_pusher_statechange", id, params)
            }

            override fun onNetStatus(params: Map<String, Any>) {
                publishEvent("live_pusher_netstatus", id, params)
            }

            override fun onError(params: Map<String, Any>) {
                publishEvent("live_pusher_error", id, params)
            }

            override fun onBgmStart() {
                publishEvent("live_pusher_bgmstart", id, emptyMap())
            }

            override fun onBgmProgress(params: Map<String, Any>) {
                publishEvent("live_pusher_bgmprogress", id, params)
            }

            override fun onBgmComplete() {
                publishEvent("live_pusher_bgmcomplete", id, emptyMap())
            }

            override fun onAudioVolumeNotify(params: Map<String, Any>) {
                publishEvent("live_pusher_audiovolumenotify", id, params)
            }
        }
    }

    /**
     * Every pusher event goes to the page under one subscribe name. The specific kind travels in
     * the event's name field.
     */
    fun publishEvent(eventName: String, nativeViewId: String, detail: Map<String, Any>) {
        val event = NativeViewEvent(eventName, nativeViewId, detail)
        pageCore.subscribeHandler("custom_event_onLivePusherTask", gSon.toJson(event))
    }

    /**
     * Converts each result map into a JSONObject, because the page-side callback takes JSON while
     * the pusher's handler reports maps.
     */
    private class NativeCallbackAdapter(private val callback: ICallback) : INativeView.ICallback {

        override fun onFail(data: Map<String, Any>) {
            callback.onFail(JSONObject(data))
        }

        override fun onSuccess(data: Map<String, Any>) {
            callback.onSuccess(JSONObject(data))
        }

    }

}
