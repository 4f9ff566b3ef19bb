/*
 * Groups video controller and player clients by their "video-player-id" param. Each id maps to one
 * VideoClientsHolder, which either create method makes on first use. Every new client is built
 * with that holder and then registered in it, so a controller and a player with the same id share
 * one holder. Requests without an id return null and create nothing. removeClient drops an id's
 * holder, so a later request with that id gets a fresh one.
 */
package com.syvonix.lib.applet.page.embedded2

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import embedded.video.clients.VideoClientsHolder
import embedded.video.clients.VideoControllerEmbeddedClient

class VideoEmbeddedClientsManager {

    /**
     * Maps video-player-id to the holder shared by all clients created with that id.
     */
    private val clientsMap by lazy {
        HashMap<String, VideoClientsHolder>()
    }

    fun createVideoControllerClient(
        embeddedManager: EmbeddedManager,
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoControllerEmbeddedClient? {
        val videoPlayerId = params["video-player-id"]
        // A null or blank id returns null before any holder or client is created.
        if (videoPlayerId.isNullOrBlank()) {
            return null
        }
        // Get-or-create: a controller with id "v1" creates the holder, and a later player with
        // "v1" finds and reuses it.
        var videoClientsHolder =  clientsMap[videoPlayerId]
        if (videoClientsHolder == null) {
            videoClientsHolder = VideoClientsHolder()
            clientsMap[videoPlayerId] = videoClientsHolder
        }
        // A new client is built on every call, even for a known id; only the holder is reused.
        val videoControllerEmbeddedClient = VideoControllerEmbeddedClient(
            embeddedManager,
            pageCore,
            params,
            widget,
            videoClientsHolder
        )
        // Registered after construction, so the holder gets the fully built client.
        videoClientsHolder.addController(videoControllerEmbeddedClient)
        FLog.d(TAG,"createVideoControllerEmbeddedClient $clientsMap")
        return videoControllerEmbeddedClient
    }

    fun createVideoPlayerClient(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoPlayerEmbeddedClient? {
        val videoPlayerId = params["video-player-id"]
        if (videoPlayerId.isNullOrBlank()) {
            return null
        }
        // Same get-or-create as for controllers, so a player may arrive first and create the
        // holder.
        var videoClientsHolder =  clientsMap[videoPlayerId]
        if (videoClientsHolder == null) {
            videoClientsHolder = VideoClientsHolder()
            clientsMap[videoPlayerId] = videoClientsHolder
        }
        val videoPlayerEmbeddedClient = VideoPlayerEmbeddedClient(
            pageCore,
            params,
            widget,
            videoClientsHolder
        )
        videoClientsHolder.addPlayer(videoPlayerEmbeddedClient)
        FLog.d(TAG,"createVideoPlayerEmbeddedClient $clientsMap")
        return videoPlayerEmbeddedClient
    }

    fun removeClient(videoPlayerId: String) {
        // Removes only the map entry; the holder and its clients are not otherwise touched here.
        clientsMap.remove(videoPlayerId)
    }

    companion object {
        private val TAG = VideoEmbeddedClientsManager::class.java.simpleName
    }
}
