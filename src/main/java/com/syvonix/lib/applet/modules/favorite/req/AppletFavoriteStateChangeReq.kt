/*
 * Names the applet and the current user for a favourite-state change.
 */
package com.syvonix.lib.applet.modules.favorite.req

class AppletFavoriteStateChangeReq(val appId: String, val currentUserId: String)
