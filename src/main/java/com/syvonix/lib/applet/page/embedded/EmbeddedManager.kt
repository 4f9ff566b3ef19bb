/*
 * Registers a factory for embedded widget tags with a page's X5 web view, and builds the matching
 * client for each widget the web view asks for. Registration runs once from init, and only on a
 * TBS web view whose X5 extension exists. Before registering, it sets a process-wide preference
 * flag. describeSupport reports per-component support only after registration has succeeded. The
 * manager also keeps a keyed Surface table through putSurface and getSurface, and one shared video
 * clients manager.
 */
package com.syvonix.lib.applet.page.embedded

import android.content.Context
import android.view.Surface
import ext.webview.embed.widget.x5.tongceng.support.TongcengSupport
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded2.LivePlayerClientsManager as LivePlayerEmbeddedClientsManager
import com.syvonix.lib.applet.page.embedded2.LivePusherClient
import com.syvonix.lib.applet.page.embedded2.VideoEmbeddedClientsManager
import com.syvonix.lib.applet.page.components.map.embedded.MapClient
import com.syvonix.lib.applet.page.components.map.embedded.MapControllerClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory
import com.tencent.smtt.sdk.WebView
import embedded.widget.EmbeddedWidgetStub

class EmbeddedManager(private val pageCore: PageCore) {

    companion object {

        /**
         * Process-wide guard shared by every manager, so the preference write in
         * enableX5EmbeddedWidget happens at most once per process.
         */
        @JvmField
        internal var embeddedWidgetEnabled = false

        private val embeddedComponentsLazy = lazy {
            arrayOf("video", "livePlayer", "livePusher", "map")
        }

        /**
         * Component names that describeSupport reports and collectWidgetTags turns into tag names.
         */
        val embeddedComponents: Array<String> get() = embeddedComponentsLazy.value

        /**
         * Example: map id "m1" gives "map-controller-m1".
         */
        fun getMapControllerId(mapId: String) = "map-controller-$mapId"

    }

    private val activity get() = pageCore.activity

    val videoEmbeddedClientsManager by lazy {
        VideoEmbeddedClientsManager()
    }

    private val livePlayerEmbeddedClientsManager by lazy {
        LivePlayerEmbeddedClientsManager()
    }

    private val surfaceMap by lazy {
        HashMap<String, Surface>()
    }

    private val pageWebView
        get() = pageCore.pageWebView

    /**
     * Set only at the end of a successful registerWidgetFactory; describeSupport returns null
     * until then.
     */
    private var registered = false

    fun getSurface(key: String): Surface? {
        return surfaceMap[key]
    }

    /**
     * Builds a brace-wrapped, comma-separated list of name: value pairs. Every component but map
     * reports true. Map is true when either TongcengSupport check passes, and it is followed by a
     * separate mapController entry. Example with the current list, when only isSupported passes:
     * {video: true, livePlayer: true, livePusher: true, map: true, mapController: false}.
     */
    fun describeSupport(): String? {
        if (!registered) {
            return null
        }
        if (embeddedComponents.isEmpty()) {
            return null
        }
        val sb = StringBuilder()
        sb.append("{")
        // Keeps the separator off the first entry and off entries skipped for blank names.
        var needComma = false
        embeddedComponents.forEach {
            if (it.isBlank()) {
                return@forEach
            }

            val isSupport = if (it == "map") TongcengSupport.isSupported() || TongcengSupport.isMapControllerSupported() else true

            if (needComma) {
                sb.append(", $it: $isSupport")
            } else {
                sb.append("$it: $isSupport")
            }
            if (it == "map") {
                sb.append(", mapController: ${TongcengSupport.isMapControllerSupported()}")
            }
            needComma = true
        }
        sb.append("}")
        FLog.d("EmbeddedManager", "getIsSupportFinclipTongcengValue: $sb")
        return sb.toString()
    }

    /**
     * A null surface removes the key rather than storing null, so getSurface then returns null for
     * it.
     */
    internal fun putSurface(key: String, surface: Surface?) {
        if (surface != null) {
            surfaceMap[key] = surface
        } else {
            surfaceMap.remove(key)
        }
    }

    /**
     * Writes the enable flag into the tbs_public_settings preferences. apply writes
     * asynchronously, and the static guard skips repeat calls.
     */
    private fun enableX5EmbeddedWidget() {
        if (embeddedWidgetEnabled) return
        embeddedWidgetEnabled = true
        val prefs = activity.getSharedPreferences("tbs_public_settings", Context.MODE_PRIVATE)
        prefs.edit()
            .putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
            .apply()
        FLog.d("EmbeddedManager", "X5 embedded widget enabled")
    }

    /**
     * Maps each component name to the tag names registered with X5; video and map each add a
     * second controller tag. With the current list this yields six tags: video-player,
     * video-controller, live-video-player, live-video-pusher, map, map-controller.
     */
    private fun collectWidgetTags(): Array<String> {
        val tags = mutableListOf<String>()
        if (embeddedComponents.contains("input")) {
            tags.add("x-input")
        }
        if (embeddedComponents.contains("textarea")) {
            tags.add("x-textarea")
        }
        if (embeddedComponents.contains("video")) {
            tags.add("video-player")
            tags.add("video-controller")
        }
        if (embeddedComponents.contains("livePlayer")) {
            tags.add("live-video-player")
        }
        if (embeddedComponents.contains("livePusher")) {
            tags.add("live-video-pusher")
        }
        if (embeddedComponents.contains("map")) {
            tags.add("map")
            tags.add("map-controller")
        }
        return tags.toTypedArray()
    }

    /**
     * Returns early on a non-TBS web view or when the X5 extension is missing, leaving registered
     * false, so describeSupport then yields null.
     */
    private fun registerWidgetFactory() {
        if (!pageWebView.isTbsWebView)
            return
        // The cast relies on the isTbsWebView check above.
        val x5Web = pageWebView.webView as WebView
        val x5WebViewExtension = x5Web.getX5WebViewExtension()
        if (x5WebViewExtension == null) {
            FLog.d("EmbeddedManager", "X5 WebViewExtension is null")
            // X5 未就绪,暂不支持内嵌组件
            return
        }

        enableX5EmbeddedWidget()

        // X5 calls this factory for each widget element. It always returns a client, falling back
        // to EmbeddedWidgetStub when the widget is null, a clients manager returns null, or the
        // tag is unknown.
        x5WebViewExtension.registerEmbeddedWidget(collectWidgetTags(), object : IEmbeddedWidgetClientFactory {
            override fun createWidgetClient(tag: String?, component: MutableMap<String, String>?, widget: IEmbeddedWidget?): IEmbeddedWidgetClient {
                FLog.d("EmbeddedManager", "createWidgetClient $tag, $component, $widget")
                if (widget == null) return EmbeddedWidgetStub()

                // Branches match upper-case tag names, and a null component map is passed on as an
                // empty map.
                when (tag) {
                    "VIDEO-PLAYER" -> {
                        return videoEmbeddedClientsManager.createVideoPlayerClient(pageCore, component
                                ?: emptyMap(), widget) ?: EmbeddedWidgetStub()
                    }
                    "LIVE-VIDEO-PLAYER" -> {
                        return livePlayerEmbeddedClientsManager.getOrCreateClient(pageCore, component
                                ?: emptyMap(), widget) ?: EmbeddedWidgetStub()
                    }
                    "LIVE-VIDEO-PUSHER" -> {
                        return LivePusherClient(pageCore, component
                ?: emptyMap(), widget)
                    }
                    "VIDEO-CONTROLLER" -> {
                        return videoEmbeddedClientsManager.createVideoControllerClient(this@EmbeddedManager, pageCore,
                                component
                                        ?: emptyMap(), widget) ?: EmbeddedWidgetStub()
                    }
                    "MAP" -> {
                        // Map and map-controller clients are built fresh on each call and receive
                        // this manager.
                        return MapClient(this@EmbeddedManager, pageCore, component
                                ?: emptyMap(), widget)
                    }
                    "MAP-CONTROLLER" -> {
                        return MapControllerClient(this@EmbeddedManager, pageCore, component
                                ?: emptyMap(), widget)
                    }
                    else -> {
                        FLog.e("EmbeddedManager", "createWidgetClient unknown tag: $tag")
                    }
                }

                return EmbeddedWidgetStub()
            }
        })
        registered = true
    }

    /**
     * Registration happens during construction, so pageCore.pageWebView must already be available
     * when the manager is created.
     */
    init {
        registerWidgetFactory()
    }

}
